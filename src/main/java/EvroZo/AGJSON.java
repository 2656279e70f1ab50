/*
 * Reads values out of org.json arrays and objects without throwing. Each helper wraps one getter,
 * and on JSONException (missing key, index out of range, wrong type or malformed text) it prints
 * the stack trace and returns null. Callers therefore have to check every result for null before
 * going deeper.
 */
package EvroZo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AGJSON
{
    public void release()
    {

    }

    public static String stringOfJSONArray(JSONArray array, int pos)
    {
        String returnString = null;

        try
        {
            returnString = array.getString(pos);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return returnString;
    }

    public static JSONArray arrayOfJSONObject(JSONObject jsonObject, String name)
    {
        JSONArray array = null;

        try
        {
            array = jsonObject.getJSONArray(name);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return array;
    }

    public static String stringOfJSONObject(JSONObject jsonObject, String name)
    {
        String returnString = null;

        try
        {
            returnString = jsonObject.getString(name);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return returnString;
    }

    public static JSONObject JSONObjectOfArray(JSONArray array, int pos)
    {
        JSONObject obj = null;

        try
        {
            obj = array.getJSONObject(pos);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Unlike JSONObjectOfArray(), this expects the element at pos to be a nested array; an element
     * of any other type yields null.
     */
    public static JSONArray JSONArrayOfArray(JSONArray array, int pos)
    {
        JSONArray obj = null;

        try
        {
            obj = array.getJSONArray(pos);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return obj;
    }

    public static JSONObject JSONObjectofJSONObject(JSONObject jsonObject, String name)
    {
        JSONObject obj = null;

        try
        {
            obj = jsonObject.getJSONObject(name);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Parses a whole JSON text into an object; text that is not a JSON object, such as "[1,2]",
     * yields null rather than an exception.
     */
    public static JSONObject JSONObjectOfString(String data)
    {
        JSONObject obj = null;

        try
        {
            obj = new JSONObject(data);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return obj;
    }
}

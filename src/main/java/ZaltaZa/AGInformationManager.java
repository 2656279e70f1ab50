/*
 * Stores and reads settings in one private SharedPreferences file named by ElveVik_2.PREFS_NAME,
 * through static helpers that share a single editor. Each save puts one key and commits it at
 * once, so the value is on disk when the call returns. Each getter returns the stored value, or
 * the given default when the key is absent.
 */
package ZaltaZa;

import RalnoLix.AG;

import ElveVik.ElveVik_2;

import android.content.Context;
import android.content.SharedPreferences;

/** This class manages information that is saved locally on the device. Save preferences
and we can save many kinds of objects like numbers, strings etc.

Also allows to get the information to the game can use it.

@class  AGInformationManager
*/
public class AGInformationManager {

	static final String IMInitGame = "InitGameVariables";
	
	/**
	 * Both fields are built when the class loads, so AG.context must already be set before any
	 * member here is first used.
	 */
	public static final SharedPreferences saver = AG.context.getSharedPreferences(ElveVik_2.PREFS_NAME, Context.MODE_PRIVATE); 
	public static final SharedPreferences.Editor editor = saver.edit();
	
	public static void saveBoolean(String key, boolean value)
	{
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public static void saveInt(String key, int value)
	{
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static void saveFloat(String key, float value)
	{
		editor.putFloat(key, value);
		editor.commit();
	}
	
	public static void saveDouble(String key, double value)
	{
		// SharedPreferences has no double type, so the value is kept as its raw bits in a long,
		// and only getDouble decodes it.
		editor.putLong(key, Double.doubleToRawLongBits(value));
		editor.commit();
	}
    
    public static void saveString(String key, String value)
    {
        editor.putString(key, value);
        editor.commit();
    }
	
	public static void saveObject(String key, String value)
	{
		editor.putString(key, value);
		editor.commit();
	}
	
	public static void saveLong(String key, long value)
	{
		editor.putLong(key, value);
		editor.commit();
	}
	
	
	//======================== GETTERS =================================================

	public static boolean getBoolean(String key, boolean initValue)
	{
		return saver.getBoolean(key, initValue);
	}
	
	public static int getInt(String key, int initValue)
	{
		return saver.getInt(key, initValue);
	}
	
	public static float getFloat(String key, float initValue)
	{
		return saver.getFloat(key, initValue);
	}
	
	public static double getDouble(String key, double initValue)
	{
		// Unlike the other getters, a missing key is saved with initValue. For example,
		// getDouble("k", 2.5) on an empty store writes 2.5, and a later getDouble("k", 0) then
		// returns 2.5.
		if(!saver.contains(key))
			saveDouble(key, initValue);
		else
			initValue = Double.longBitsToDouble(saver.getLong(key, 0));
		
		return initValue;
	}
    
    public static String getString(String key, String initValue)
    {
        return saver.getString(key, initValue);
    }
	
	public static String getObject(String key, String initValue)
	{
		return saver.getString(key, initValue);
	}
	
	public static long getLong(String key, long initValue)
	{
		return saver.getLong(key, initValue);
	}
	
	public static void removeObject(String key)
	{
		editor.remove(key);
		editor.commit();
	}
	
} // END OF CLASS

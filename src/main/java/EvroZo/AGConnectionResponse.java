/*
 * Maps a response kind (null, plain string, JSON, Facebook graph response or XML) to how a reply
 * is read and checked. checkConnection is the entry point: checkGeneralResponse picks the checker
 * for the kind, that checker reads the body and returns null on any failure, and for non-Facebook
 * kinds a non-200 HTTP status also gives null. One shared instance per kind sits in
 * connectionsResponse, indexed by ordinal.
 */
package EvroZo;

import VelmeVo.AGEnumBase;

import QualeLin.AGBasicString;

import android.util.Log;

import com.facebook.GraphResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class AGConnectionResponse extends AGEnumBase {
	public enum Constants {
		Null,
		String,
		Json,
		Facebook,
		Xml,
		LIMIT;
		
		/**
		 * value is the ordinal, so it doubles as the index into connectionsResponse, and the array
		 * order must match the constant order.
		 */
		public int value = ordinal();
	}
	
	public final static String TAG = AGConnectionResponse.class.getSimpleName();	
	static final int limit = (Constants.LIMIT.value);
	/**
	 * Holds one instance per constant before LIMIT, in ordinal order, so get(Json) returns element
	 * 2.
	 */
	public  static AGConnectionResponse[] connectionsResponse = {
		new AGConnectionResponse(Constants.Null.value),
		new AGConnectionResponse(Constants.String.value),
		new AGConnectionResponse(Constants.Json.value),
		new AGConnectionResponse(Constants.Facebook.value),
		new AGConnectionResponse(Constants.Xml.value)
	};
	
	public AGConnectionResponse(int v_value) {
		super(v_value);
	}
	
	public void release() {
		super.release();
	}

	/**
	 * Returns the Java type a reply of this kind is read into. Null gives null, and any value not
	 * listed, such as LIMIT, falls back to String.
	 */
	public Class<?> getConnectionClass() {
		return (value == Constants.String.value ? String.class 					:
				(value == Constants.Json.value ? JSONObject.class 				: 
					(value == Constants.Facebook.value ? GraphResponse.class : 
						(value == Constants.Xml.value ? String.class 			:
							(value == Constants.Null.value ? null 			:
							String.class))))
				);
	}
	
	/**
	 * The body is parsed first and then discarded if the status is not 200. The status is checked
	 * only when data is non-null and the kind is not Facebook, so a Facebook reply is judged by
	 * its Graph error alone.
	 */
	public static Object checkConnection(HttpResponse data, GraphResponse fbData, AGConnectionResponse responseType) {		
		Object correctoResponse = checkGeneralResponse(data, fbData, responseType);
		boolean correctoHTTPResponse = true;
		
		if (data != null && responseType.value != Constants.Facebook.value) {
			correctoHTTPResponse = checkHTTPResponse(data);
		}
				
		if (!correctoHTTPResponse) {
			correctoResponse = null;
		}
		
		return correctoResponse;
	}
	
	public static Object checkGeneralResponse(HttpResponse data, GraphResponse fbData, AGConnectionResponse responseType) {		
		Object toReturn = null;
		
		// The Null kind returns at once without reading data, and a value that matches no branch
		// leaves toReturn null.
		if (responseType.value == Constants.Null.value) 			{	return null; }
		else if (responseType.value == Constants.String.value) 	{	toReturn = checkString(data); }
		else if (responseType.value == Constants.Json.value) 		{	toReturn = checkJson(data);	}
		else if (responseType.value == Constants.Facebook.value) 	{	toReturn = checkFacebook(fbData); }
		else if (responseType.value == Constants.Xml.value) 		{	toReturn = checkXml(data); }
		
		return toReturn;
	}
	
	public static boolean checkHTTPResponse(HttpResponse response) {
		boolean correctConnection = false;
		if (response.getStatusLine().getStatusCode() == 200) { correctConnection = true; }
		return correctConnection;
	}
	
	public static String checkString(HttpResponse data) {
		boolean correcto = false;
		String result = null;
		
		if (data != null) {
			result = stringResponse(data);			
			if (result != null) {
				// When compareStrings reports a match with "Error", the body counts as a failure
				// and null is returned.
				if (!AGBasicString.compareStrings(result, "Error")) { 
					correcto = true; 
				}										
			}
		}

		if (!correcto) { 
			result = null; 					
		}
				
		return result;
	}
		
	public static JSONObject checkJson(HttpResponse data) {
		boolean correcto = false;
		JSONObject result = null;
		if (data != null) {
			result = jsonResponse(data);
			if (result != null) { 
				correcto = true;
			}
		}

		if (!correcto) { 
			result = null; 					
		}
				
		return result;												
	}
	
	public static GraphResponse checkFacebook(GraphResponse data) {
		boolean correcto = false;
		GraphResponse result = null;
		
		if (data != null) {
			result = facebookResponse(data);
			if (result != null) {
				// A Graph response that carries an error is rejected, so only error-free responses
				// come back.
				if (result.getError() == null) { 
					correcto = true; 
				}										
			}						
		}

		if (!correcto) { 
			result = null; 					
		}
				
		return result;								
	}
	
	public static Object checkXml(Object data) {
		boolean correcto = false;
		Object o = null;		
		if (data != null) {
			o = xmlResponse(data);
			if (o != null) { 
				correcto = true;
			}
		}

		if (!correcto) { 
			return null; 					
		}
				
		return o;								
	}
	
	////////////////USOS////////////////
	
	public static String stringResponse(HttpResponse response) {
		// Reads the entity line by line and joins the lines with no separator, so line breaks are
		// lost. On a read error it prints the trace and returns null, even after a partial read,
		// and the stream is closed in finally either way.
		String result = null;
		InputStream inputStream = null;
		try {
			inputStream = response.getEntity().getContent();	
			// convert inputstream to string
			
			InputStreamReader inputStreamReader = new InputStreamReader (inputStream);
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
					
			StringBuilder stringBuilder = new StringBuilder();

			String bufferedStrChunk = null;

			while((bufferedStrChunk = bufferedReader.readLine()) != null) {
				stringBuilder.append(bufferedStrChunk);
			}
			
			result = stringBuilder.toString();		
		} 
		catch (UnsupportedEncodingException e1) { e1.printStackTrace(); } 
		catch (IllegalStateException e1) 		{ e1.printStackTrace(); }
		catch (IOException e1) 					{ e1.printStackTrace();	}
		finally {
			if (inputStream != null) {
				try { inputStream.close(); } catch (IOException e1) { e1.printStackTrace(); }
			}
		}
		
		return result;
	}

	public static JSONObject jsonResponse(HttpResponse response) {
		// The whole body must parse as one JSON object; invalid JSON is logged and gives null.
		String result = stringResponse(response);
		JSONObject jsonObject = null;

		if (result != null) {
			try {
				jsonObject = new JSONObject(result);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, "JSON Error: " + e);
			}
		}

		return jsonObject;
	}
	
	public static GraphResponse facebookResponse(GraphResponse response) {
		return response;
	}
	
	public static Object xmlResponse(Object response) {
		return response;
	}
	
	public static AGConnectionResponse get(Constants value) {
		return connectionsResponse[value.value];
	}
}

/*
 * Supplies request parameters and result handlers for recover-data and send-data connections, and
 * builds the list of initial connections. Both parameter builders send one "num_id" pair taken
 * from the local user. The success handlers do nothing, and the error handlers log the response.
 * getInitialFBConnections returns a new list filled by the engine's initial connections, whatever
 * value logInitialConnections has.
 */
package SolleRex;

import TormeNex.AGArrayList;

import AGBasics.AGDoubleString;

import EvroZo.AGConnectionBase;
import EvroZo.EvroZo_2;

import DallaTix.AGFB;

import QualeLin.AGBasicString;

import android.util.Log;

public class SolleRex_2 
{
	//Debugeo
	private static final boolean logInitialConnections = false;

	//Log
	private static final String TAG = SolleRex_2.class.getSimpleName();
	
	@SuppressWarnings("static-method")
	public void release()
	{
		
	}
	
	public AGArrayList<AGDoubleString> recoverDataParameters()
	{
		AGArrayList<AGDoubleString> parametros = new AGArrayList<AGDoubleString>();
		// The user's long num_id is sent as its string form.
		parametros.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
		return parametros;
	}
	@SuppressWarnings("static-method")
	public void recoverDataCorrect(String response)
	{
		
	}
	@SuppressWarnings("static-method")
	public void recoverDataError(String response)
	{
		Log.e(TAG, "recoverDataError: " + response);
	}
	
	public AGArrayList<AGDoubleString> sendDataParameters()
	{
		AGArrayList<AGDoubleString> parametros = new AGArrayList<AGDoubleString>();
		parametros.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
		return parametros;
	}

	@SuppressWarnings("static-method")
	public void sendDataCorrect(String response)
	{
	}
	@SuppressWarnings("static-method")
	public void sendDataError(String response)
	{
		Log.e(TAG, "sendDataError: " + response);
	}
	
	//Apenas se termina de inicializar el login
	public static void finishLoginCorrecto()
	{
	}
	
	//Terminar Conexiones
	public static void finishConnections()
	{
	}
	
	//Conexiones iniciales
	public static AGArrayList<AGConnectionBase> getInitialFBConnections()
	{
		// A new list is built on each call, so callers do not share it.
		AGArrayList<AGConnectionBase> connectionsArray = new AGArrayList<AGConnectionBase>();
		
		if(!logInitialConnections)
		{
			//Iniciales del engine
			EvroZo_2.initialConnectionsEngine(connectionsArray);
		}
		else
		{
			//Iniciales del engine
			EvroZo_2.initialConnectionsEngine(connectionsArray);
		}
		
		return connectionsArray;
	}
}

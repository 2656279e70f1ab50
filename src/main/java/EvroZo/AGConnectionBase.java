/*
 * Base state for a network connection. The constructor stores the link, the async flag, the
 * parameter list and the expected response type, and clears every status flag. connect does
 * nothing at this level. finishConnection marks the connection as no longer started and records
 * that a response arrived and whether it was correct. release deletes the owned strings and
 * parameter list and drops the type references.
 */
package EvroZo;

import TormeNex.AGArrayList;

import AGBasics.AGDoubleString;
import AGBasics.AGMethod;

import GarraRel.AGTemplateFunctions;

import PelraNo.PelraNo_2;

import QualeLin.AGBasicString;

public class AGConnectionBase extends PelraNo_2 {
	public AGConnectionType connectionType;
	public AGConnectionResponse responseType;
	public AGBasicString link_graphPath;
	public boolean async;
	public boolean connectionStarted;
	public AGArrayList<AGDoubleString> parametros;
	public AGMethod parametersFunction;
	public boolean receivedResponse;
	public boolean isCorrectResponse;
	public boolean canBeIncorrect;
	public AGBasicString fieldsString;
	public AGBasicString fieldsKey;
	public final static String TAG = AGConnectionBase.class.getSimpleName();
	
	//Raiz de todas las conexiones
	
	public AGConnectionBase(String v_link, boolean v_async, AGArrayList<AGDoubleString> v_parametros, AGConnectionResponse v_responseType) {		
		link_graphPath		= new AGBasicString(v_link);
		async				= v_async;
		connectionStarted	= false;
		parametros			= v_parametros;
		parametersFunction	= null;
		receivedResponse	= false;
		isCorrectResponse	= false;
		canBeIncorrect		= false;
		fieldsString		= null;
		fieldsKey			= null;
		connectionType		= null;
		responseType		= v_responseType;
	}
	
	/**
	 * super.release runs first. link_graphPath is deleted without a null check because the
	 * constructor always creates it, while parametros, fieldsString and fieldsKey may be null and
	 * are checked.
	 */
	public void release() {
		super.release();		
		AGTemplateFunctions.Delete(link_graphPath);
		
		if (parametros != null) { AGTemplateFunctions.Delete(parametros); }
		
		parametersFunction	= null;
		
		if (fieldsString != null) { AGTemplateFunctions.Delete(fieldsString); }
		if (fieldsKey != null) { AGTemplateFunctions.Delete(fieldsKey); }
		
		connectionType = null;		
		responseType   = null;
	}

	public void connect() {
		
	}
	
	public void finishConnection(boolean correcto) {
		connectionStarted	= (false);
		receivedResponse	= (true);
		isCorrectResponse	= (correcto);
	}
}

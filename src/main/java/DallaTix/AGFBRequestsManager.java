/*
 * Reads pending social-network app requests from the Graph API, filters them and keeps them as
 * AGFBRequest objects with a running count per action type (askfor, send, turn).
 * readRequestsConnection builds the fetch, and its callback rebuilds the list held by the shared
 * AGFB manager. Requests with an unsupported object/action pairing or unknown users are deleted on
 * the server. acceptRequests turns the user's selection into help actions on the open-graph
 * objects. The dialog callbacks processRequestCorrect/processRequestError then resolve waiting
 * requests, and checkAcceptedRequests drops the ones marked finished. The static UI references let
 * the menu enable its accept button and tick.
 */
package DallaTix;

import TormeNex.AGArrayList;

import AGBasics.AGMethod;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionStatics;
import EvroZo.AGConnectionType;
import EvroZo.AGConnectionWithVoids;
import EvroZo.AGJSON;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGFBActionType;
import VelmeVo.AGOpenGraph;

import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import NorleTix.GMOpenGraph;

import android.util.Log;

import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class AGFBRequestsManager 
{
	public final static String TAG = AGFBRequestsManager.class.getSimpleName(); 
	
	//para detectar la referencia y saber si mostrarlo o no
	public static AGElement acceptPeticionesButtonRef=null;
	/**
	 * Shared by every instance; checkAcceptPeticionesButton does nothing while
	 * acceptPeticionesButtonRef is null, and tickToHide is only updated inside that check.
	 */
	public static AGElement tickToHide=null;
	
	
	
	public AGArrayList<AGFBRequest> requests;
	/**
	 * These counters match the number of requests of each type only while requests are added and
	 * removed through addRequest and deleteRequest, or reset together as in readRequestsCorrect.
	 */
	public int turnRequests;
	public int sendRequests;
	public int askforRequests;
	public AGMethod requestDialogCorrectCompletion;
	public AGMethod requestDialogErrorCompletion;
	
	
	public AGFBRequestsManager() 
	{
		super();
		
		requests=new AGArrayList<AGFBRequest>();
		
		turnRequests=0;
		sendRequests=0;
		askforRequests=0;
		
		// Both completions receive a String of the form ogObjectID;data, which the process methods
		// split on ';'.
		requestDialogCorrectCompletion=new AGMethod(this,"processRequestCorrect",AGConnectionResponse.get(AGConnectionResponse.Constants.String));
		requestDialogErrorCompletion=new AGMethod(this,"processRequestError",AGConnectionResponse.get(AGConnectionResponse.Constants.String));
	}
	
	public void release()
	{
		AGTemplateFunctions.Delete(requests);
		AGTemplateFunctions.Delete(requestDialogCorrectCompletion);
		AGTemplateFunctions.Delete(requestDialogErrorCompletion);
	}
	
	
	
	//region funciones de recepcion de datos
	public static AGConnectionWithVoids readRequestsConnection()
	{
		AGFBRequestsManager t=new AGFBRequestsManager();
		
		// The callbacks are bound to a throwaway instance t, but readRequestsCorrect writes into
		// AGFB.sharedFB().RM, so the results land in the shared manager rather than in t.
		return AGConnectionWithVoids.FBConnection("/me/apprequests?limit=500", "object, action_type, from, to, data", "fields", AGConnectionType.get(AGConnectionType.Constants.GET) , new AGMethod(t,"readRequestsCorrect",AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)), new AGMethod(t,"readRequestsError",AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)));
	}
	public void readRequestsCorrect(GraphResponse v_response)
	{
		int i;
		// The list and all three counters are reset together, so each successful read replaces the
		// previous set instead of appending to it.
		AGFB.sharedFB().RM.requests.clear();
		AGFB.sharedFB().RM.turnRequests=0;
		AGFB.sharedFB().RM.askforRequests=0;
		AGFB.sharedFB().RM.sendRequests=0;
		
		JSONObject requestsGraphObject=v_response.getJSONObject();
		JSONArray requestsArray=AGJSON.arrayOfJSONObject(requestsGraphObject, "data");
		for (i=0;i<requestsArray.length();i++)
		{
			JSONObject request=AGJSON.JSONObjectOfArray(requestsArray, i);
			
			boolean haveOGObject=false;
			AGBasicOpenGraph ogObject=null;

			if (AGJSON.JSONObjectofJSONObject(request, "object")!=null)
			{
				haveOGObject=true;
				
				JSONObject object=AGJSON.JSONObjectofJSONObject(request, "object");
				// If the id has no local match, ogObject stays null but haveOGObject is still
				// true. An askfor/send request can then be added with a null object and skip
				// isValid; checkRequestsWithBadOG later removes such entries.
				ogObject=AGOpenGraph.getByNameGeneral(AGJSON.stringOfJSONObject(object, "id"));
				if (ogObject==null)
				{
					Log.e(TAG, "OGObject "+AGJSON.stringOfJSONObject(object, "id")+" no available for this version");
				}
			}
			
			
			AGFBActionType action_type=AGFBActionType.getByName(AGJSON.stringOfJSONObject(request, "action_type"));
			
			JSONObject fromObject=AGJSON.JSONObjectofJSONObject(request, "from");
			DallaTixUser from=AGFB.sharedFB().addUser(AGJSON.stringOfJSONObject(fromObject, "id"));
			
			JSONObject toObject=AGJSON.JSONObjectofJSONObject(request, "to");
			DallaTixUser to=AGFB.sharedFB().addUser(AGJSON.stringOfJSONObject(toObject, "id"));
			
			String requestID=AGJSON.stringOfJSONObject(request, "id");
			
			String data=null;
			String dataString=AGJSON.stringOfJSONObject(request, "data");
			if (dataString!=null)
			{
				data=dataString;
			}
			
			
			
			// Accepted pairings are askfor or send with an object, or turn without one. For
			// example, a turn request that carries an object is rejected and deleted on the
			// server.
			boolean correcto=false;
			if (haveOGObject==true)
			{
				if ((action_type==AGFBActionType.askfor) ||
					(action_type==AGFBActionType.send))
				{
					correcto=true;
				}
			}
			else
			{
				if (action_type==AGFBActionType.turn)
				{
					correcto=true;
				}
				
			}
			if ((from==null) || (to==null))
			{
				//si no tenemos constancia del usuario el request no es correcto
				correcto=false;
			}
			if (correcto==true)
			{
				boolean validObject=true;
				//si el objeto de grafo es válido lo comprobamos
				if (ogObject!=null)
				{
					validObject=ogObject.isValid(data,requestID);
				}
				// A request that fails isValid is only skipped, not deleted remotely, so it comes
				// back on the next read.
				if (validObject)
				{
					Log.e(TAG, "Creating request with id: "+requestID);
					
					AGFBRequest recoveredRequest = new AGFBRequest(requestID,action_type,ogObject,from,to);
					
					if (data!=null)
					{
						recoveredRequest.setData(data);
					}
					AGFB.sharedFB().RM.addRequest(recoveredRequest);
				}
			}
			else
			{
				Log.e(TAG, "request with id: "+requestID+" es incorrecta");
				// Rejected requests are deleted on the Graph API by id, with no callbacks.
				AGConnectionStatics.connectGraphApi(requestID, null, null, AGConnectionType.get(AGConnectionType.Constants.DELETE), null, null);
			}
		}
	}
	public void readRequestsError(GraphResponse v_response)
	{
		Log.e(TAG,"readRequestsError: "+v_response);
	}
	//endregion
	
	
	//region funciones relacionadas con la administracion de los requests
	public boolean haveRequests()
	{
		if ((turnRequests>0)|| (sendRequests>0) || (askforRequests>0))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Any other action type is stored but counted in no counter, so haveRequests ignores it.
	 */
	public void addRequest(AGFBRequest v_request)
	{
		requests.add(v_request);
		if (v_request.action_type==AGFBActionType.askfor)
		{
			askforRequests++;
		}
		if (v_request.action_type==AGFBActionType.send)
		{
			sendRequests++;
		}
		if (v_request.action_type==AGFBActionType.turn)
		{
			turnRequests++;
		}
	}
	
	public void deleteRequest(int v_index)
	{
		// Out-of-range indices are ignored; the counter for the removed request's type is
		// decremented before removal.
		if ((v_index>=0) && (v_index<requests.size()))
		{
			AGFBRequest r=requests.get(v_index);
			if (r.action_type==AGFBActionType.askfor)
			{
				askforRequests--;
			}
			if (r.action_type==AGFBActionType.send)
			{
				sendRequests--;
			}
			if (r.action_type==AGFBActionType.turn)
			{
				turnRequests--;
			}
			requests.remove(v_index);
		}
	}
	
	public void checkRequestsWithBadOG()
	{
		int i=0;
		// i advances only when a request is kept, because deleteRequest shifts later entries down.
		// For example, with [bad A, good B], i=0 deletes A, B moves to index 0 and is checked
		// next.
		while (i<requests.size())
		{
			AGFBRequest r=requests.get(i);
			
			boolean correcta=false;
			// send/askfor need sender, recipient and object; turn needs only sender and recipient;
			// any other type is always removed.
			if ((r.action_type==AGFBActionType.send) || (r.action_type==AGFBActionType.askfor))
			{
				if ((r.from!=null) && (r.to!=null) && (r.object!=null))
				{
					correcta=true;
				}
			}
			else
			{
				if (r.action_type==AGFBActionType.turn)
				{
					if ((r.from!=null) && (r.to!=null))
					{
						correcta=true;
					}
				}
			}
			if (correcta==false)
			{
				deleteRequest(i);
			}
			else
			{
				i++;
			}
			
		}
	}
	

	//acepta todos las peticiones send y les indica a todos aquellos que pueden, que esten atentos
	public void acceptRequests()
	{
		int i;
		// Every open-graph object, indices 0 to AGOpenGraph.limit+GMOpenGraph.limit-1, gets its
		// helper list prepared before askfor requests add users to it. Help is sent only in the
		// last loop, after all users are collected.
		for (i=0;i<AGOpenGraph.limit+ GMOpenGraph.limit;i++)
		{
			AGBasicOpenGraph og=AGOpenGraph.getByValueGeneral(i);
			og.prepareArrayUsersToHelp();
		}
		
		boolean activedSend=false;
		boolean showAllMessagesBySendMessage=false;
		//se procesan todos los requests send
		for (i=0;i<requests.size();i++)
		{
			AGFBRequest r=requests.get(i);
			// Only selected requests that are neither finished nor already waiting are handled, so
			// calling this again does not re-add askfor users.
			if ((r.actived==true)&& (r.finalizada==false) && (r.waiting==false))
			{
				if (r.action_type==AGFBActionType.askfor)
				{
					//añadimos este usuario a la lista
					AGBasicOpenGraph og=AGOpenGraph.getByNameGeneral(r.object.object_id);
					if (og!=null)
					{
						og.addUserToHelp(r.data, r.from.fb_id);
						
						// Marking the request as waiting ties it to the later
						// processRequestCorrect/processRequestError callback. An askfor whose
						// object id finds no match stays unmarked and is retried on the next call.
						r.waiting=true;
						//ponemos el boton del request en disabled
						if (r.buttonRef!=null)
						{
							r.buttonRef.reset();
						}
					}
				}

				
				else 
				{
					if (r.action_type==AGFBActionType.send)
					{
						boolean resultado=r.acceptRequest();
						activedSend=true;
						if (resultado==false)
						{
							//al menos uno no lo ha podido aceptar, toca mostrar los requests en el menu de requests
							showAllMessagesBySendMessage=true;
							
						}
						
					}
				}
			}
		}
		// The full-messages menu opens only if at least one send request was processed and at
		// least one acceptRequest returned false.
		if ((activedSend==true) && (showAllMessagesBySendMessage==true))
		{
			//mostramos el menu de mensajes en el menu de mensajes.
			AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.AllFullMessagesFB), true);
		}
		
		for (i=0;i<AGOpenGraph.limit+ GMOpenGraph.limit;i++)
		{
			AGBasicOpenGraph og=AGOpenGraph.getByValueGeneral(i);
			og.sendHelpToUsers();
		}
	}
	
	
	//borra los requests que ya han sido finalizados
	public void checkAcceptedRequests()
	{
		int i=0;
		while (i< requests.size())
		{
			AGFBRequest r=requests.get(i);
			
			if (r.finalizada==true)
			{
				deleteRequest(i);
			}
			else i++;
		}
		
	}
	
	public void processRequestCorrect(String v_parameter)
	{
		//ogObjectID+";"+data
		AGArrayList<AGBasicString> answerArray=AGBasicString.split(v_parameter, ";");
		String ogObjectID=answerArray.get(0).get();
		String data=answerArray.get(1).get();
		
		//busco el objeto en cuestion del que hemos recibido ayuda
		AGBasicOpenGraph og=null;
		
		
		// Filled by each matching request's processRequestCorrect with request ids to delete on
		// the server after the loop.
		AGArrayList<AGBasicString> requestsToDelete = new AGArrayList<AGBasicString>();
		if (ogObjectID!=null)
		{
			og=AGOpenGraph.getByNameGeneral(ogObjectID);
			if (og!=null)
			{	
				
				for (int i=0;i<requests.size();i++)
				{
					//si hay un request en waiting con el id del objeto comprobamos la validez de los datos
					AGFBRequest r=requests.get(i);
					// A request matches when it is selected, waiting, unfinished, has the same
					// object id and passes og.checkValidity on the returned data against its own
					// data. Every matching request is processed, not just the first.
					if ((r.actived==true) && (r.waiting==true) && (r.finalizada==false))
					{
						if ((r.object!=null) &&
								(AGBasicString.compareStrings(r.object.object_id, ogObjectID)))
						{
							if (og.checkValidity(data,r.data)==true)
							{
								requestsToDelete=r.processRequestCorrect(requestsToDelete);
							}
						}
					}
				}
				
				
			}
		}
		for (int i=0;i<requestsToDelete.size();i++)
		{
			Log.e(TAG,"Borrando peticiones: "+requestsToDelete.get(i).get());
			AGConnectionStatics.connectGraphApi(requestsToDelete.get(i).get(), null, null, AGConnectionType.get(AGConnectionType.Constants.DELETE), null, null);
			
		}
		AGTemplateFunctions.Delete(requestsToDelete);
		AGTemplateFunctions.Delete(answerArray);
		// Finished requests are purged locally after the remote deletes are issued.
		checkAcceptedRequests();
	}
	/**
	 * Uses the same matching as processRequestCorrect but only calls each match's
	 * processRequestError and issues no server deletes.
	 */
	public void processRequestError(String v_parameter)
	{
		AGArrayList<AGBasicString> answerArray=AGBasicString.split(v_parameter, ";");
		String ogObjectID=answerArray.get(0).get();
		String data=answerArray.get(1).get();
		
		//busco el objeto en cuestion del que hemos recibido ayuda
		AGBasicOpenGraph og=null;
		if (ogObjectID!=null)
		{
			og=AGOpenGraph.getByNameGeneral(ogObjectID);
			if (og!=null)
			{	
				for (int i=0;i<requests.size();i++)
				{
					//si hay un request en waiting con el id del objeto comprobamos la validez de los datos
					AGFBRequest r=requests.get(i);
					if ((r.actived==true) && (r.waiting==true) && (r.finalizada==false))
					{
						if ((r.object!=null) &&
								(AGBasicString.compareStrings(r.object.object_id, ogObjectID)))
						{
							if (og.checkValidity(data,r.data)==true)
							{
								r.processRequestError();
							}
						}
					}
				}
			}
		}
		
		
		AGTemplateFunctions.Delete(answerArray);
		checkAcceptedRequests();
	}
	 
	
	public void selectUnselectAll()
	{
		int i;
		boolean allActiveds=true;
		// allActiveds ends true only when every pending request, meaning neither finished nor
		// waiting, is selected. Finished or waiting requests are ignored.
		for (i=0;i<requests.size();i++)
		{
			AGFBRequest request=requests.get(i);
			if (request.actived==false && request.finalizada==false && request.waiting==false)
			{
				allActiveds=false;
			}
		}
		// Acts as select-all unless everything is already selected. For example, with three
		// pending requests and two selected, nextState is true and only the third gets
		// applyModifier. Requests without activityRef are skipped.
		boolean nextState=true;
		if (allActiveds==true)
		{
			nextState=false;
		}
		for (i=0;i<requests.size();i++)
		{
			AGFBRequest request=requests.get(i);
			
			if (request.finalizada==false && request.waiting==false)
			{
				if (request.activityRef!=null)
				{
					if (nextState!=request.actived)
					{
						request.activityRef.applyModifier(null);
						//antes estarían todas activadas y nextstate a false por lo que hay que cambiar todas.
						//ahora tenemos o todos sin activar o algunas activadas con lo que hay que activarlas
					}
				}
			}
		}
		// Refreshes the accept button and tick after the selection changes.
		checkAcceptPeticionesButton();
	}
	
	
	public void checkAcceptPeticionesButton()
	{
		// Reads the shared manager's list, not this instance's. The button gets full value and
		// touch when any request is selected and pending; otherwise it gets 0.5 and touch is
		// disabled.
		if (acceptPeticionesButtonRef!=null)
		{
			boolean canUseButton=false;
			int i;
			//si hay requests que estan actived pero no estan en waiting podemos usar el boton
			for (i=0;i<AGFB.sharedFB().RM.requests.size();i++)
			{
				if (AGFB.sharedFB().RM.requests.get(i).actived && !AGFB.sharedFB().RM.requests.get(i).finalizada && !AGFB.sharedFB().RM.requests.get(i).waiting)
				{
					canUseButton=true;
				}
			}
			
			if (canUseButton==true)
			{
				acceptPeticionesButtonRef.applyColorAndObjectiveValue(1.f);
				acceptPeticionesButtonRef.setCanTouch(true);
					
			}
			else 
			{

				acceptPeticionesButtonRef.applyColorAndObjectiveValue(0.5f);
				acceptPeticionesButtonRef.setCanTouch(false);
				
			}
			
			
			if (tickToHide!=null)
			{
				boolean allSelected=true;
				for (i=0;i<AGFB.sharedFB().RM.requests.size();i++)
				{
					AGFBRequest request=AGFB.sharedFB().RM.requests.get(i);
					
					//si algun request no esta actived y no ha sido procesado podremos activar el tick
					if (request.actived==false && request.finalizada==false && request.waiting==false)
					{
						allSelected=false;
					}
				}
				// The tick is shown only when no pending request is left unselected, matching the
				// condition in selectUnselectAll.
				tickToHide.setIsHidden(!allSelected);
			}
			
		}
	}
	
	
	public void showRequestsMenu(boolean v_showSendRequests,boolean v_showAskforRequests,boolean v_showTurnActionRequests)
	{
		boolean creaMenu=true;
		// With all three flags false the menu is always opened. Otherwise it opens only if a
		// flagged category has requests; for example, (true,false,false) with sendRequests=0 opens
		// nothing.
		if ((v_showSendRequests!=false) || (v_showAskforRequests!=false)  || (v_showTurnActionRequests!=false))
		{
			creaMenu=false;
			if ((v_showTurnActionRequests==true))
			{
				if (this.turnRequests>0)
				{
					creaMenu=true;
				}
			}
			if ((v_showSendRequests==true) )
			{
				if (this.sendRequests>0)
				{
					creaMenu=true;
				}
			}
			if ((v_showAskforRequests==true) )
			{
				if (this.askforRequests>0)
				{
					creaMenu=true;
				}
			}
		}
		if (creaMenu==true)
		{
			AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.PeticionesMenu), false);
		}
	}
	
	
	
}

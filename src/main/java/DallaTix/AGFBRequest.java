/*
 * Holds one incoming social request (id, action type, Open Graph object, sender, recipient, data
 * payload) plus the flags its list button reads. Accepting looks up the object by its object_id
 * and sends the activity. On success it marks the request finished, issues a DELETE-type Graph API
 * connection for the request id, and resets the linked button so it redraws. The processRequest
 * methods end a waiting state. The success path also queues the id for deletion. release() drops
 * every reference.
 */
package DallaTix;

import TormeNex.AGArrayList;

import EvroZo.AGConnectionStatics;
import EvroZo.AGConnectionType;

import TorlaNix.AGElement;

import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGFBActionType;
import VelmeVo.AGOpenGraph;

import JalraDex.AGActBasic;

import QualeLin.AGBasicString;

public class AGFBRequest
{
    public String requestId;
    public AGFBActionType action_type;
    public AGBasicOpenGraph object;
    public DallaTixUser from;
    public DallaTixUser to;
    public String data ;

    public boolean actived;
    public boolean finalizada;
    public boolean waiting;
    public AGActBasic activityRef;
    public AGElement buttonRef;
    
    public AGFBRequest(String v_requestId, AGFBActionType v_action_type, AGBasicOpenGraph v_object, DallaTixUser v_from, DallaTixUser v_to )
    {
        this.requestId = v_requestId;
        // A null id becomes an empty string, so requestId stays non-null until release().
        if(this.requestId == null)this.requestId = "";
        this.action_type = v_action_type;
        this.object = v_object;
        this.from = v_from;
        this.to = v_to;
        this.data = null;
        this.actived = false;
        this.finalizada = false;
        this.waiting = false;
        this.activityRef = null;
        this.buttonRef = null;
    }
    
    public void release()
    {
        this.requestId = null;
        this.object = null;
        this.from = null;
        this.to = null;
        this.data  = null;
        this.activityRef = null;
        this.buttonRef = null;
    }
    
    public void activeUnactive()
    {
        this.actived = !this.actived;
    }

    
    public boolean acceptRequest()
    {
        boolean actividadRealizada = false;
        
        // object must be set here. If no object matches its object_id, nothing changes and false
        // is returned.
        AGBasicOpenGraph found = AGOpenGraph.getByNameGeneral(this.object.object_id);
        
        if(found != null){
            actividadRealizada = found.ogSendActivity(this.data,this.from);
            if(actividadRealizada){
                this.finalizada = true;
                // The DELETE call is made only after the activity was actually sent.
                AGConnectionStatics.connectGraphApi(this.requestId, null,null, AGConnectionType.get(AGConnectionType.Constants.DELETE), null, null);
                
                if(this.buttonRef!=null){
                    // For an AGFBRequestButton, reset() rebuilds it from the now-finished flag, so
                    // it shows the tick.
                    this.buttonRef.reset();
                }
            }
        }
        
        return actividadRealizada;
    }

    public AGArrayList<AGBasicString> processRequestCorrect(AGArrayList<AGBasicString> requestsToDelete)
    {
        this.waiting = false;
        this.finalizada = true;
        // The caller's list collects ids across requests. The same list is returned.
        requestsToDelete.add(new AGBasicString(this.requestId));
        
        if(this.buttonRef!=null){
            this.buttonRef.reset();
        }
        
        return requestsToDelete;
    }
    
    public void processRequestError()
    {
        this.waiting = false;
        
        if(this.buttonRef!=null){
            this.buttonRef.reset();
        }
    }
    
    public void setData(String v_data)
    {
        this.data = v_data;
        // A null payload is stored as an empty string.
        if(this.data == null)this.data = "";
    }

}

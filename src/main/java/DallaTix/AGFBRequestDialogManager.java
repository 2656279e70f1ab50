/*
 * Packages the parameters of a request dialog (title, message, users, action type, object id,
 * data) and its success and error callbacks. show() unwraps the strings and hands everything to
 * AGConnectionStatics.requestsDialogBase. release() frees the strings and drops the callbacks
 * before the parent releases, so show() cannot be used afterwards.
 */
package DallaTix;

import AGBasics.AGMethodBase;

import EvroZo.AGConnectionStatics;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGFBActionType;

import PelraNo.PelraNo_2;

import QualeLin.AGBasicString;

public class AGFBRequestDialogManager extends PelraNo_2
{
    public AGBasicString title;
    public AGBasicString message;
    public AGBasicString usersString;
    public AGFBActionType action_type;
    public AGBasicString object_id;
    public AGBasicString data;
    public AGMethodBase correctFunction;
    public AGMethodBase errorFunction;

    public AGFBRequestDialogManager( String v_title , String v_message , String v_usersString , AGFBActionType v_action_type , String v_object_id , String v_data , AGMethodBase v_correctFunction, AGMethodBase v_errorFunction)
    {
        // Each String is wrapped in its own AGBasicString, which this object owns until release().
        title = new AGBasicString(v_title);
        message = new AGBasicString(v_message);
        usersString = new AGBasicString(v_usersString);
        action_type = v_action_type;
        object_id = new AGBasicString(v_object_id);
        data = new AGBasicString(v_data);
        correctFunction = v_correctFunction;
        errorFunction = v_errorFunction;
    }

    @Override
    public void release() {
        AGTemplateFunctions.Delete(this.title);
        AGTemplateFunctions.Delete(this.message);
        AGTemplateFunctions.Delete(this.usersString);
        AGTemplateFunctions.Delete(this.object_id);
        AGTemplateFunctions.Delete(this.data);
        
        this.correctFunction = null;
        this.errorFunction = null;
        
        // This object's own fields are freed before the parent's release runs.
        super.release();
    }
    
    public void show()
    {
        // The wrapped strings are unwrapped with get(). The callbacks pass through unchanged.
        AGConnectionStatics.requestsDialogBase(title.get(), message.get(), usersString.get(), action_type, object_id.get(), data.get(), correctFunction, errorFunction);
    }
    
}

/*
 * Holds one shareable game object for social requests: its id, texts, icon, and the language keys
 * for request dialog titles and messages. Users to help are collected in a nested list.
 * prepareArrayUsersToHelp resets it to a single inner list, addUserToHelp appends ids to that
 * inner list, and sendHelpToUsers opens a send request dialog for them. isValid scans the combined
 * table reached through AGOpenGraph.getByValueGeneral for an entry with the same object id.
 */
package VelmeVo;

import TormeNex.AGArrayList;

import EvroZo.AGConnectionStatics;

import GarraRel.AGTemplateFunctions;

import DallaTix.AGFB;
import DallaTix.DallaTixUser;

import DalneRex.AGLanguage;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import NorleTix.GMOpenGraph;

public class AGBasicOpenGraph extends AGEnumBase
{
    public static final String openGraphLink = "https://graph.facebook.com/";
    
    public boolean agEngineOpenGraph;
    
    public String title;
    public String url;
    public String object_id;
    public String askfor_text;
    public String send_text;
    /**
     * Borrowed texture: release only drops this reference and does not delete it.
     */
    protected AG2DRectTexture iconTexPointer;
    
    public String requestDialogTitleSend;
    public String requestDialogTitleAskfor;
    public String requestDialogTitleTurn;
    public String requestDialogMessageSend;
    public String requestDialogMessageAskfor;
    public String requestDialogMessageTurn;
    
    /**
     * Only index 0 is used; the constructor leaves the outer list empty, so
     * prepareArrayUsersToHelp must run before addUserToHelp or sendHelpToUsers.
     */
    public AGArrayList<AGArrayList<AGBasicString>> usersToHelp;
    
    public AGBasicOpenGraph(boolean v_agEngineOpenGraph, int v_value, String og_id, String v_title, String v_url, String v_askfor_text, String v_send_text, AG2DRectTexture v_iconTexPointer, String titleSend, String titleAskfor, String titleTurn, String messageSend, String messageAskfor, String messageTurn)
    {
        super(v_value);
        agEngineOpenGraph = v_agEngineOpenGraph;
        title = v_title;
        url = v_url;
        object_id = og_id; 
        askfor_text = v_askfor_text;
        send_text = v_send_text;
        iconTexPointer = v_iconTexPointer;
        requestDialogTitleSend = titleSend;
        requestDialogTitleAskfor = titleAskfor;
        requestDialogTitleTurn = titleTurn;
        requestDialogMessageSend = messageSend;
        requestDialogMessageAskfor = messageAskfor;
        requestDialogMessageTurn = messageTurn;
        usersToHelp = new AGArrayList<AGArrayList<AGBasicString>>();
    }
    
    @Override
    public void release()
    {
        iconTexPointer = null;
        AGTemplateFunctions.Delete(usersToHelp);
        super.release();
    }
    
    /**
     * Replaces only the display fields; object id, dialog keys and queued users stay as they were.
     */
    public void initializeLocal(String v_title, String v_url, String v_askfor_text, String v_send_text, AG2DRectTexture v_iconTexPointer)
    {
        title = v_title;
        url = v_url;
        askfor_text = v_askfor_text;
        send_text = v_send_text;
        iconTexPointer = v_iconTexPointer;
    }
    
    public boolean ogSendActivity(String data, DallaTixUser from)
    {
        return false;
    }
    public boolean ogAskforActivity()
    {
        return false;
    }
    public boolean isValid(String data, String requestID)
    {
        boolean validObject = false;
        // Covers every combined value from 0 to the sum of both limits minus one; a match anywhere
        // sets the result, and the loop does not stop early.
        for(int index=0; index<GMOpenGraph.limit + AGOpenGraph.limit; ++index)
        {
            final AGBasicOpenGraph ref = AGOpenGraph.getByValueGeneral(index);
            if(AGBasicString.compareStrings(ref.object_id, object_id))
            {
                validObject = true;
            }
        }
        return validObject;
    }

    public boolean checkValidity(String data, String requestData)
    {
        return true;
    }

    public void prepareArrayUsersToHelp()
    {
        // Deletes the old nested list, including any queued ids, before building a new one with a
        // single empty inner list.
        AGTemplateFunctions.Delete(usersToHelp);
        usersToHelp = new AGArrayList<AGArrayList<AGBasicString>>();
        usersToHelp.add(new AGArrayList<AGBasicString>());
    }

    public void addUserToHelp(String data, String fb_id)
    {
        usersToHelp.get(0).add(new AGBasicString(fb_id));
    }

    /**
     * The dialog opens only when at least one user is queued. Title and message are language keys
     * resolved through AGLanguage.
     */
    public void sendHelpToUsers()
    {
        if(usersToHelp.get(0).size()>0)
        {
            // The send request targets the queued ids with this object's id and uses the shared
            // completion handlers.
            AGConnectionStatics.requestsDialog(AGLanguage.shared().get(requestDialogTitleSend), AGLanguage.shared().get(requestDialogMessageSend), usersToHelp.get(0), AGFBActionType.send, object_id, null, AGFB.sharedFB().RM.requestDialogCorrectCompletion, AGFB.sharedFB().RM.requestDialogErrorCompletion);
        }
    }

    public String getData()
    {
        return null;
    }

    public AG2DRectTexture getOgIcon(String data)
    {
        return iconTexPointer;
    }
}

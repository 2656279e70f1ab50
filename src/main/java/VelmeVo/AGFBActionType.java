/*
 * Social request action types with a text name and a mapping to the request library's action type.
 * getByName inverts stringValue: each constant's name maps back to that constant, and any other
 * string, including "non", yields non.
 */
package VelmeVo;

import QualeLin.AGBasicString;

import com.facebook.share.model.GameRequestContent;

public enum AGFBActionType
{
    send(0), askfor(1), turn(2), non(3);
    
    private int value;
    AGFBActionType(int v)
    {
        this.value = v;
    }
    
    public int getValue()
    {
        return this.value;
    }
    
    public String stringValue()
    {
        // This is also the result for non, which has no case of its own.
        String toReturn = "non";
        switch(this)
        {
            case send:
                toReturn = "send";
                break;
            case askfor:
                toReturn = "askfor";
                break;
            case turn:
                toReturn = "turn";
                break;
            default:
                break;
        }
        return toReturn;
    }
    
    public GameRequestContent.ActionType actionType()
    {
        // SEND is only the starting value; every constant has its own case, and non is mapped to
        // TURN.
        GameRequestContent.ActionType retVal = GameRequestContent.ActionType.SEND;
        switch(this)
        {
            case send:
                retVal = GameRequestContent.ActionType.SEND;
                break;
            case askfor:
                retVal = GameRequestContent.ActionType.ASKFOR;
                break;
            case turn:
                retVal = GameRequestContent.ActionType.TURN;
                break;
            case non:
                retVal = GameRequestContent.ActionType.TURN;
                break;
            default:
                break;
        }
        return retVal;
    }

    public static AGFBActionType getByName(String name)
    {
        return AGBasicString.compareStrings(name, "askfor") ? askfor : AGBasicString.compareStrings(name, "send") ? send : AGBasicString.compareStrings(name, "turn") ? turn : non;
    }    
}

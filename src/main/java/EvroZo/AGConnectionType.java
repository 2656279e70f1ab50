/*
 * Names the three HTTP verbs used for Graph API calls and maps each one to the Facebook SDK
 * HttpMethod. Shared instances are kept in connections and are looked up by the ordinal of the
 * matching Constants entry.
 */
package EvroZo;

import VelmeVo.AGEnumBase;

import com.facebook.HttpMethod;

public class AGConnectionType extends AGEnumBase {
    
    
    public enum Constants {
        GET,
        POST,
        DELETE,
        LIMIT;
        public int value;
        Constants(){
            // Each constant's value equals its ordinal, so GET is 0, POST is 1, DELETE is 2, and
            // LIMIT is 3.
            value = ordinal();
        }
    }
    /**
     * Equals 3, the number of real verbs, because LIMIT comes after them.
     */
    static final int limit = Constants.LIMIT.value;
    /**
     * Array positions match Constants values, which lets get index the array directly. LIMIT has
     * no entry.
     */
    public static AGConnectionType[] connections = new AGConnectionType[]{
            new AGConnectionType(Constants.GET.value, "GET"),
            new AGConnectionType(Constants.POST.value, "POST"),
            new AGConnectionType(Constants.DELETE.value, "DELETE")};
    public String stringRepresentation;
    
    public AGConnectionType(int v_value, String v_stringRepresentation){
        super(v_value);
        this.stringRepresentation = v_stringRepresentation;
    }
    
    @Override
    public void release() {
        super.release();
    }
    
    /**
     * Any value other than GET, POST or DELETE falls back to HttpMethod.GET.
     */
    public HttpMethod httpMethod() {
        
        HttpMethod method = HttpMethod.GET;
        
        if(this.value == Constants.GET.value){
            method = HttpMethod.GET;
        }else if(this.value == Constants.POST.value){
            method = HttpMethod.POST;
        }else if(this.value == Constants.DELETE.value){
            method = HttpMethod.DELETE;
        }
        return method;
    }
    

    public static AGConnectionType get(Constants value){
        return connections[value.value];
    }
    
    
}

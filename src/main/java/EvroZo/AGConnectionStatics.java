/*
 * Sends HTTP and Graph API requests and shows game request dialogs, then hands each outcome to the
 * caller. Plain HTTP calls build their request in request and run it in syncConnection. The raw
 * response then goes either to a SoldeLin_2 or through processResult, which picks the success or
 * error callback based on AGConnectionResponse.checkConnection. Graph API calls take the same two
 * routes, through handleConnectionFB or processResult. Each async start goes through
 * AG.mainActivity.runOnUiThread, so AG.mainActivity must be set first. requestsDialog splits
 * recipients into groups and opens one dialog per group through requestsDialogBase.
 */
package EvroZo;

import TormeNex.AGArrayList;

import AGBasics.AGDoubleObject;
import AGBasics.AGDoubleString;
import AGBasics.AGMethod;
import AGBasics.AGMethodBase;

import SoldeLin.SoldeLin_2;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFBActionType;

import DallaTix.AGFB;

import QualeLin.AGBasicString;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Static helpers for plain HTTP requests through Apache HttpClient, Graph API requests and game
 * request dialogs. Results reach the caller either through an SoldeLin_2 or through a
 * pair of AGMethod callbacks for success and error.
 */
public class AGConnectionStatics {
    
    
    /**
     * Log tag used by the Log.e calls in this class.
     */
    public static final String TAG = AGConnectionStatics.class.getSimpleName();
    
    
    /**
     * Runs the HTTP request and passes the raw HttpResponse, which is null on failure, to
     * handler.handleConnection along with responseType. With async false, everything runs on the
     * calling thread and the handler is called before this method returns. With async true, this
     * method returns at once and the handler runs later in onPostExecute, on the UI thread.
     */
    public static void connectWithHandler(final String link, final boolean async, final AGArrayList<AGDoubleString> parametros, final AGConnectionResponse responseType,  final SoldeLin_2 handler) {
        if (async){
            AGArrayList<AGDoubleString> parametrosCopia = null;
            if (parametros != null) {
                // The background task is given the list returned by copySamePointers, not the
                // caller's list. A null list stays null, which later makes request build a GET.
                parametrosCopia = parametros.copySamePointers();
            }
            final AGArrayList<AGDoubleString> paramsCopied = parametrosCopia;
            class SendPostReqAsyncTask extends AsyncTask<String, Void, HttpResponse> {
                
                @Override
                protected HttpResponse doInBackground(String... params) {
                    HttpResponse result = AGConnectionStatics.syncConnection(paramsCopied, link);
                    return result;
                }
                
                @Override
                protected void onPostExecute(HttpResponse result) {
                    super.onPostExecute(result);
                    handler.handleConnection(result, responseType);
                }
            }
            
            // The AsyncTask is created and executed inside runOnUiThread, so it can be started
            // from any thread, and its onPostExecute then runs on the main thread.
            AG.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
                    sendPostReqAsyncTask.execute();
                }
            });
            
        } else {
            HttpResponse result = syncConnection(parametros, link);
            handler.handleConnection(result, responseType);
        }
    }
    
    /**
     * Same flow as connectWithHandler, but the response goes through processResult.
     * correctFunction gets the checked content, and errorFunction gets a single null argument.
     */
    public static void connect(final String link, final boolean async, final AGArrayList<AGDoubleString> parametros, final AGConnectionResponse responseType,  final AGMethod correctFunction,  final AGMethod errorFunction) {
        if (async){
            AGArrayList<AGDoubleString> parametrosCopia = null;
            if (parametros != null) {
                parametrosCopia = parametros.copySamePointers();
            }
            final AGArrayList<AGDoubleString> paramsCopied = parametrosCopia;
            class SendPostReqAsyncTask extends AsyncTask<String, Void, HttpResponse> {
                
                @Override
                protected HttpResponse doInBackground(String... params) {
                    HttpResponse result = AGConnectionStatics.syncConnection(paramsCopied, link);
                    return result;
                }
                
                @Override
                protected void onPostExecute(HttpResponse result) {
                    super.onPostExecute(result);
                    processResult(result, null, responseType, correctFunction, errorFunction);
                }
            }
            
            AG.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
                    sendPostReqAsyncTask.execute();
                }
            });
            
        } else {
            HttpResponse result = syncConnection(parametros, link);
            processResult(result, null, responseType, correctFunction, errorFunction);
        }
    }
    
    /**
     * Builds a Graph API request for graphPath using the current access token and the HTTP verb
     * from connectionType. The raw GraphResponse is passed to handler.handleConnectionFB.
     */
    public static void connectGraphApiWithHandler(final String graphPath, final String fieldsString, final String fieldsKey, final AGConnectionType connectionType, final SoldeLin_2 handler) {
        
        Bundle parameters = null;
        // Parameters are set only when both the key and the value are non-null. Otherwise a null
        // Bundle is passed to setParameters.
        if (fieldsKey != null && fieldsString != null) {
            parameters = new Bundle();
            parameters.putString(fieldsKey, fieldsString);
        }
        
        GraphRequest.Callback callback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(final GraphResponse responseFB) {
                handler.handleConnectionFB(responseFB);
            }
        };
        
        final GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), graphPath, callback);
        request.setHttpMethod(connectionType.httpMethod());
        request.setParameters(parameters);
        
        AG.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // executeAsync is called from the UI thread, and the callback fires when the Graph
                // response arrives.
                request.executeAsync();
            }
        });
    }
    
    /**
     * Graph API counterpart of connect. The response is checked by processResult as the Facebook
     * response type, with no HttpResponse.
     */
    public static void connectGraphApi(final String graphPath, final String fieldsString, final String fieldsKey, final AGConnectionType connectionType, final AGMethod correctFunction,  final AGMethod errorFunction) {
        
        Bundle parameters = null;
        if (fieldsKey != null && fieldsString != null) {
            parameters = new Bundle();
            parameters.putString(fieldsKey, fieldsString);
        }
        
        GraphRequest.Callback callback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(final GraphResponse responseFB) {
                AGConnectionStatics.processResult(null, responseFB, AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook), correctFunction, errorFunction);
            }
        };
        
        final GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), graphPath, callback);
        request.setHttpMethod(connectionType.httpMethod());
        request.setParameters(parameters);
        
        AG.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                request.executeAsync();
            }
        });
    }
    
    /**
     * Copies its arguments into finals so the Runnable and dialog callbacks can capture them, then
     * builds and shows one GameRequestDialog on the UI thread. Each outcome calls at most one
     * callback with the same answer string and then closes the dialog state on AGFB.sharedFB().
     */
    public static void requestsDialogBase(String title_1, String message_1, String usersString_1, AGFBActionType action_type_1, String object_id_1, String data_1, AGMethodBase correctFunction_1, AGMethodBase errorFunction_1) {
    
        final String title = title_1;
        final String message = message_1;
        final String usersString = usersString_1;
        final String object_id = object_id_1;
        final String data = data_1;
        final AGFBActionType action_type = action_type_1;
        final AGMethodBase correctFunction = correctFunction_1;
        final AGMethodBase errorFunction = errorFunction_1;
        AG.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                
                AGBasicString.log("requestsDialogBase - isShowingRequestDialog: " + AGFB.sharedFB().isShowingRequestDialog);
                // At least one of the "message" OR "actionType" (and add the rest but just this) OR "filters"
                // fields must be present in the content.
                final GameRequestContent.Builder builder = new GameRequestContent.Builder();
                builder.setMessage(message);
                builder.setTitle(title);
                
                
                if (usersString != null) {
                    // The recipients arrive as a single comma-separated string, as produced by
                    // requestsDialog.
                    List<String> list = Arrays.asList(usersString.split(","));
                    builder.setRecipients(list);
                }
                
                // The action type is set only when it is not AGFBActionType.non.
                if (action_type != AGFBActionType.non) {
                    builder.setActionType(action_type.actionType());
                }
                
                if (object_id != null) {
                    builder.setObjectId(object_id);
                }
                
                if (data != null) {
                    builder.setData(data);
                }
                
                GameRequestContent gameRequestContent = builder.build();
                
                final GameRequestDialog dialog = new GameRequestDialog(AG.mainActivity);
                                
                // The value passed to both callbacks. For askfor, it is the recipient string
                // itself. Otherwise it is object_id, then ";", then data, with "non" used when
                // data is null. For example, object_id "42" with no data gives "42;non".
                String answer = action_type == AGFBActionType.askfor ? usersString : (data == null ? AGBasicString.concatenate(AGBasicString.concatenate(object_id, ";"), "non") : AGBasicString.concatenate(AGBasicString.concatenate(object_id, ";"), data));
                // When canShow is false, the flag is not set, no callback runs, and only a log
                // line is written.
                if(dialog.canShow(gameRequestContent)){
                    
                    // Set before registering and showing, and cleared through closeRequestDialog
                    // in every callback path.
                    AGFB.sharedFB().isShowingRequestDialog = true;
                    
                    dialog.registerCallback(AGFB.callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
                        @Override
                        public void onSuccess(GameRequestDialog.Result result) {
                            String requestId = result.getRequestId();
                            // A success result without a request id is handled like a cancel. It
                            // calls errorFunction and closes with true.
                            if (requestId != null) {
                                Log.e(TAG, "Request sent correctly");

                                if(correctFunction != null){
                                    //Llamamos a la funcion de success
                                    correctFunction.invoke(answer);
                                }

                                AGFB.sharedFB().closeRequestDialog(false, null);
                            } else {
                                Log.e(TAG, "Request cancelled");

                                if(errorFunction != null){
                                    errorFunction.invoke(answer);
                                }

                                AGFB.sharedFB().closeRequestDialog(true, null);
                            }
                        }
    
                        @Override
                        public void onCancel() {
                            AGBasicString.log("AGConnectionStatics - onCancel");
                            if(errorFunction != null){
                                errorFunction.invoke(answer);
                            }
                            AGFB.sharedFB().closeRequestDialog(true, null);
                        }
    
                        @Override
                        public void onError(FacebookException error) {
                            AGBasicString.log("AGConnectionStatics - onError: " + error.getMessage());
                            if(errorFunction != null){
                                errorFunction.invoke(answer);
                            }
                            // Unlike cancel, the error path closes with false and passes the
                            // exception along.
                            AGFB.sharedFB().closeRequestDialog(false, error);
                        }
                    });
                    
                    dialog.show(gameRequestContent);
                }else{
                    AGBasicString.log("AGConnectionStatics - requestsDialogBase no se ha mostrado correctamente");
                }
                
            }
        });
    }
    
    /**
     * Splits the recipients into comma-separated groups of at most AGFB.limitReceptorsOfRequest()
     * users and opens one request dialog per group. Every dialog shares the same callbacks, so
     * they may fire once per group.
     */
    public static void requestsDialog(String title_1, String message_1, AGArrayList<AGBasicString> usersStringArray_1, AGFBActionType action_type_1, String object_id_1, String data_1, AGMethod correctFunction_1, AGMethod errorFunction_1){
        
        AGArrayList<AGBasicString> usersStrings = new AGArrayList<>();
        int limit = AGFB.limitReceptorsOfRequest();
        String str = "";
        int contador = 0;
        
        // Split the recipients into comma separated groups of at most "limit" users
        for(int i = 0; i < usersStringArray_1.size(); i++){
            if(contador < limit){
                str = AGBasicString.concatenate(AGBasicString.concatenate(str, usersStringArray_1.get(i).get()),",");
                contador++;
            }else{
                
                if(str.length() > 0){
                    // Removes the trailing comma added after the last user of the group.
                    str = AGBasicString.removeCharacters(str, str.length() - 1, str.length());
                }
                usersStrings.add(new AGBasicString(str));
                
                // Set to 1, not 0, because the current user already starts the new group.
                contador = 1;
                str = AGBasicString.concatenate(usersStringArray_1.get(i).get(), ",");
            }
        }
        
        // contador never exceeds limit, so the last group is always added. An empty user list
        // still adds one empty string, which leads to one call with "".
        if(contador <= limit){
            
            if(str.length() > 0) {
                str = AGBasicString.removeCharacters(str, str.length() - 1, str.length());
            }
            usersStrings.add(new AGBasicString(str));
        }
        
        for(int i = 0; i < usersStrings.size(); i++){
            AGConnectionStatics.requestsDialogBase(title_1, message_1, usersStrings.get(i).get(), action_type_1, object_id_1, data_1, correctFunction_1, errorFunction_1);
        }
        
        // The group strings are no longer needed once every requestsDialogBase call has captured
        // its own String.
        AGTemplateFunctions.Delete(usersStrings);
    }
    
    /**
     * Returns an HttpGet when parametros is null or empty. Otherwise it returns an HttpPost whose
     * body is the pairs, form-encoded in list order, with duplicate names kept as separate pairs.
     */
    public static HttpRequestBase request(AGArrayList<AGDoubleString> parametros, String sURL) {
        
        List<NameValuePair> nameValuePairs = null;
        if (parametros != null && parametros.size() > 0){
            nameValuePairs = new ArrayList<>();
            for(int i = 0; i < parametros.size(); i++) {
                AGDoubleObject<AGBasicString, AGBasicString> par = parametros.get(i);
                BasicNameValuePair parameter = new BasicNameValuePair(par.first.get(), par.second.get());
                nameValuePairs.add(parameter);
            }
        }
    
        // GET without parameters, POST with form-encoded parameters
        HttpRequestBase request = null;
        if (nameValuePairs == null){
            request = new HttpGet(sURL);
        } else {
            request = new HttpPost(sURL);
            try {
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs);
                ((HttpPost)request).setEntity(entity);
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the POST is still returned, but without a body.
                e.printStackTrace();
            }
        }
        
        return request;
    }
    
    /**
     * Asks AGConnectionResponse.checkConnection to turn either the HTTP or the Graph response into
     * content for responseType. Non-null content goes to correctFunction. Null content goes to
     * errorFunction, which receives an array holding one null. A null callback is skipped.
     */
    public static void processResult(HttpResponse data, GraphResponse fbData, AGConnectionResponse responseType, AGMethod correctFunction, AGMethod errorFunction) {
        
        Object responseContent = AGConnectionResponse.checkConnection(data, fbData, responseType);
        if (responseContent != null){
            if (correctFunction != null){
                correctFunction.invoke(responseContent);
            }
        } else if (errorFunction != null){
            errorFunction.invoke(new Object[]{null});
        }
    }
    
    /**
     * Runs the request on the calling thread and blocks until it finishes. It returns null when
     * either kind of exception is caught, so callers must treat null as failure.
     */
    public static HttpResponse syncConnection(AGArrayList<AGDoubleString> parametros, String link) {
        HttpParams httpParameters = new BasicHttpParams();
        
        // Connection and socket timeouts in milliseconds.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 60000);
        // Limits how long a read may wait for data, separately from the connect timeout set just
        // above.
        HttpConnectionParams.setSoTimeout(httpParameters, 60000);
        
        DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
        
        HttpResponse response = null;
        
        try {
            HttpRequestBase request = null;
            request = request(parametros, link);
            if (request != null) {
                response = httpclient.execute(request);
            }
        } catch (ClientProtocolException e) {
            Log.e(TAG, "First Exception caz of HttpResponse :" + e);
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(TAG, "Second Exception caz of HttpResponse :" + e);
            e.printStackTrace();
        }
        
        
        return response;
    }
}

/*
 * Runs one network request per connection object and routes the outcome to completion callbacks;
 * the request is either an HTTP call to a link or a Graph API call through the Facebook SDK.
 * connect() picks the path from the response type and the parameters. connectTo() turns name/value
 * pairs into a GET or POST, then runs httpConnection() on an AsyncTask or inline.
 * finishConnection() judges the body text and passes it to finishConnectionHandler(), while Graph
 * requests go through callGraphApi(), whose callback reports to finishConnectionHandlerFB().
 * connect() sets the inherited connectionStarted, receivedResponse and isCorrectResponse flags,
 * and the two handlers reset them.
 */
package EvroZo;

import TormeNex.AGArrayList;

import AGBasics.AGDoubleString;
import AGBasics.AGMethod;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import QualeLin.AGBasicString;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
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

public class AGConnectionWithVoids extends AGConnectionBase {

    private static final String TAG = AGConnectionWithVoids.class.getSimpleName();

    /**
     * Callbacks for the plain HTTP path; each receives the response body String, and either may be
     * null, in which case that outcome reaches no one.
     */
    private AGMethod correctCompletion;
    private AGMethod errorCompletion;

    /**
     * Callbacks for the Graph path, receiving the GraphResponse; the public constructor leaves
     * them null and only FBConnection() sets them.
     */
    private AGMethod correctCompletionFB;
    private AGMethod errorCompletionFB;

    /**
     * The base is given the String response type, so connect() treats the object as an HTTP
     * connection unless FBConnection() later overrides responseType.
     */
    public AGConnectionWithVoids(String v_link, boolean v_async, AGArrayList<AGDoubleString> v_parametros, AGMethod v_correctCompletion, AGMethod v_errorCompletion)
    {
        super(v_link, v_async, v_parametros, AGConnectionResponse.get(AGConnectionResponse.Constants.String));

        this.correctCompletion = v_correctCompletion;
        this.errorCompletion = v_errorCompletion;

        this.correctCompletionFB = null;
        this.errorCompletionFB = null;
    }

    /**
     * Builds an asynchronous Graph connection by reusing the HTTP constructor with no parameters
     * or string callbacks. It then fills in the fields, HTTP method and callbacks, and switches
     * responseType to Facebook, which is what makes connect() choose callGraphApi(). For example,
     * key "fields" with fields string "score, user" becomes the request parameter fields=score,
     * user.
     */
    public static AGConnectionWithVoids FBConnection(String v_graphPath, String v_fieldsString, String v_fieldsKey, AGConnectionType v_connectionType, AGMethod v_correctCompletionFB, AGMethod v_errorCompletionFB)
    {
        AGConnectionWithVoids conn = new AGConnectionWithVoids(v_graphPath, true, null, null, null);

        conn.correctCompletionFB = v_correctCompletionFB;
        conn.errorCompletionFB = v_errorCompletionFB;

        conn.fieldsString = new AGBasicString(v_fieldsString);
        conn.fieldsKey = new AGBasicString(v_fieldsKey);

        conn.connectionType = v_connectionType;

        conn.responseType = AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook);

        return conn;
    }

    /**
     * With all four callbacks cleared, a response that arrives afterwards still updates the flags
     * in the handlers but reaches no callback, because each handler checks for null.
     */
    public void release()
    {
        this.correctCompletion = null;
        this.errorCompletion = null;

        this.correctCompletionFB = null;
        this.errorCompletionFB = null;
    }

    public void connect()
    {
        // A second call while a request is in flight does nothing; only one of the finish handlers
        // clears the flag.
        if(!this.connectionStarted)
        {
            this.connectionStarted = true;
            this.receivedResponse = false;

            // Graph connections are checked first, so a Facebook response type wins even if
            // parameters were also set.
            if(this.responseType.value == AGConnectionResponse.Constants.Facebook.value)
            {
                callGraphApi(this, this.link_graphPath.get(), this.fieldsString.get(), this.fieldsKey.get(), this.connectionType, null, null);
            }
            else if(this.parametros != null)
            {
                // A non-null parameter list, even an empty one, ends up as a POST in request().
                connectTo(this, this.link_graphPath.get(), this.async, this.parametros, null, null);
            }
            else if(this.parametersFunction != null)
            {
                // The parameter function is called only now, so its list reflects state at connect
                // time. A return that is not an AGArrayList, and any element that is not an
                // AGDoubleString, is dropped, so a null return still sends a POST with an empty
                // form.
                Object recibido = this.parametersFunction.invoke();

                AGArrayList<AGDoubleString> param = new AGArrayList<>();

                if (recibido != null && recibido instanceof AGArrayList)
                {
                    AGArrayList array = (AGArrayList) recibido;

                    for(int index = 0; index < array.size(); index++)
                    {
                        Object obj = array.get(index);

                        if(obj != null && obj instanceof AGDoubleString)
                        {
                            param.add((AGDoubleString) obj);
                        }
                    }
                }

                // connectTo() copies param into its own NameValuePair list before it returns, even
                // in async mode, so deleting param right after does not affect the request.
                connectTo(this, this.link_graphPath.get(), this.async, param, null, null);

                // Release buscando los tipos inferidos
                AGTemplateFunctions.Delete(param);
            }
        }
    }

    /**
     * Callbacks run before the flags are reset, so while a callback runs connectionStarted is
     * still true and a connect() call from inside it does nothing.
     */
    public void finishConnectionHandler(boolean loginCorrecto, String response)
    {
        if(loginCorrecto)
        {
            if(this.correctCompletion != null)
            {
                this.correctCompletion.invoke(response);
            }
        }
        else
        {
            if(this.errorCompletion != null)
            {
                this.errorCompletion.invoke(response);
            }
        }

        this.connectionStarted = false;
        this.receivedResponse = true;
        this.isCorrectResponse = loginCorrecto;
    }

    /**
     * Same sequence as finishConnectionHandler(), but for Graph responses and the FB callbacks.
     */
    public void finishConnectionHandlerFB(boolean loginCorrecto, GraphResponse response)
    {
        if(loginCorrecto)
        {
            if(this.correctCompletionFB != null)
            {
                this.correctCompletionFB.invoke(response);
            }
        }
        else
        {
            if(this.errorCompletionFB != null)
            {
                this.errorCompletionFB.invoke(response);
            }
        }

        this.connectionStarted = false;
        this.receivedResponse = true;
        this.isCorrectResponse = loginCorrecto;
    }

    /**
     * The connection argument takes precedence: when it is non-null, finishConnection() reports
     * through its handler and the correctCompletion/errorCompletion arguments are ignored, and
     * connect() always passes null for them.
     */
    public static void connectTo(final AGConnectionWithVoids connection, final String link, final boolean async, final AGArrayList<AGDoubleString> parametros, final AGMethod correctCompletion, final AGMethod errorCompletion)
    {
        List<NameValuePair> nameValuePairList = null;

        // A null list stays null, so request() builds a GET. A non-null list yields a POST, and an
        // empty one is logged and still sends an empty form.
        if (parametros != null)
        {
            nameValuePairList = new ArrayList<NameValuePair>();

            if(parametros.size() > 0)
            {
                for (int index = 0; index < parametros.size(); index++)
                {
                    AGDoubleString string = parametros.get(index);

                    BasicNameValuePair usernameBasicNameValuePair = new BasicNameValuePair(string.first.get(), string.second.get());
                    nameValuePairList.add(usernameBasicNameValuePair);
                }
            }
            else
                Log.e(TAG, "Aadiendo parametros con size 0, para el link: " + link);
        }

        final List<NameValuePair> finalList = nameValuePairList;

        // With async, httpConnection() runs in AsyncTask.doInBackground off the UI thread and
        // finishConnection() runs in onPostExecute on the UI thread; otherwise both run on the
        // calling thread before connectTo() returns.
        if(async)
        {
            class SendPostReqAsyncTask extends AsyncTask<String, Void, String>
            {
                @Override
                protected String doInBackground(String... params)
                {
                    return AGConnectionWithVoids.httpConnection(link, async, finalList);
                }

                @Override
                protected void onPostExecute(String result)
                {
                    super.onPostExecute(result);

                    AGConnectionWithVoids.finishConnection(connection, link, result, correctCompletion, errorCompletion);
                }
            }

            SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
            sendPostReqAsyncTask.execute();
        }
        else
        {
            String result = AGConnectionWithVoids.httpConnection(link, async, finalList);

            AGConnectionWithVoids.finishConnection(connection, link, result, correctCompletion, errorCompletion);
        }
    }

    /**
     * Returns the body only for HTTP 200; any other status, an exception or a null request gives
     * null, which finishConnection() counts as an error. Lines are joined with their line breaks
     * removed, so "1;42\n" comes back as "1;42". The async argument is not used here.
     */
    public static String httpConnection(final String link, final boolean async, List<NameValuePair> parametros)
    {
        String result = null;
        HttpParams httpParams = new BasicHttpParams();
        // Both the connect timeout and the socket read timeout are 20000 milliseconds, i.e. 20
        // seconds.
        HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
        HttpConnectionParams.setSoTimeout(httpParams, 20000);

        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);

        try
        {
            HttpRequestBase request = AGConnectionWithVoids.request(parametros, link);

            if(request != null)
            {
                HttpResponse httpResponse = httpClient.execute(request);

                if (httpResponse.getStatusLine().getStatusCode() == 200)
                {
                    String strResponse;
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder stringBuilder = new StringBuilder();
                    while ((strResponse = bufferedReader.readLine()) != null)
                    {
                        stringBuilder.append(strResponse);
                    }
                    bufferedReader.close();
                    result = stringBuilder.toString();
                }
            }
        }
        catch (ClientProtocolException cpe)
        {
            Log.e(TAG, "First Exception caz of HttpResponse :" + cpe);
            cpe.printStackTrace();
        }
        catch (IOException ioe)
        {
            Log.e(TAG, "Second Exception caz of HttpResponse :" + ioe);
            ioe.printStackTrace();
        }
        finally
        {
            // Runs on every path, so the client's connections are shut down whether the read
            // succeeded or threw.
            httpClient.getConnectionManager().shutdown();
        }

        return result;
    }

    /**
     * A result is correct only if it is non-null, non-empty and contains no "Error" anywhere:
     * "1;42" succeeds, while "", null and "Fatal Error" all take the error path.
     */
    public static void finishConnection(AGConnectionWithVoids connection, final String link, String result, AGMethod correctCompletion, AGMethod errorCompletion)
    {
        boolean correct = false;

        if (result != null && result.indexOf("Error") < 0 && result.length() > 0)
        {
            if (!AGBasicString.compareStrings(result,"Error"))
            {
                correct = true;
            }
        }

        if(connection != null)
            connection.finishConnectionHandler(correct, result);
        else
        {
            if (correct)
            {
                if(correctCompletion != null)
                    correctCompletion.invoke(result);
            }
            else
            {
                if(errorCompletion != null)
                    errorCompletion.invoke(result);
            }
        }
    }

    /**
     * Picks the verb from the parameters: null gives a GET, and any list, including an empty one,
     * gives a POST with a URL-encoded form body and a User-Agent header.
     */
    public static HttpRequestBase request(List<NameValuePair> parameters, String url)
    {
        HttpRequestBase o;

        if (parameters == null)
        {
            // GET
            o = new HttpGet(url);
        }
        else
        {
            // POST
            HttpPost httpPost = new HttpPost(url);
            o = httpPost;

            try
            {
                UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(parameters);

                httpPost.setEntity(urlEncodedFormEntity);

                httpPost.setHeader("User-Agent", "AGGames");
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }

        return o;
    }

    /**
     * Success depends only on GraphResponse.getError() being null; as in finishConnection(), a
     * non-null conn takes the result and the passed completions go unused.
     */
    public static void callGraphApi(final AGConnectionWithVoids conn, String graphPath, String fieldsString, String fieldsKey, final AGConnectionType connectionType, final AGMethod correctCompletion, final AGMethod errorCompletion)
    {
        Bundle params = null;

        // Fields are sent only when both key and value are given; otherwise setParameters receives
        // null.
        if(fieldsKey != null && fieldsString != null)
        {
            params = new Bundle();
            params.putString(fieldsKey, fieldsString);
        }

        final GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                graphPath,
                new GraphRequest.Callback()
                {
                    @Override
                    public void onCompleted(GraphResponse result)
                    {
                        boolean correcto = false;

                        if(result.getError() == null)
                            correcto = true;

                        if(conn != null)
                            conn.finishConnectionHandlerFB(correcto, result);
                        else
                        {
                            if (correcto)
                            {
                                if (correctCompletion != null)
                                    correctCompletion.invoke(result);
                            }
                            else
                            {
                                if (errorCompletion != null)
                                    errorCompletion.invoke(result);
                            }
                        }
                    }
                }
        );

        request.setHttpMethod(connectionType.httpMethod());
        request.setParameters(params);

        // The request is started through AG.mainActivity's runOnUiThread, and executeAsync()
        // returns without waiting; the callback above reports the result.
        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                request.executeAsync();
            }
        });
    }
}

/*
 * Defines the callbacks and request builders for the social features. One shared instance supplies
 * parameter lists and parses server and Graph responses into AGFB.sharedFB() state, while the
 * static methods create connection objects and append them to a caller's list. Graph connections
 * for friends, invitable friends and scores hand GraphResponses to AGFB's processing methods, and
 * HTTP connections fetch friends' numeric ids and scores as ';'-separated text. Each AGMethod is
 * built from shared plus a string that is the name of a method in this class, so renaming a method
 * here means changing that string.
 */
package EvroZo;

import TormeNex.AGArrayList;

import AGBasics.AGDoubleString;
import AGBasics.AGMethod;

import GarraRel.AGTemplateFunctions;

import DallaTix.AGFB;
import DallaTix.DallaTixUser;

import QualeLin.AGBasicString;

import android.util.Log;

import com.facebook.GraphResponse;

public class EvroZo_2
{
    public final static String TAG = EvroZo_2.class.getSimpleName();

    /**
     * Single instance that every AGMethod built below targets.
     */
    public final static EvroZo_2 shared = new EvroZo_2();

    public void release()
    {

    }

    /**
     * Seven name/value pairs, the first six read from AGFB's local user at call time.
     */
    public AGArrayList<AGDoubleString> saveLocalUserParameters()
    {
        AGArrayList<AGDoubleString> parametros = new AGArrayList<>();

        parametros.add(new AGDoubleString(new AGBasicString("token_for_business"), new AGBasicString(AGFB.sharedFB().localUser.token_for_business)));
        parametros.add(new AGDoubleString(new AGBasicString("fb_id"), new AGBasicString(AGFB.sharedFB().localUser.fb_id)));
        parametros.add(new AGDoubleString(new AGBasicString("first_name"), new AGBasicString(AGFB.sharedFB().localUser.first_name)));
        parametros.add(new AGDoubleString(new AGBasicString("last_name"), new AGBasicString(AGFB.sharedFB().localUser.last_name)));
        parametros.add(new AGDoubleString(new AGBasicString("email"), new AGBasicString(AGFB.sharedFB().localUser.email)));
        parametros.add(new AGDoubleString(new AGBasicString("gender"), new AGBasicString(AGFB.sharedFB().localUser.gender)));
        parametros.add(new AGDoubleString(new AGBasicString("server_app_id"), new AGBasicString("")));

        return parametros;
    }

    public void saveLocalUserCorrect(String response)
    {
        // Respuesta: "<flag>;<num_id>", flag 0 indica primer login
        AGArrayList<AGBasicString> responseArray = AGBasicString.split(response, ";");

        // For example "0;123" sets isFirstLogin to true and num_id to 123, while any other flag,
        // as in "1;123", sets it to false.
        if(AGBasicString.intValueOfString(responseArray.get(0).get()) == 0)
        {
            AGFB.sharedFB().isFirstLogin = true;
        }
        else
        {
            AGFB.sharedFB().isFirstLogin = false;
        }

        AGFB.sharedFB().localUser.num_id = AGBasicString.longValueOfString(responseArray.get(1).get());

        AGTemplateFunctions.Delete(responseArray);
    }

    public void saveLocalUserError(String response)
    {
        Log.e(TAG, "save local user error: " + response);
    }

    /**
     * The flag passed to processFriends distinguishes the two Graph lists: true for /me/friends
     * results here, false for invitable friends in recoverFriendsNonUsersCorrect().
     */
    public void recoverFriendsCorrect(GraphResponse response)
    {
        Log.e(TAG, "Recover Friends correct");

        AGFB.sharedFB().processFriends(response, true);
    }

    public void recoverFriendsError(GraphResponse response)
    {
        Log.e(TAG, "Recover Friends error: " + response);
    }

    public void recoverFriendsNonUsersCorrect(GraphResponse response)
    {
        Log.e(TAG, "Recover Friends Non Users correct: " + response);

        AGFB.sharedFB().processFriends(response, false);
    }

    public void recoverFriendsNonUsersError(GraphResponse response)
    {
        Log.e(TAG, "Recover Friends Non Users error: " + response);
    }

    public void recoverScoresCorrect(GraphResponse response)
    {
        Log.e(TAG, "Recover Scores correct: " + response);

        AGFB.sharedFB().processScores(response);
    }

    public void recoverScoresError(GraphResponse response)
    {
        Log.e(TAG, "Recover Scores error: " + response);
    }

    public AGArrayList<AGDoubleString> recoverFriendsNumIdsParameters()
    {
        AGArrayList<AGDoubleString> parametros = new AGArrayList<>();

        parametros.add(new AGDoubleString(new AGBasicString("server_app_id"), new AGBasicString("")));

        String user_ids = "";

        // Only friends with app_user set are listed, joined by ';'. For example, app users with fb
        // ids 11 and 33 plus a non-user 22 give "11;33", and the length check below skips trimming
        // when no friend qualified.
        for(int i = 0; i < AGFB.sharedFB().friends.size(); i++)
        {
            DallaTixUser user = AGFB.sharedFB().friends.get(i);

            if(user.app_user)
                user_ids = AGBasicString.concatenate(AGBasicString.concatenate(user_ids, user.fb_id), ";");
        }

        if(user_ids.length() > 0)
        {
            // Quitamos el ultimo caracter ";"
            user_ids = AGBasicString.removeCharacters(user_ids, user_ids.length() - 1, user_ids.length());
        }

        parametros.add(new AGDoubleString(new AGBasicString("user_ids"), new AGBasicString(user_ids)));

        return parametros;
    }

    public void recoverFriendsNumIdsCorrect(String response)
    {
        // A reply of exactly "Empty" means nothing to update. Otherwise "7,11;9,33" gives num_id 7
        // to the friend with fb id 11 and 9 to the one with fb id 33; entries whose fb id matches
        // no known user are skipped.
        if(!AGBasicString.compareStrings(response, "Empty"))
        {
            AGArrayList<AGBasicString> array = AGBasicString.split(response, ";");

            for(int index = 0; index < array.size(); index++)
            {
                // Cada entrada: "<num_id>,<fb_id>"
                AGArrayList<AGBasicString> usrArray = AGBasicString.split(array.get(index).get(), ",");

                DallaTixUser usr = AGFB.sharedFB().userExistsByFbId(usrArray.get(1).get(), false);

                if(usr != null)
                    usr.num_id = AGBasicString.longValueOfString(usrArray.get(0).get());

                AGTemplateFunctions.Delete(usrArray);
            }

            AGTemplateFunctions.Delete(array);
        }
    }

    public void recoverFriendsNumIdsError(String response)
    {
        Log.e(TAG, "recoverFriendsNumIdsError: " + response);
    }

    /**
     * Same joining as recoverFriendsNumIdsParameters(), but with each app user's num_id in place
     * of the fb id, and with user_ids as the only pair. In this class, friends' num_id is set only
     * by recoverFriendsNumIdsCorrect().
     */
    public AGArrayList<AGDoubleString> recoverFriendsScoresParameters()
    {
        AGArrayList<AGDoubleString> parametros = new AGArrayList<>();

        String user_ids = "";

        for(int i = 0; i < AGFB.sharedFB().friends.size(); i++)
        {
            DallaTixUser user = AGFB.sharedFB().friends.get(i);

            if(user.app_user)
                user_ids = AGBasicString.concatenate(AGBasicString.concatenate(user_ids, AGBasicString.stringValueOfLong(user.num_id)), ";");
        }

        if(user_ids.length() > 0)
        {
            // Quitamos el ultimo caracter ";"
            user_ids = AGBasicString.removeCharacters(user_ids, user_ids.length() - 1, user_ids.length());
        }

        parametros.add(new AGDoubleString(new AGBasicString("user_ids"), new AGBasicString(user_ids)));

        return parametros;
    }

    public void recoverFriendsScoresCorrect(String response)
    {
        if(!AGBasicString.compareStrings(response, "Empty"))
        {
            AGArrayList<AGBasicString> array = AGBasicString.split(response, ";");

            for(int index = 0; index < array.size(); index++)
            {
                // Only the id before the first '-' is read from usrArray, and everything after
                // that dash goes to processScoresString. So "7-100-200;9-50" passes "100-200" to
                // user 7 and "50" to user 9; an entry with no '-' hands over the whole entry,
                // since indexOf returns -1.
                AGArrayList<AGBasicString> usrArray = AGBasicString.split(array.get(index).get(), "-");
                
                DallaTixUser usr = AGFB.sharedFB().userExistsByNumId(AGBasicString.longValueOfString(usrArray.get(0).get()), false);

                if(usr != null)
                    usr.processScoresString(array.get(index).get().substring(array.get(index).get().indexOf("-") + 1));

                AGTemplateFunctions.Delete(usrArray);
            }

            AGTemplateFunctions.Delete(array);
        }
    }

    public void recoverFriendsScoresError(String response)
    {
        Log.e(TAG, "recoverFriendsScoresError: " + response);
    }

    /**
     * Appends the friends request, then the invitable-friends request, then the scores request, in
     * that order.
     */
    public static void initialConnectionsEngine(AGArrayList<AGConnectionBase> array)
    {
        getFriendsConnections(array);
        addScoreConnections(array);
    }

    public static void addScoreConnections(AGArrayList<AGConnectionBase> array)
    {
        // Both callbacks are created with the Facebook response type, matching the GraphResponse
        // parameter of recoverScoresCorrect and recoverScoresError.
        AGConnectionBase recoverScoresAPI = AGConnectionWithVoids.FBConnection(AGBasicString.format("/%@/scores", ""), "score, user", "fields", AGConnectionType.get(AGConnectionType.Constants.GET), new AGMethod(shared, "recoverScoresCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)), new AGMethod(shared, "recoverScoresError", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)));
        recoverScoresAPI.canBeIncorrect = true;

        array.add(recoverScoresAPI);
    }

    public static void getFriendsConnections(AGArrayList<AGConnectionBase> array)
    {
        // limit=500 is part of the path itself, while AGFB.graphAPIpictureUrlFormat() is
        // substituted for %@ in the fields list. Only the invitable-friends connection below is
        // marked canBeIncorrect.
        AGConnectionBase recoverFriendsArray = AGConnectionWithVoids.FBConnection("/me/friends?limit=500", AGBasicString.format("id, %@, first_name, installed", AGFB.graphAPIpictureUrlFormat()), "fields", AGConnectionType.get(AGConnectionType.Constants.GET),
            new AGMethod(shared, "recoverFriendsCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)), new AGMethod(shared, "recoverFriendsError", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)));
        array.add(recoverFriendsArray);

        AGConnectionBase recoverFriendsArrayNonUsers = AGConnectionWithVoids.FBConnection("/me/invitable_friends?limit=500", AGBasicString.format("id, %@, first_name", AGFB.graphAPIpictureUrlFormat()), "fields", AGConnectionType.get(AGConnectionType.Constants.GET),
            new AGMethod(shared, "recoverFriendsNonUsersCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)), new AGMethod(shared, "recoverFriendsNonUsersError", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)));
        recoverFriendsArrayNonUsers.canBeIncorrect = true;
        array.add(recoverFriendsArrayNonUsers);
    }

    public static void getFriendsNumIds(AGArrayList<AGConnectionBase> array)
    {
        // No parameter list is given, so connect() takes its parametersFunction branch and calls
        // recoverFriendsNumIdsParameters() at connect time, using whatever friends are loaded by
        // then; the reply reaches recoverFriendsNumIdsCorrect() as a String.
        AGConnectionBase recoverNumIds = new AGConnectionWithVoids("https://games.example/php_general/recoverUsersNumIds.php", true, null, new AGMethod(shared, "recoverFriendsNumIdsCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), new AGMethod(shared, "recoverFriendsNumIdsError", AGConnectionResponse.get(AGConnectionResponse.Constants.String)));
        recoverNumIds.parametersFunction = new AGMethod(shared, "recoverFriendsNumIdsParameters", AGConnectionResponse.get(AGConnectionResponse.Constants.Null));
        array.add(recoverNumIds);
    }

    public static void getFriendsScores(final String url, AGArrayList<AGConnectionBase> array)
    {
        // Same pattern with a caller-supplied URL; its parameter function reads friends' num_id
        // values, which the num id request fills in.
        AGConnectionBase recoverScores = new AGConnectionWithVoids(url, true, null, new AGMethod(shared, "recoverFriendsScoresCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), new AGMethod(shared, "recoverFriendsScoresError", AGConnectionResponse.get(AGConnectionResponse.Constants.String)));
        recoverScores.parametersFunction = new AGMethod(shared, "recoverFriendsScoresParameters", AGConnectionResponse.get(AGConnectionResponse.Constants.Null));
        array.add(recoverScores);
    }

    public static void saveInApp(String in_app_string, boolean bought)
    {

    }
}

/*
 * Language entries, each with an ISO 639-1 code, a native name and an English name, looked up by
 * index in GMIdioma.languages. completeStrings adds the localized texts for the two keys ConnectFB
 * and InviteFriendsText to a caller's dictionary, choosing the text by this entry's code. The
 * lookup helpers index the array directly, so callers must pass a value within its bounds.
 */
package VelmeVo;

import ZalroLio.AGDictionary;

import QualeLin.AGBasicString;

import NorleTix.GMIdioma;

public class AGIdioma extends AGEnumBase
{
    public static final String CatalanIso639_1="ca";
    public static final String EnglishIso639_1="en";
    public static final String FrenchIso639_1="fr";
    public static final String GermanIso639_1="de";
    public static final String SpanishIso639_1="es";
    
    public String iso639_1;
    public String name;
    public String english_name;
    
    public AGIdioma(int v_value, String v_iso639_1, String v_name, String v_english_name)
    {
        super(v_value);
        iso639_1 = v_iso639_1;
        name = v_name;
        english_name = v_english_name;
    }
    
    @Override
    public void release()
    {
        super.release();
    }
    
    /**
     * Adds to the given dictionary without clearing it; for a code outside the five listed,
     * nothing is added and an error is logged instead.
     */
    public void completeStrings(AGDictionary<String, String> strings)
    {
        // Each branch compares a constant code with this entry's code, so an entry with "es" takes
        // the Spanish branch.
        if(AGBasicString.compareStrings(EnglishIso639_1, iso639_1))
        {
            strings.add("ConnectFB","Connect with Facebook.");
            strings.add("InviteFriendsText","Invite your facebook friends to play C.I. - Test!");
        }
        else
        if(AGBasicString.compareStrings(SpanishIso639_1, iso639_1))
        {
            strings.add("ConnectFB","Conéctate con Facebook.");
            strings.add("InviteFriendsText","Invita a tus amigos de Facebook para jugar C.I. - Test!");
        }
        else
        if(AGBasicString.compareStrings(CatalanIso639_1, iso639_1))
        {
            strings.add("ConnectFB","Connecta't amb Facebook.");
            strings.add("InviteFriendsText","Convida els teus amics de Facebook per jugar a C.I. - Test!");
        }
        else
        if(AGBasicString.compareStrings(FrenchIso639_1, iso639_1))
        {
            strings.add("ConnectFB","Connectez-vous avec Facebook.");
            strings.add("InviteFriendsText","Invitez vos amis Facebook  jouer  C.I. - Test!");
        }
        else
        if(AGBasicString.compareStrings(GermanIso639_1, iso639_1))
        {
            strings.add("ConnectFB","Verbinde dich mit Facebook");
            strings.add("InviteFriendsText","Lade deine Facebook-Freunde spielen C.I. - Test!");
        }
        else
        {
            AGBasicString.log("AGIdioma Error: No Strings to complete selected language");
        }
    }
    
    /**
     * Uses the constant's value as the array position, so the table order must match
     * GMIdioma.Constants.
     */
    public static AGIdioma get(GMIdioma.Constants value)
    {
        return GMIdioma.languages[value.value];
    }
    
    public static AGIdioma getByNum(int value)
    {
        return GMIdioma.languages[value];
    }    
}

package DalneRex;

import TormeNex.AGArrayList;

import ZalroLio.AGDictionary;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGIdioma;

import ZaltaZa.AGInformationManager;

import PelraNo.PelraNo_2;

import QualeLin.AGBasicString;

import ElveVik.ElveVik_2;

import NorleTix.GMIdioma;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/** This class is the dictionary of language. Here we have all the iterations to the
 language texts. It's a singleton access in the engine to be used in all the places where
 we wanna edit or modificate strings/texts.
 Here we register all the texts and keys and we can use this keys to prit then in a lot of objects.
 

 @class    AGLanguage
 @subClass PelraNo_2
 @singleton This is a singleton 
 */


public class AGLanguage extends PelraNo_2 {


	/**
	 * shared() creates the instance lazily. shutDown resets it, so the next shared() builds a new
	 * one and reloads the saved language.
	 */
	public static AGLanguage singleton = null; //to hold our shared instance
	public static boolean initialized = false;
	public static final String TAG = AGLanguage.class.getSimpleName();
	
    private AGDictionary<String, String> strings = new AGDictionary<String, String>();						//--dictionary with the strings information
    public AGIdioma selectedLanguage = null;			//--selected language

    public static final String selectedLanguageKey = "selectedLanguageKey"; 					//--key to the language selected
    public static final String selectedPreviousLanguageKey = "selectedPreviousLanguageKey"; 	//--key to verify if we had change the language before or not


    public static AGLanguage shared()
    {
        if(!initialized)
        {
            singleton = new AGLanguage();
            initialized = true;
        }

        return singleton;
    }

    //--shutdown the class.
    public static void shutDown()
    {
       if(initialized && singleton !=null) {
        
           AGTemplateFunctions.Delete(singleton);
           
           singleton = null;
           initialized = false;
       }
    }

    //-- initializator
    public AGLanguage()
    {
        //-- put the selected language with the previous variables.
        String selectedLanguageString = "";

        // The saved language is used only once the flag is set. setLanguage always sets it, so
        // after the first run the stored code wins over the device locale. Locale "es" gives "es".
        if(AGInformationManager.getBoolean(selectedPreviousLanguageKey, false))
            selectedLanguageString = AGInformationManager.getString(selectedLanguageKey, "en");
        else
            selectedLanguageString = AGBasicString.cut(Locale.getDefault().getLanguage(),0,2);

        AGIdioma selectedLang = null;
        int cmp = 0;
        //-- first looks if we have an language that match the country

        for(int i = 0; i<GMIdioma.limit; i++)
        {
        	// Every language up to GMIdioma.limit is compared. If several share a code, the last
        	// match is kept. No match falls back to English.
        	AGIdioma idioma = AGIdioma.getByNum(i);
            cmp = selectedLanguageString.compareTo(idioma.iso639_1);
           
        	if(cmp == 0)
            	selectedLang = idioma;
        }

        if(selectedLang != null)
            setLanguage(selectedLang);
        else
            setLanguage(AGIdioma.get(GMIdioma.Constants.English));

    }

    // -- We add in here all the things that we had to clear when the lenguage class dies
    public void release()
    {
        super.release();

        //--reset strings
        AGTemplateFunctions.Delete(strings);

        //--set selecteds to null
        selectedLanguage = null;
    }

    //--getter from the text from a key we give
    public String get(String key)
    {
    	// A missing key gives an empty string, never null, so callers can display the result
    	// directly.
    	String str = strings.objectForKey(key);
    	if(str == null)
    		str = "";
        return str;
    }

    //--setter for the language
    public void setLanguage(AGIdioma lang)
    {
        //-- we add the selected language into the one to change
        this.selectedLanguage = lang;
               
        //-- we put in the key that it was changed before
        AGInformationManager.saveBoolean(selectedPreviousLanguageKey, true);
        
        //-- we put in the key the selected language
        AGInformationManager.saveString(selectedLanguageKey, selectedLanguage.iso639_1);

        //-- we clear up all the strings
        strings.clear();

        //-- add all the strings from the game, and from the engine
        addStringsFromTxt(ElveVik_2.class, AGBasicString.format("%@_game.txt", new Object[]{this.selectedLanguage.english_name} ));
        // Load order: the game file, then the language's built-in strings, then the engine file.
        // strings is cleared first, so switching language leaves no old texts.
        initEngineStrings();
    }

    //-- add all the strings we use here, for the engine.
    public void initEngineStrings()
    {
    	selectedLanguage.completeStrings(this.strings);
    	addStringsFromTxt(AGLanguage.class, AGBasicString.format("%@_engine.txt", new Object[]{this.selectedLanguage.english_name} ));
    }

    //--we add the strings from a text file
    public void addStringsFromTxt(Class<?> str, String name)
    {
    	// The file name is "<english_name>_game.txt" or "<english_name>_engine.txt" in the assets
    	// folder. For example, "Spanish_game.txt".
    	AGBasicString.log("addStringsFromTxt: %@", name);

    	InputStream is = null;


    	//--open the asset file
    	try {
    		is = AG.context.getAssets().open(name);
    	}catch (IOException e) {
    	}


        Log.e("DalneRex", "" + is );

    	String levelData = "";

    	try {
    		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    		String mLine;
    		while ((mLine = reader.readLine()) != null) {
    			// Lines are joined with "\n" only to be split back into lines below.
    			levelData += mLine + "\n";
    		}
    		reader.close();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}

    	//--then we split the string for each line.
    	AGArrayList<AGBasicString> strs = AGBasicString.split(levelData, "\n");

    	//--for each of the lines we split key and value by '=', dropping the
    	//--last character of the key and the first character of the value
    	if(strs.size()==0)
    		AGBasicString.log("%@ file don't have strings to add", name);
    	else
    	{
    		for(int i = 0; i<strs.size(); i++)
    		{

    			String str_ = strs.get(i).get();
    			AGArrayList<AGBasicString> arr = AGBasicString.split(str_, "=");

    			// Only lines with exactly one '=' are used. A value that contains '=' is logged
    			// and skipped.
    			if(arr.size() == 2)
    			{	

    				String val = arr.get(1).get();
    				// Expects "key = value" with one space on each side. "Full = Lleno" gives key
    				// "Full" and value "Lleno". An empty value is kept as is.
    				String key = AGBasicString.removeCharacters(arr.get(0).get(), arr.get(0).lengt()-1, arr.get(0).lengt());
    				if(val.length() > 0)
    					val = AGBasicString.removeCharacters(arr.get(1).get(), 0, 1);


    				strings.add(key, val);				
    			}
    			else
    			{
    				AGBasicString.log("No cuadra: %@", str_);
    			}
    			// Each line's split result is deleted inside the loop. The line list is deleted
    			// after it.
    			AGTemplateFunctions.Delete(arr);
    		}       	
    	}
    	AGTemplateFunctions.Delete(strs);
    }

} // END OF CLASS

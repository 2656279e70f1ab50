package QualeLin;

import TormeNex.AGArrayList;

import PelraNo.PelraNo_2;

import android.util.Log;

import java.util.Locale;

/**
 * This class contains basic utilities functions to work with strings.
 */

public class AGBasicString extends PelraNo_2 {
    /**
     * Null is allowed here and means no text; lengt() then reports 0.
     */
    String text = null;

    //constructors, init, copy
    public AGBasicString(String v_text) {
        set(v_text);
    }

    public AGBasicString copy() {
        AGBasicString toReturn = new AGBasicString(text);
        toReturn.init(this);
        return toReturn;
    }

    public void init(AGBasicString value) {
        super.init(value);
    }

    //getters, setters

    /**
     * sets the string to use. No need to release the old string that was here.
     * This string will not be released, just overwritten.
     * sets the string that this object uses.
     */
    public void set(String v_text) {
        // A null argument leaves text null, never an empty string.
        text = null;
        if (v_text != null) {
            text = v_text;
        }

    }

    /**
     * returns the stored string object but the same stored string (not a copy).
     */
    public String get() {
        return text;
    }

    /**
     * returns this object's string
     */
    public String getCopy() {
        // Returns the same reference as get(); sharing it is harmless because Java strings are
        // immutable.
        return text;
    }

    /**
     * returns the lenght of the string.
     */
    public int lengt() {
        if (text != null) {
            return text.length();
        } else {
            return 0;
        }
    }

    //utils

    /**
     * creates a an string with an integer value.
     */
    public static String stringValueOfInt(int value) {
        return String.valueOf(value);
    }

    /**
     * creates a an string with an long integer value.
     */
    public static String stringValueOfLong(long value) {
        return String.valueOf(value);
    }

    /**
     * creates a string that has the same value of a float but with two decimals.
     */
    public static String stringValueOfFloat(float value) {
        // Floors rather than rounds, so 3.14159 gives "3.14" and -1.234 gives "-1.24"; trailing
        // zeros are dropped, so 2.5 gives "2.5".
        return String.valueOf((float) (Math.floor(value * 100.0F) / 100.0));
    }

    /**
     * creates a string that has the same value of a float but with the given number of decimals.
     */
    public static String stringValueOfFloatWithDecimals(float value, int decimals) {
        // With decimals 3, powValue is 1000, so 1.23456 becomes 1234.56, floors to 1234 and prints
        // "1.234".
        float powValue = (float)Math.pow(10, decimals);
        return String.valueOf((float) (Math.floor(value * powValue) / powValue));
    }

    /**
     * creates a int with a string number
     */
    public static int intValueOfString(String value) {
        // Throws NumberFormatException when value is not a whole number in int range.
        return Integer.valueOf(value);
    }

    /**
     * creates a float with a string.
     */
    public static float floatValueOfString(String value) {
        return Float.valueOf(value);
    }

    /**
     * creates a long with a string number
     */
    public static long longValueOfString(String value) {
        return Long.valueOf(value);
    }

    /**
     * concatenates two strings and returns a new string result of that concatenation.
     */
    static public String concatenate(String v1, String v2) {return v1 + v2;}

    /**
     * this function works as the Android format.
     */
    public static String format(String string,  Object... args) {
        //we check if the string has characters as the ones used in iOS to make them in the android format.
        string = replaceCharacter(string, "%@", "%s");
        // Patterns go through replaceAll, so they are regular expressions; these three contain no
        // special characters.
        string = replaceCharacter(string, "%ld", "%d");
        string = replaceCharacter(string, "%u", "%b");

        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, string, args);
    }

    /**
     * return a vector split by the param charToSplit.
     */
    public static AGArrayList<AGBasicString> split(String string, String charToSplit) {
        // A newline separator becomes a regex that also swallows a preceding carriage return, so
        // CRLF text leaves no trailing "\r".
        if (compareStrings(charToSplit, "\n")) {
            charToSplit = "\\r?\\n";
        }

        AGArrayList<AGBasicString> toReturn = new AGArrayList<>();

        // string must not be null, because compareStrings calls equals on it; an empty string
        // gives an empty list.
        if (!compareStrings(string, "") && string.length() > 0) {
            // charToSplit is a regex, so "." or "|" must be escaped; trailing empty pieces are
            // dropped, so "a,b,," gives two items.
            String[] strings = string.split(charToSplit);

            for (int index = 0; index < strings.length; index++) {

                toReturn.add(new AGBasicString(strings[index]));
            }
        }

        return toReturn;
    }

    /**
     * it removes the occurrences of the sub string "character" (used as a regular expression).
     */
    public static String removeCharacter(String string, String character) {
        // character is a regex, not a literal.
        String toReturn = string.replaceAll(character, "");
        return toReturn;
    }


    /**
     * returns the string resulting of remove [first, last) characters from "string".
     */
    public static String removeCharacters(String string , int first, int last) {
        // Requires 0 <= first <= last <= length; for example "abcdef" with 1 and 3 gives "adef".
        return concatenate(string.substring(0, first), string.substring(last, string.length()));
    }

    /**
     * By default in java 'A' and 'a' are not the same character, so this comparison is case sensitive.
     */
    public static boolean compareStrings(String s1, String s2) {
        // s1 must not be null; a null s2 just yields false.
        return s1.equals(s2);
    }

    /**
     * Returns true if the string "stringWhereWeSearch" contains the string "stringToSearch".
     */
    public static boolean containsString(String stringWhereWeSearch, String stringToSearch) {
        if (stringToSearch != null && stringWhereWeSearch != null) {
            return stringWhereWeSearch.contains(stringToSearch);
        } else {
            return false;
        }
    }

    /**
     * extracts all the digit and minus characters from an string.
     */
    public static String extractNumbers(String string) {
        // Every minus sign is kept wherever it sits, so "a-1b2-" gives "-12-".
        return string.replaceAll("[^0-9-]", "");
    }

    /**
     * makes a cut from a string and return the result.
     */
    public static String cut(String string, int start, int fin) {
        // Only the end is clamped; a negative start or a start past fin still throws.
        fin = fin > string.length() ? string.length() : fin;

        return string.substring(start, fin);
    }

    /**
     * Returns the position of the occurrence number "numero" (starting at 0) of "character" in "string".
     * Returns 0 if it is not found.
     */
    public static int charPosition(String string, String character, int numero) {
        int pos = 0;
        int vecesEncontrado = 0;
        boolean encontrado = false;
        for (int j = 0; j < string.length() - 1 && !encontrado; j++) {
            // Compares one-character substrings, so only a one-character "character" can match;
            // for example "a,b,c" with "," and 1 gives 3.
            if (compareStrings(string.substring(j, j + 1), character)) {
                if (vecesEncontrado == numero) {
                    pos = j;
                    encontrado = true;
                }
                else
                    vecesEncontrado++;
            }
        }
        return pos;
    }

    /**
     * explode a string by another string.
     */
    static public String[] explode(String stringToExplode, String charExploded) {
        return stringToExplode.split(charExploded);
    }

    /**
     * capitalize the first letter of a string.
     */
    static public String capitalize(String value) {
        // Throws on an empty string; only the first character changes case, using the default
        // locale.
        return value.substring(0,1).toUpperCase() + value.substring(1);
    }

    /**
     * put all the letter of a string to minimum.
     */
    static public String minimize(String value) {
        // Uses the device's default locale.
        return value.toLowerCase();
    }

    /**
     * This function works as the string replace function but with filters characters.
     */
    public static String replaceCharacter(String string, String charToReplace, String newChar) {
        // Both arguments use regex rules, so "$" and "\" in newChar are treated specially.
        return string.replaceAll(charToReplace, newChar);
    }

    /**
     * This is used to log the string on adb.
     */
    public static void log(String string,  Object... args){
        // Goes through format, so iOS-style placeholders are converted before logging at error
        // level.
        Log.e("Log", AGBasicString.format(string, args));
    }
}

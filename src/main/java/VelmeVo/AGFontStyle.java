/*
 * Holds one font style's name, size and spacing multipliers, with an int value passed to
 * AGEnumBase. The instances live in GMFont.fonts, and both static lookups return the entry at that
 * position in the array, either by a GMFont constant's value or by a plain index.
 */
package VelmeVo;

import NorleTix.GMFont;

public class AGFontStyle extends AGEnumBase
{
    /**
     * limit comes from the game font list GMFont, not from this class.
     */
    public static final int limit = GMFont.Constants.LIMIT.value;
    
    public String fontName;
    public float fontSize;
    public float heightSeparationRatio;
    public float extraHeightMultiplier;
    public float extraWidthMultiplier;
    public float widthSeparationChracterMultiplier;

    /**
     * Stores each argument as given, with no range checks; v_value goes to the AGEnumBase
     * constructor.
     */
    public AGFontStyle(int v_value, String v_fontName, float v_fontSize, float v_heightSeparationRatio, float v_extraHeightMultiplier, float v_extraWidthMultiplier, float v_widthSeparationChracterMultiplier)
    {
        super(v_value);
        fontName = v_fontName;
        fontSize = v_fontSize;
        heightSeparationRatio = v_heightSeparationRatio;
        extraHeightMultiplier = v_extraHeightMultiplier;
        extraWidthMultiplier = v_extraWidthMultiplier;        
        widthSeparationChracterMultiplier = v_widthSeparationChracterMultiplier;
    }
    
    @Override
    public void release()
    {
        super.release();
    }

    /**
     * Both lookups index GMFont.fonts directly. A number outside 0..limit-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static AGFontStyle get(GMFont.Constants value)
    {
        return GMFont.fonts[value.value];
    }
    
    public static AGFontStyle getByNum(int value)
    {
        return GMFont.fonts[value];
    }    
}

/*
 * A mutable RGBA color with float channels on a 0 to 255 scale, together with a library of named
 * colors in static fields and an enum of color combination names. Instances are built through
 * AGColorMake, then changed in place with set, setValues, add or setAlpha; add clamps every
 * channel, while set and setValues store values as given. applyColorMultiplier scales r, g and b
 * by a factor remembered in a private ratio, so a later call can return to the unscaled values.
 * Named instances are shared objects, so changing one in place changes it for all holders.
 */
package BrabeRix;

import ElveVik.GMColor;

import android.util.Log;

public class AGColor {

	public float r;
	public float g;
	public float b;
	public float a;
	/**
	 * Factor last applied by applyColorMultiplier; r, g and b are stored already multiplied by it.
	 * AGColorMake sets it to 1, whereas the implicit constructor leaves it at 0.
	 */
	private float ratio;

	/**
	 * Component values are read from GMColor static fields when AGColor is initialized and copied
	 * as floats, so later changes to those fields do not reach these instances.
	 */
	public final static AGColor AGColorCentralGradientChangeView = BrabeRix.AGColor.AGColorMake(GMColor.centralGradientChangeView_r, GMColor.centralGradientChangeView_g, GMColor.centralGradientChangeView_b, GMColor.centralGradientChangeView_a);
	public final static AGColor AGColorBorderGradientChangeView = BrabeRix.AGColor.AGColorMake(GMColor.borderGradientChangeView_r, GMColor.borderGradientChangeView_g, GMColor.borderGradientChangeView_b, GMColor.borderGradientChangeView_a);
	/**
	 * final fixes only the reference: each object is shared by every user and stays mutable
	 * through set, setValues, add and applyColorMultiplier.
	 */
	public final static AGColor AGColorBlueDark = BrabeRix.AGColor.AGColorMake(0, 15, 70, 255);
	public final static AGColor AGColorBlackLight = BrabeRix.AGColor.AGColorMake(9, 9, 10, 255);
	public final static AGColor AGColorBlackTransparent = BrabeRix.AGColor.AGColorMake(0, 0, 0, 123);
	public final static AGColor AGColorBlackTransparent25 = BrabeRix.AGColor.AGColorMake(0, 0, 0, 63);
	public final static AGColor AGColorBlackTransparent12 = BrabeRix.AGColor.AGColorMake(0, 0, 0, 31);
	public final static AGColor AGColorTransparent75 = BrabeRix.AGColor.AGColorMake(255, 255, 255, 191);
	public final static AGColor AGColorTransparent50 = BrabeRix.AGColor.AGColorMake(255, 255, 255, 123);
	public final static AGColor AGColorTransparent37 = BrabeRix.AGColor.AGColorMake(255, 255, 255, 95);
	public final static AGColor AGColorTransparent25 = BrabeRix.AGColor.AGColorMake(255, 255, 255, 63);
	public final static AGColor AGColorTransparent12 = BrabeRix.AGColor.AGColorMake(255, 255, 255, 31);
	public final static AGColor AGColorTransparent0 = BrabeRix.AGColor.AGColorMake(255, 255, 255, 0);
	public final static AGColor AGColorWhite = BrabeRix.AGColor.AGColorMake(255, 255, 255, 255);

	public final static AGColor AGColorGreen = BrabeRix.AGColor.AGColorMake(0, 255, 0, 255);
	public final static AGColor AGColorGreenLight = BrabeRix.AGColor.AGColorMake(206, 255, 132, 255);
	public final static AGColor AGColorBlack = BrabeRix.AGColor.AGColorMake(0, 0, 0, 255);

	public final static AGColor AGColorBlue = BrabeRix.AGColor.AGColorMake(0, 0, 255, 255);
	public final static AGColor AGColorBlue_92_151_194 = BrabeRix.AGColor.AGColorMake(92, 151, 194, 255);

	public final static AGColor AGColorRed = BrabeRix.AGColor.AGColorMake(255, 0, 0, 255);
	public final static AGColor AGColorDarkRed = BrabeRix.AGColor.AGColorMake(124, 13, 2, 255);
	public final static AGColor AGColorRedLight = BrabeRix.AGColor.AGColorMake(240, 165, 165, 255);

	public final static AGColor amarilloTenue = BrabeRix.AGColor.AGColorMake(255, 255, 220, 255);
	public final static AGColor amarilloOscuro = BrabeRix.AGColor.AGColorMake(230, 196, 0, 255);

	public final static AGColor AGColorBrown = BrabeRix.AGColor.AGColorMake(190, 123, 58, 255);
	public final static AGColor AGColorBrownLight = BrabeRix.AGColor.AGColorMake(155, 101, 22, 255);
	
	public final static AGColor AGColorCyan = BrabeRix.AGColor.AGColorMake(0, 255, 255, 255);

	public final static AGColor AGColorPink = BrabeRix.AGColor.AGColorMake(251, 160, 227, 255);
	
	public final static AGColor AGColorBlueMid = BrabeRix.AGColor.AGColorMake(0, 160, 255, 255);

	public final static AGColor AGColorGrey = BrabeRix.AGColor.AGColorMake(174, 191, 211, 255);
	public final static AGColor AGColorGrey2 = BrabeRix.AGColor.AGColorMake(134, 151, 171, 255);
	public final static AGColor AGColorDarkGrey = BrabeRix.AGColor.AGColorMake(125, 125, 125, 255);

	public final static AGColor AGColorLila = BrabeRix.AGColor.AGColorMake(153,132, 245, 255);

	public final static AGColor AGColorOrange = BrabeRix.AGColor.AGColorMake(255, 174, 0, 255);

	public final static AGColor AGColorBlueFacebook = BrabeRix.AGColor.AGColorMake(75, 110, 172, 255);

	public final static AGColor blueSky = BrabeRix.AGColor.AGColorMake(89, 205, 231, 255);

	public final static AGColor AGColorYellow = BrabeRix.AGColor.AGColorMake(255, 255, 0, 255);
	public final static AGColor AGColorYellow_253_242_161 = BrabeRix.AGColor.AGColorMake(253, 242, 161, 255);

    /**
     * Unlike the colors above, these fields are not final, so any code can replace them with
     * another instance.
     */
    public static AGColor AGColorBlueCompany = BrabeRix.AGColor.AGColorMake(0, 60, 120, 255);
    public static AGColor AGColorBlueDarkCompany = BrabeRix.AGColor.AGColorMake(0, 20, 50, 255);

    public static AGColor AGColorText = BrabeRix.AGColor.AGColorMake(106, 136, 150, 255);

	/**
	 * Also read from GMColor at class initialization, like the gradient colors.
	 */
	public static AGColor AGColorBlueText = BrabeRix.AGColor.AGColorMake(GMColor.blueTextColor_r, GMColor.blueTextColor_g, GMColor.blueTextColor_b, GMColor.blueTextColor_a);
	public static AGColor AGColorTextBase = BrabeRix.AGColor.AGColorMake(GMColor.textBaseColor_r, GMColor.textBaseColor_g, GMColor.textBaseColor_b, GMColor.textBaseColor_a);

    public static AGColor azulClaro = BrabeRix.AGColor.AGColorMake(10, 100, 225, 255);
    public static AGColor azulOscuro = BrabeRix.AGColor.AGColorMake(1, 50, 133, 255);

	public static AGColor AGColorGrey_109_137_153 = BrabeRix.AGColor.AGColorMake(109, 137, 153, 255);
	public static AGColor AGColorGrey_93_101_111 = BrabeRix.AGColor.AGColorMake(93, 101, 111, 255);

    /**
     * Colors come in groups sharing a prefix, with Text, Stroke and Shadow members; in several
     * groups Stroke and Shadow hold the same values.
     */
    public static AGColor fontBlueCombinationText = BrabeRix.AGColor.AGColorMake(233, 251, 255, 255);
    public static AGColor fontBlueCombinationStroke = BrabeRix.AGColor.AGColorMake(0, 49, 203, 255);
    public static AGColor fontBlueCombinationShadow = BrabeRix.AGColor.AGColorMake(0, 45, 235, 255);

    public static AGColor fontStrongBlueCombinationText = BrabeRix.AGColor.AGColorMake(236, 251, 254, 255);
    public static AGColor fontStrongBlueCombinationStroke = BrabeRix.AGColor.AGColorMake(0, 64, 85, 255);
    public static AGColor fontStrongBlueCombinationShadow = BrabeRix.AGColor.AGColorMake(0, 64, 85, 255);

    public static AGColor fontCyanCombinationText = BrabeRix.AGColor.AGColorMake(233, 250, 251, 255);
    public static AGColor fontCyanCombinationStroke = BrabeRix.AGColor.AGColorMake(33, 150, 193, 255);
    public static AGColor fontCyanCombinationShadow = BrabeRix.AGColor.AGColorMake(33, 150, 193, 255);

    public static AGColor fontGreenCombinationText = BrabeRix.AGColor.AGColorMake(255, 255, 255, 255);
    public static AGColor fontGreenCombinationStroke = BrabeRix.AGColor.AGColorMake(15, 124, 0, 255);
    public static AGColor fontGreenCombinationShadow = BrabeRix.AGColor.AGColorMake(26, 134, 0, 255);

    public static AGColor fontStrongGreenCombinationText = BrabeRix.AGColor.AGColorMake(231, 255, 226, 255);
    public static AGColor fontStrongGreenCombinationStroke = BrabeRix.AGColor.AGColorMake(41, 69, 40, 255);
    public static AGColor fontStrongGreenCombinationShadow = BrabeRix.AGColor.AGColorMake(41, 69, 40, 255);

    public static AGColor fontRedCombinationText = BrabeRix.AGColor.AGColorMake(255, 251, 243, 255);
    public static AGColor fontRedCombinationStroke = BrabeRix.AGColor.AGColorMake(185, 40, 10, 255);
    public static AGColor fontRedCombinationShadow = BrabeRix.AGColor.AGColorMake(200, 65, 35, 255);

    public static AGColor fontStrongRedCombinationText = BrabeRix.AGColor.AGColorMake(255, 249, 243, 255);
    public static AGColor fontStrongRedCombinationStroke = BrabeRix.AGColor.AGColorMake(101, 21, 0, 255);
    public static AGColor fontStrongRedCombinationShadow = BrabeRix.AGColor.AGColorMake(101, 21, 0, 255);

    public static AGColor fontYellowCombinationText = BrabeRix.AGColor.AGColorMake(255, 255, 245, 255);
    public static AGColor fontYellowCombinationStroke = BrabeRix.AGColor.AGColorMake(255, 170, 0, 255);
    public static AGColor fontYellowCombinationShadow = BrabeRix.AGColor.AGColorMake(255, 170, 0, 255);

    public static AGColor fontWhite_BrownCombinationText = BrabeRix.AGColor.AGColorMake(252, 250, 226, 255);
    public static AGColor fontWhite_BrownCombinationStroke = BrabeRix.AGColor.AGColorMake(110, 46, 2, 255);
    public static AGColor fontWhite_BrownCombinationShadow = BrabeRix.AGColor.AGColorMake(110, 46, 2, 255);

    public static AGColor fontGreyCombinationText = BrabeRix.AGColor.AGColorMake(247, 247, 247, 255);
    public static AGColor fontGreyCombinationStroke = BrabeRix.AGColor.AGColorMake(50, 50, 50, 255);
    public static AGColor fontGreyCombinationShadow = BrabeRix.AGColor.AGColorMake(50, 50, 50, 255);

    public static AGColor fontLilacCombinationText = BrabeRix.AGColor.AGColorMake(247, 230, 253, 255);
    public static AGColor fontLilacCombinationStroke = BrabeRix.AGColor.AGColorMake(80, 0, 141, 255);
    public static AGColor fontLilacCombinationShadow = BrabeRix.AGColor.AGColorMake(80, 0, 141, 255);

    /**
     * The NoStroke groups define no Stroke member, and some define only a Shadow.
     */
    public static AGColor fontNoStrokeYellow_BrownCombinationText = BrabeRix.AGColor.AGColorMake(254, 232, 44, 255);
    public static AGColor fontNoStrokeYellow_BrownCombinationShadow = BrabeRix.AGColor.AGColorMake(88, 51, 0, 255);

    public static AGColor fontNoStrokeWhiteBlue_DarkBlueCombinationShadow = BrabeRix.AGColor.AGColorMake(2, 104, 134, 255);

    public static AGColor fontNoStrokeWhite_DarkOrangeShadow = BrabeRix.AGColor.AGColorMake(125, 38, 7, 255);

    public static AGColor fontNoStrokeWhite_MidDarkBlue = BrabeRix.AGColor.AGColorMake(15, 130, 180, 255);



	/**
	 * Null is the first constant, with ordinal 0, and LIMIT the last, so LIMIT.ordinal() is 24,
	 * the number of constants before it, Null included.
	 */
	public enum Constants
	{
		Null,

		CleanBlack,
		CleanGrey_109_137_153,
		CleanGrey_93_101_111,

		NoStrokeYellow_Brown,
		NoStrokeWhiteBlue_DarkBlue,
		NoStrokeWhite_StrongGreen,
		NoStrokeWhite_DarkOrange,
		NoStrokeWhite_MidDarkBlue,
		NoStrokeWhite_DarkRed,


		White,
		White_DarkBlue,
		Blue,
		StrongBlue,
		Cyan,
		Red,
		StrongRed,
		Green,
		StrongGreen,
		Yellow,
		White_Brown,
		Grey,
		Lilac,
		Yellow_Brown,

		LIMIT
	}

	/**
	 * The way to build a color: it sets ratio to 1 so applyColorMultiplier starts from unscaled
	 * channels. Arguments are stored as given, without clamping.
	 */
	public static AGColor AGColorMake(float red, float green, float blue, float alpha)
	{
		AGColor toReturn = new AGColor();
		toReturn.r = red;
		toReturn.g = green;
		toReturn.b = blue;
		toReturn.a = alpha;
		toReturn.ratio = 1;
		return toReturn;
	}

	/**
	 * Copies the four channels but keeps this instance's ratio, so a later applyColorMultiplier
	 * divides the copied channels by this ratio, not the source's.
	 */
	public void set(AGColor v_color)
	{
		r = v_color.r;
		g = v_color.g;
		b = v_color.b;
		a = v_color.a;
	}

	/**
	 * No clamping, and ratio is kept, as in set.
	 */
	public void setValues(float red, float green, float blue, float alpha)
	{
		r = red;
		g = green;
		b = blue;
		a = alpha;
	}

	public void setAlpha(float value)
	{
		a = value;
	}

	/**
	 * Adds each delta and clamps that channel alone to 0..255: r 250 plus 10 gives 255, and g 5
	 * minus 20 gives 0. The raw sum is clamped; ratio plays no part.
	 */
	public void add(float red, float green, float blue, float alpha)
	{
		r += red;
		if(r < 0)
			r = 0;
		else if(r > 255)
			r = 255;

		g += green;
		if(g < 0)
			g = 0;
		else if(g > 255)
			g = 255;

		b += blue;
		if(b < 0)
			b = 0;
		else if(b > 255)
			b = 255;

		// Alpha goes through the accessors but follows the same clamp.
		setAlpha(getAlpha()+alpha);
		if(getAlpha() < 0)
			setAlpha(0);
		else if(getAlpha() > 255)
			setAlpha(255);

	}

	public float getAlpha()
	{
		return a;
	}

	/**
	 * Rescales r, g and b from the current factor to value, so repeated calls do not compound: r
	 * 200 at ratio 1 with value 0.5 becomes 100; calling again with 1 gives 100/0.5*1 = 200. Alpha
	 * is untouched, and ratio must be non-zero for the division.
	 */
	public void applyColorMultiplier(float value)
	{
		// When value equals ratio the channels would not change, so nothing is done.
		if(ratio != value)
		{
			r = r/ratio*value;
			g = g/ratio*value;
			b = b/ratio*value;
			ratio = value;
		}
	}

	/**
	 * Exact float equality on all four channels; ratio is not compared, so two colors match only
	 * if their stored, already scaled channels are identical.
	 */
	public boolean compare(AGColor value)
	{
		return r == value.r && g == value.g && b == value.b && a == value.a;
	}

	/**
	 * Logs at error level under the tag AGColor.
	 */
	public void log()
	{
		Log.e("AGColor", "Red: "+r+", Green: "+g+", Blue: "+b+", Alpha: "+a);
	}
}

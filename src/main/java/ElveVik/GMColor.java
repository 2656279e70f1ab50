package ElveVik;

/**
 * Game colours read by BrabeRix.AGColor while it initializes, on the 0-255 scale of
 * AGColor.AGColorMake. Plain constants, so there is no initialization cycle with AGColor.
 */
public class GMColor {

    /** Centre of the gradient behind the view-change/loading screen. */
    public static final float centralGradientChangeView_r = 40;
    public static final float centralGradientChangeView_g = 150;
    public static final float centralGradientChangeView_b = 230;
    public static final float centralGradientChangeView_a = 255;

    /** Border of the same gradient. */
    public static final float borderGradientChangeView_r = 0;
    public static final float borderGradientChangeView_g = 45;
    public static final float borderGradientChangeView_b = 120;
    public static final float borderGradientChangeView_a = 255;

    /** Description and explanation text (AGColor.AGColorBlueText). */
    public static final float blueTextColor_r = 20;
    public static final float blueTextColor_g = 80;
    public static final float blueTextColor_b = 160;
    public static final float blueTextColor_a = 255;

    /** Base body text (AGColor.AGColorTextBase). */
    public static final float textBaseColor_r = 70;
    public static final float textBaseColor_g = 80;
    public static final float textBaseColor_b = 95;
    public static final float textBaseColor_a = 255;
}

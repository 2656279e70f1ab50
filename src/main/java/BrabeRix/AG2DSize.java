/*
 * Holds a mutable width and height plus scale factors, and scales them in steps that can be
 * undone: changeSize scales both sides together through ratio, while changeHeight and changeWidth
 * scale one side through its own factor. New instances start with every factor at 1.
 */
package BrabeRix;

import android.util.Log;

public class AG2DSize {
    public float width;
    public float height;
    public float ratio;

    public float ratioHeight;
    public float ratioWidth;

    public static AG2DSize AG2DSizeNull = BrabeRix.AG2DSize.AG2DSizeMake(0, 0);

	public AG2DSize(float v_width, float v_height)
	{
		width = v_width;
		height = v_height;
		ratio = 1;

		ratioHeight = 1;
		ratioWidth = 1;

	}

    /**
     * The factors are copied after the factory call because the constructor resets all three to 1.
     */
    public AG2DSize copy()
    {
        AG2DSize toReturn = AG2DSizeMake(width, height);
        toReturn.ratio = ratio;
        toReturn.ratioHeight = ratioHeight;
        toReturn.ratioWidth = ratioWidth;

        return toReturn;
    }

	public void set(AG2DSize v_size)
	{
		width = v_size.width;
		height = v_size.height;
		ratio = v_size.ratio;

		ratioHeight = v_size.ratioHeight;
		ratioWidth = v_size.ratioWidth;
	}

	/**
	 * ratioHeight and ratioWidth are left as they were.
	 */
	public void setValues(float v_width, float v_height, float v_ratio)
	{
		width = v_width;
		height = v_height;
		ratio = v_ratio;
	}

	public void log()
	{
		Log.e("AG2DSize", "Width: "+width+", Height: "+height+",  Ratio: "+ratio);
	}

	public static AG2DSize AG2DSizeMake(float v_width, float v_height)
	{
		AG2DSize toReturn = new AG2DSize(v_width, v_height);
		return toReturn;
	}

	/**
	 * Treats width/ratio as the unscaled base, so the result stays base times (ratio+modifRatio):
	 * width 100, ratio 1, modifRatio 0.5 gives 150 and ratio 1.5; then -0.5 gives 150-150/1.5*0.5
	 * = 100 and ratio 1. ratio must be non-zero.
	 */
	public static void changeSize(AG2DSize size, float modifRatio)
	{
		size.width += size.width/size.ratio*modifRatio;
		size.height += size.height/size.ratio*modifRatio;
		size.ratio += modifRatio;
	}

    public static void changeHeight(AG2DSize size, float modifRatio)
    {
        size.height += size.height/size.ratioHeight*modifRatio;
        size.ratioHeight += modifRatio;
    }

    public static void changeWidth(AG2DSize size, float modifRatio)
    {
        size.width += size.width/size.ratioWidth*modifRatio;
        size.ratioWidth += modifRatio;
    }

}

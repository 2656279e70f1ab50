/*
 * Static font-style table indexed by the nested Constants ordinals, each style given a family
 * name, a size and four numeric settings. The last entry is keyed by LIMIT and has an empty name
 * and size 0.
 */
package NorleTix;

import VelmeVo.AGFontStyle;

public class GMFont {

	public static AGFontStyle[] fonts =
		{
			new AGFontStyle(Constants.Foo.value,"Titan One",30,1.1f ,.06f,.1f,-1.5f),
			new AGFontStyle(Constants.Helvetica.value,"arial",29,1.0f ,.06f,.1f,-1.5f),
			new AGFontStyle(Constants.LIMIT.value,"",0,1.0f ,.06f,.1f,-1.5f)
		};

	public enum Constants
	{
		Foo,
		Helvetica,
		LIMIT;
		public int value;

		Constants() {
			value = ordinal();
		}
	}


}

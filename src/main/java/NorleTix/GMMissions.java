/*
 * Mission table holding only a placeholder Null entry, which sits at Constants ordinal 0.
 */
package NorleTix;

import DalteNex.AGMission;

public class GMMissions {


	public static AGMission[] missions =
	{
		new AGMission(Constants.Null.value,0,"","",0)
	};

	public enum Constants
	{
		Null,
		LIMIT;
		public int value;

		Constants() {
			value = ordinal();
		}
	}

	

}

/*
 * Game music registry whose numbering continues after the base AGMusic range. Each Constants value
 * is its ordinal plus AGMusic.limit, and the lookups subtract that offset to index gameMusic,
 * which is empty.
 */
package NorleTix;

import VelmeVo.AGMusic;

public class GMMusic extends AGMusic
{
	/**
	 * Evaluates to 0, since LIMIT has ordinal 0.
	 */
	public final static int limit = Constants.LIMIT.value - AGMusic.limit;
	public static GMMusic[] gameMusic =
	{
	};

	public GMMusic(int v_value, String v_name, boolean v_loop, int v_identifier) {
		super(v_value, v_name, v_loop, v_identifier);
	}

	public static GMMusic get(Constants value)
	{
		return gameMusic[value.value - AGMusic.limit];
	}

	public static GMMusic getByValue(int value)
	{
		return gameMusic[value - AGMusic.limit];
	}


	public enum Constants
	{
		LIMIT;

		public int value;
		Constants() {
			value = ordinal() + AGMusic.limit;
		}
	}
}

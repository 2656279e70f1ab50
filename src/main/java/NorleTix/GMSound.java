/*
 * Game sound table offset after the base AGSound range. InicioPartida gets the value AGSound.limit
 * and sits at index 0 of gameSounds, and the lookups subtract AGSound.limit to reach it. limit is
 * 1, the number of game sounds.
 */
package NorleTix;

import VelmeVo.AGSound;

public class GMSound extends AGSound
{

	public final static int limit = Constants.LIMIT.value - AGSound.limit;
	public static GMSound[] gameSounds = {
		new GMSound(Constants.InicioPartida.value, "start_play", 1),
	};



	public GMSound(int v_value, String v_name, int v_repeticiones)
	{
		super(v_value, v_name, v_repeticiones);
	}





	@Override
	public void release() {

		super.release();

	}



	public enum Constants
	{
		InicioPartida,

		LIMIT;

		public int value;
		Constants() {
			value =   ordinal() + AGSound.limit;
		}
	}

	public static GMSound get(Constants value)
	{
		return gameSounds[value.value - AGSound.limit];
	}

	/**
	 * Takes the global sound value, not an array index; passing 0 gives a negative index unless
	 * AGSound.limit is 0.
	 */
	public static GMSound getByNum(int value)
	{
		return gameSounds[value  - AGSound.limit];
	}

}

/*
 * Game-specific position relations numbered after the base AGRelationPosition range; lookups
 * subtract that offset to index gamePositionRelations, which is empty. copy builds a new instance
 * with the same value and then lets init copy the base state, so any state this class adds must be
 * copied in init. fixRelationPosition resolves the value to a Constants entry and has only a
 * default branch, so it changes nothing.
 */
package NorleTix;

import TorlaNix.AGElement;

import SolroVel.AGRelationPosition;

public class GMRelationPosition extends AGRelationPosition
{
	public final static int limit = Constants.LIMIT.value - AGRelationPosition.limit;
	public static GMRelationPosition[] gamePositionRelations =
	{

	};

	public GMRelationPosition( int v_value)
	{
		super(v_value);
	}

	@Override
	public void release() {

		super.release();

	}

	@Override
	public GMRelationPosition copy() {
		// The value goes in through the constructor, because init only copies state through the
		// base-class init.
		GMRelationPosition toReturn = new GMRelationPosition(value);
		toReturn.init(this);
		return toReturn;
	}

	public void init(GMRelationPosition toCopy)
	{
		super.init(toCopy);

	}


	public enum Constants
	{
		LIMIT;
		public int value;

		Constants() {
			value = ordinal() + AGRelationPosition.limit;
		}

		public static Constants get(int value) throws IllegalArgumentException {
			try{
				return Constants.values()[value - AGRelationPosition.limit];
			}catch (ArrayIndexOutOfBoundsException e)
			{
				throw new IllegalArgumentException("Unknown enum GMRelationPosition.Constants :" + value);
			}
		}

	}

	public static GMRelationPosition get(Constants value)
	{
		return gamePositionRelations[value.value  - AGRelationPosition.limit];
	}

	public static GMRelationPosition getByNum(int value)
	{
		return gamePositionRelations[value  - AGRelationPosition.limit];
	}

	@Override
	public void fixRelationPosition(float lastWidth, float newWidth, float lastHeight, float newHeight, AGElement element) {
		// Throws IllegalArgumentException for a value outside the game range, even though no
		// branch acts on the result.
		Constants lcon = Constants.get(this.value);
		switch (lcon) {


			default:
				break;
		}
	}

}

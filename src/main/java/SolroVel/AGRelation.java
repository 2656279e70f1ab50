/*
 * Extends an integer enum value with a scaling factor and a clamping range, used by the position
 * and size relations, and adds a generic numeric comparison. Users take the factor from
 * multiplierPointer when it is set, or 1 otherwise, multiply it by multiplier, and clamp it with
 * checkLimits to [limitMin, limitMax].
 */
package SolroVel;

import AGBasics.AGNumber;

import VelmeVo.AGEnumBase;

public class AGRelation extends AGEnumBase
{
    public AGNumber<Float> multiplierPointer = null;
    public float multiplier = 1f;

    public float limitMax = 10f;
    public float limitMin = -10f;

    /**
     * These are comparison kinds for cumpleCondicionNumber and are separate from the int value
     * held by the base class.
     */
    public enum Constants
    {
        Less,
        LessOrEqual,
        Equal,
        MoreOrEqual,
        More
    }

    @Override
    public void release()
    {
        this.multiplierPointer = null;
        super.release();
    }

    @Override
    public AGRelation copy()
    {
        AGRelation toReturn =  new AGRelation(this.value);
        toReturn.init(this);
        return toReturn;
    }

    public void init(AGRelation toCopy)
    {
        super.init(toCopy);

        this.set(toCopy);
    }

    /**
     * Only the multiplierPointer reference is copied, so the copy and its source read the same
     * AGNumber.
     */
    public void set(final AGRelation value)
    {
        super.set(value);
        this.multiplierPointer = value.multiplierPointer;
        this.multiplier = value.multiplier;
        this.limitMax = value.limitMax;
        this.limitMin = value.limitMin;
    }

    public AGRelation(int v_value)
    {
        super(v_value);
    }

    /**
     * With the default limits, 12 gives 10 and -15 gives -10. If limitMin exceeds limitMax, the
     * second test wins and limitMin is returned.
     */
    public float checkLimits(float value)
    {
        float retVal = value;
        if (retVal > this.limitMax)
        {
            retVal = this.limitMax;
        }
        if (retVal < this.limitMin)
        {
            retVal = this.limitMin;
        }
        return retVal;
    }

    /**
     * condition is the left operand and both values are compared as floats: Less with 2 and 5
     * tests 2 < 5 and returns true. A null conditionType matches no branch and returns false.
     */
    public static <T extends Number>  boolean cumpleCondicionNumber(T condition, T conditioned, Constants conditionType)
    {
        boolean retVal = false;
        if (conditionType == Constants.Less && condition.floatValue() < conditioned.floatValue())
        {
            retVal = true;
        }
        if (conditionType == Constants.LessOrEqual && condition.floatValue() <= conditioned.floatValue())
        {
            retVal = true;
        }
        if (conditionType == Constants.Equal && condition.floatValue() == conditioned.floatValue())
        {
            retVal = true;
        }
        if (conditionType == Constants.MoreOrEqual && condition.floatValue() >= conditioned.floatValue())
        {
            retVal = true;
        }
        if (conditionType == Constants.More && condition.floatValue() > conditioned.floatValue())
        {
            retVal = true;
        }
        return retVal;
    }
}

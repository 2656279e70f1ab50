package QualeLin;

import AGBasics.AGNumber;

import GarraRel.AGTemplateFunctions;

import QuasaRix.AGMath;

import BrataTo.AGTime;

/**
 This class provides functionality for the numbers that are printed as text. It provides:
 1.- printing decimals numbers changing to the wanted decimals number
 2.- preText: a string that goes before that number.
 3.- append: a string that goes after that number
 4.- stringWhenValueIs0: a string used when value is 0
 5.- the own string of this object, used when changeWhenTimeIs0 is true and value is 0 or less
 6.- value can be set as infinite
 */
public class AGBasicStringNumber<T extends Number> extends AGBasicString {
    //param
    AGNumber<T> refNumber;

    //time
    public boolean isTimeNumber;
    /**
     * When true and the value is 0 or negative, this object's own text is shown instead of the
     * number.
     */
    public boolean changeWhenTimeIs0;
    public boolean twoValues; //we can print the time as 2:06 or 2:06:15
    public boolean letters; //we can print the time as2m 30s or 2:30:00

    //transform
    public int decimals;

    //decorations
    public AGBasicString append;
    public AGBasicString preText;
    public AGBasicString stringWhenValueIs0;

    //constructors, init, copy, release
    public AGBasicStringNumber(AGNumber<T> v_refNumber) {
        super(null);
        refNumber = v_refNumber;

        isTimeNumber = false;
        changeWhenTimeIs0 = false;

        decimals = 0;
        twoValues = false;
        letters = false;

        // A null text in a decoration means it is unused; get() checks each one for null.
        append = new AGBasicString(null);
        preText = new AGBasicString(null);
        stringWhenValueIs0 = new AGBasicString(null);
    }

    public void release() {
        refNumber = null;

        // The decorations are owned and deleted; refNumber is shared, so it is only dropped.
        AGTemplateFunctions.Delete(append);
        AGTemplateFunctions.Delete(preText);
        AGTemplateFunctions.Delete(stringWhenValueIs0);
    }

    public AGBasicStringNumber<T> copy() {
        // The copy points at the same AGNumber. init does not carry twoValues, letters or the
        // decorations, so these start at their defaults.
        AGBasicStringNumber<T> toReturn = new AGBasicStringNumber<>(refNumber);
        toReturn.init(this);
        return toReturn;
    }

    public void init(AGBasicStringNumber<T> value) {
        super.init(value);

        isTimeNumber = value.isTimeNumber;
        changeWhenTimeIs0 = value.changeWhenTimeIs0;

        decimals = value.decimals;
    }

    public void setChangeWhenTimeIs0(String value) {
        changeWhenTimeIs0 = true;
        set(value);
    }

    //getters, setters
    public String get() {
        String retVal;

        // Unlimited overrides every other rule except preText.
        if (refNumber.isUnlimited) {
            retVal = "\u221e";
        }
        else {
            if (changeWhenTimeIs0 && refNumber.get().floatValue() <= 0) {
                retVal = super.get();
            }
            else {
                if (isTimeNumber) {
                    // Seconds are rounded first; append is not added to time strings.
                    retVal = AGTime.convertSecondsInTimeStringVariable(AGMath.roundd(refNumber.get().floatValue()), twoValues, letters);
                }
                else {

                    if (append.get() != null) {
                        if (decimals > 0) {
                            retVal = AGBasicString.concatenate(AGBasicString.stringValueOfFloatWithDecimals(refNumber.get().floatValue(), decimals), append.get());
                        }
                        else {
                            // With no decimals, longValue truncates, so 2.9 shows "2".
                            retVal = AGBasicString.concatenate(AGBasicString.stringValueOfLong(refNumber.get().longValue()), append.get());
                        }
                    }
                    else {
                        if (decimals > 0) {
                            retVal = AGBasicString.stringValueOfFloatWithDecimals(refNumber.get().floatValue(), decimals);
                        }
                        else {
                            retVal = AGBasicString.stringValueOfLong(refNumber.get().longValue());
                        }
                    }
                }
            }

            // Applies only to an exact 0 and overrides the time string and the changeWhenTimeIs0
            // text alike.
            if (stringWhenValueIs0.get() != null && refNumber.get().floatValue() == 0) {
                retVal = stringWhenValueIs0.get();
            }
        }

        // preText is added in every case, even in front of the infinity sign.
        if (preText.get() != null) {
            retVal = AGBasicString.concatenate(preText.get(), retVal);
        }

        return retVal;
    }
}

/*
 * Draws its text only while a shared counter sits in a range once score gating is on; otherwise it
 * draws exactly like AGText. setDrawAtScore supplies the counter and lower bound,
 * setDrawAtScoreMax adds an optional exclusive upper bound, and drawText checks both on every
 * call.
 */
package QualeLin;

import AGBasics.AGNumber;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

public class AGTextSpecial extends AGText {
    public boolean drawAtScore;

    AGNumber<Long> partition;
    long partitioner;
    long partitionerMax;

    //constructors, init, copy
    public AGTextSpecial(AG2DPoint v_center, AG2DSize textArea, String v_text) {
        super(v_center, textArea, v_text);

        drawAtScore = false;
        partition = null;
        partitioner = 0;
        // -1 means no upper bound; any value above -1 turns on the max check.
        partitionerMax = -1;
    }

    public AGTextSpecial copy() {
        AGTextSpecial toReturn = new AGTextSpecial(shape.center.copy(), shape.size.copy(), text.get());
        toReturn.init(this);
        return toReturn;
    }

    /**
     * Only AGText state is carried over, so a copy starts with gating off.
     */
    public void init(AGTextSpecial value) {
        super.init(value);
    }

    //draw
    @Override
    public void drawText() {
        if (drawAtScore) {
            boolean secondCondition = true;

            // Example: partitioner 100 and max 200 draw while the counter is 100 through 199.
            if (partitionerMax > -1) {
                if (partition.get() >= partitionerMax) {
                    secondCondition = false;
                }
            }


            if (partition.get() >= partitioner && secondCondition) {
                super.drawText();
            }
        }
        else {
            super.drawText();
        }
    }

    //utils
    public void setDrawAtScore(AGNumber<Long> v_partition, long v_partitioner) {
        drawAtScore = true;
        partition = v_partition;
        partitioner = v_partitioner;
    }

    public void setDrawAtScoreMax(long max) {
        partitionerMax = max;
    }
}

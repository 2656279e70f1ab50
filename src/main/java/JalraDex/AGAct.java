/*
 * A generic action: it holds an objective, a wait-for-finish flag, two float values and an
 * optional request. Its overrides expose and change those values, and copy() clones them.
 */
package JalraDex;

import VelmeVo.AGBasicObjective;

import DallaTix.AGFBRequest;

public class AGAct extends AGActBasic
{
    public AGFBRequest request = null;
    public float v;
    public float v2;
    /**
     * Returned by waitForFinish().
     */
    boolean waitToFinish;

    public AGAct(AGBasicObjective v_objective,
                 boolean v_wait, float v_v, float v_v2)
    {
        super(v_objective);
        v = v_v;
        v2 = v_v2;
        waitToFinish = v_wait;
    }

    @Override
    public void release()
    {
        super.release();

        request = null;
    }

    @Override
    public AGAct copy()
    {
        // The constructor arguments copy the objective, flag and floats. init then brings over the
        // request and whatever AGActBasic.init copies.
        AGAct toReturn = new AGAct((AGBasicObjective) objective, waitToFinish, v, v2);

        toReturn.init(this);

        return toReturn;
    }

    public void init(AGAct value)
    {
        super.init(value);
        // Only the reference is copied, so the copy and the original point at the same request.
        request = value.request;
    }

    @Override
    public float value() { return v; }
    @Override
    public float value2() { return v2; }
    @Override
    public boolean waitForFinish() { return waitToFinish; }
    @Override
    public void setValue(float v_v) { v = v_v; }
    @Override
    public void setValue2(float v_v) { v2 = v_v; }
}

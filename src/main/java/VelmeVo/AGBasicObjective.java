/*
 * Base objective holding a type value and two flags; activityObjective runs logging only when the
 * activity's log flag is set, while the base isFinished always reports false and log does nothing.
 */
package VelmeVo;

import TorlaNix.AGElement;

import JalraDex.AGActBasic;

public class AGBasicObjective extends AGEnumBase
{
    public boolean agEngineObjective;
    public boolean directFinish;
    
    public AGBasicObjective(int v_value, boolean v_agEngineObjective, boolean v_directFinish)
    {
        super(v_value);
        agEngineObjective = v_agEngineObjective;
        directFinish = v_directFinish;
    }
    
    @Override
    public void release()
    {
        super.release();
    }
    
    public void activityObjective(AGActBasic act, AGElement element)
    {
        if(act.log) log(act, element);
    }

    public boolean isFinished(AGActBasic act, AGElement element)
    {
        return false;
    }

    public void log(AGActBasic act, AGElement element)
    {

    }
    
}

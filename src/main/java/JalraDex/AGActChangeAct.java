/*
 * Wraps another act for the ChangeActivity objective, or for ChangeActivityInverse when inverse is
 * true, and hands it to objectives through getNewActivity. The wrapped act is owned: release
 * deletes it and getNewActivity returns copies, so copy gives the new act its own instance.
 */
package JalraDex;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

public class AGActChangeAct extends AGAct
{
    private AGActBasic newActivity;
    
    public AGActChangeAct(AGActBasic activity, boolean inverse)
    {
        super(AGObjective.get(AGObjective.Constants.ChangeActivity), false, 0, 0);
        newActivity = activity;
        
        if(inverse)
        {
            setObjective(AGObjective.get(AGObjective.Constants.ChangeActivityInverse));
        }
    }
    
    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(newActivity);
        super.release();
    }
    @Override
    public AGActChangeAct copy()
    {
        boolean inverse = false;
        // The inverse flag is not stored, so it is recovered here from the objective.
        if(objective.value == AGObjective.Constants.ChangeActivityInverse.value)
        {
            inverse=true;
        }
        AGActChangeAct toReturn = new AGActChangeAct(this.getNewActivity(),inverse);
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGActChangeAct value)
    {
        super.init(value);
    }
    
    @Override
    public AGActBasic getNewActivity()
    {
        return newActivity.copy();
    }
}

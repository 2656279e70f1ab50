/*
 * Carries a color for an objective chosen by the caller and returns it from getColor in place of
 * the white default. copy passes the same objective, wait flag and color to a new act before init
 * copies the inherited state.
 */
package JalraDex;

import VelmeVo.AGBasicObjective;

import BrabeRix.AGColor;

public class AGActChangeColor extends AGAct
{
    public AGColor color;
    
    public AGActChangeColor(AGBasicObjective objective, boolean wait, AGColor newColor)
    {
        super(objective,wait,0,0);
        
        this.color = newColor;
    }
    @Override
    public void release()
    {
        
    }
    @Override
    public AGActChangeColor copy()
    {
        AGActChangeColor toReturn = new AGActChangeColor((AGBasicObjective)this.objective, this.waitToFinish, this.color);
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGActChangeColor value)
    {
        super.init(value);
    }
    
    @Override
    public AGColor getColor()
    {
        return this.color;
    }
}

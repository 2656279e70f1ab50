/*
 * Carries a size for the SizeReferenced objective, returned by getSize, and passes the multiplier
 * up to AGAct. copy rebuilds the act from the same size, v and wait flag, so the size object is
 * shared between copies.
 */
package JalraDex;

import VelmeVo.AGObjective;

import BrabeRix.AG2DSize;

public class AGActChangeSize extends AGAct
{    
    AG2DSize size;
    
    public AGActChangeSize(AG2DSize newSize, float multiplier, boolean wait)
    {
        super(AGObjective.get(AGObjective.Constants.SizeReferenced), wait, multiplier, 0);
        size = newSize;
    }
    
    @Override
    public AGActChangeSize copy()
    {
        AGActChangeSize toReturn = new AGActChangeSize(this.size,this.v, this.waitToFinish);
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGActChangeSize value)
    {
        super.init(value);
    }
    
    @Override
    public AG2DSize getSize()
    {
        return this.size;
    }
}

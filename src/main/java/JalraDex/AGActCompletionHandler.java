/*
 * Carries a SoldeLin_2 handler for the objective of the same name and returns it from getHandler.
 * Copies share the same handler, and release only drops the reference without deleting it.
 */
package JalraDex;

import SoldeLin.SoldeLin_2;

import VelmeVo.AGObjective;

public class AGActCompletionHandler extends AGActBasic
{
    protected SoldeLin_2 handler;
    
    public AGActCompletionHandler(SoldeLin_2 newHandler)
    {
        super(AGObjective.get(AGObjective.Constants.SoldeLin));
        
        this.handler = newHandler;
    }
    @Override
    public void release()
    {
        this.handler = null;
        super.release();
    }
    @Override
    public AGActCompletionHandler copy()
    {
        AGActCompletionHandler toReturn = new AGActCompletionHandler(this.handler);
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGActCompletionHandler value)
    {
        super.init(value);
    }
    
    @Override
    public SoldeLin_2 getHandler()
    {
        return this.handler;
    }
}

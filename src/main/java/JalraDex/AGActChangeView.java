/*
 * Carries a view for the GoToMenu objective and owns it: release deletes it, while copy and
 * getView hand out copies of the view so each holder can delete its own.
 */
package JalraDex;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import TeltaTo.AGView;

public class AGActChangeView extends AGActBasic
{
    AGView newView;
    
    public AGActChangeView(AGView view)
    {
        super(AGObjective.get(AGObjective.Constants.GoToMenu));
        
        newView = view;
    }
    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(this.newView);
        super.release();
    }
    @Override
    public AGActChangeView copy()
    {
        AGActChangeView toReturn = new AGActChangeView(this.newView.copy());
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGActChangeView value)
    {
        super.init(value);
    }
    
    @Override
    public AGView getView()
    {
        return this.newView.copy();
    }
}

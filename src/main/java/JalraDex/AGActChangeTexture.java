/*
 * Sets the inherited tex for the ChangeTexture objective, which reads it through getTexCoords.
 * Copies share the same texture object, and release leaves it alone because the base release never
 * touches tex.
 */
package JalraDex;

import VelmeVo.AGObjective;

import BrabeRix.AG2DRectTexture;

public class AGActChangeTexture extends AGActBasic
{
    public AGActChangeTexture(AG2DRectTexture newTex)
    {
        super(AGObjective.get(AGObjective.Constants.ChangeTexture));
        tex=newTex;
    }
    
    @Override
    public AGActChangeTexture copy()
    {
        AGActChangeTexture toReturn = new AGActChangeTexture(this.tex);
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGActChangeTexture value)
    {
        super.init(value);
    }
}

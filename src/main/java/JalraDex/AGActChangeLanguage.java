/*
 * Carries a language for the SetLanguage objective and returns it from getIdioma instead of the
 * shared selected language. Copies share the same AGIdioma, and release only drops the reference
 * after the superclass release.
 */
package JalraDex;

import VelmeVo.AGIdioma;
import VelmeVo.AGObjective;

public class AGActChangeLanguage extends AGAct
{
    
    public AGIdioma idioma;
    
    public AGActChangeLanguage(AGIdioma newIdioma)
    {
        super(AGObjective.get(AGObjective.Constants.SetLanguage), false, 0, 0);
        this.idioma = newIdioma;
    }
    @Override
    public void release()
    {
        super.release();
        this.idioma = null;
    }
    @Override
    public AGActChangeLanguage copy()
    {
        AGActChangeLanguage toReturn = new AGActChangeLanguage(this.idioma);
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGActChangeLanguage value)
    {
        super.init(value);
    }
    
    @Override
    public AGIdioma getIdioma()
    {
        return this.idioma;
    }
}

package JalraDex;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import QualeLin.AGBasicString;

/**
 * Text for the ChangeText objective. text is owned and deleted in release. interchangeText is
 * optional, and null when unset. A copy shares both strings with the act it was copied from.
 */
public class AGActChangeText extends AGAct
{
    public AGBasicString text;
    public AGBasicString interchangeText;
    
    public AGActChangeText(String newText)
    {
        super(AGObjective.get(AGObjective.Constants.ChangeText), false, 0, 0);
        text = new AGBasicString(newText);
        interchangeText = null;
    }
    
    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(text);
        if(interchangeText != null)
        {
            AGTemplateFunctions.Delete(this.interchangeText);
        }
        super.release();
    }
    @Override
    public AGActChangeText copy()
    {
        // init points the copy at this act's two strings: a tap runs a queued copy
        // (AGActComposed.applyModifierExtern), and the swap it makes must reach this act too.
        AGActChangeText toReturn = new AGActChangeText(this.text.get());
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGActChangeText value)
    {
        super.init(value);
        
        this.text = value.text;
        this.interchangeText = value.interchangeText;
    }
    
    @Override
    public AGBasicString getString()
    {
        return text;
    }
    
    @Override
    public AGBasicString getInterchangeString()
    {
        return this.interchangeText;
    }
    
    /**
     * The string is stored without copying, and the previous one is not deleted. release deletes
     * whichever string is held at that time.
     */
    @Override
    public void setString(AGBasicString str)
    {
        this.text = str;
    }
    
    @Override
    public void setInterchangeString(AGBasicString str)
    {
        this.interchangeText = str;
    }
}

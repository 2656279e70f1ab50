/*
 * Adds an owned string key to the base value object: release deletes the key, and copy builds a
 * fresh key from the current text, so the copy and the original each hold their own key object.
 */
package VelmeVo;

import GarraRel.AGTemplateFunctions;

import QualeLin.AGBasicString;

public class AGEnumBaseWithKey extends AGEnumBase
{
    public AGBasicString key;
    
    public AGEnumBaseWithKey(int v_value, String v_key)
    {
        super(v_value);
        key = new AGBasicString(v_key);
    }
    
    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(key);
        super.release();
    }
    
    @Override
    public AGEnumBaseWithKey copy()
    {
        AGEnumBaseWithKey toReturn = new AGEnumBaseWithKey(value, key.get());
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGEnumBaseWithKey toCopy)
    {
        super.init(toCopy);
    }
}

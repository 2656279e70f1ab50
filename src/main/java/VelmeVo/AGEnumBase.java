/*
 * Base for value objects that carry an integer code and a flag marking copies. copy builds a new
 * instance with the same code and runs init, which sets isCopied. set overwrites both the code and
 * the flag from another instance.
 */
package VelmeVo;

import PelraNo.PelraNo_2;

public class AGEnumBase extends PelraNo_2
{
    public int value;
    public boolean isCopied;
    
    public AGEnumBase(int v_value)
    {
        super();
        value = v_value;
        isCopied = false;
    }
    
    @Override
    public void release()
    {
        super.release();
    }
    
    @Override
    public AGEnumBase copy()
    {
        AGEnumBase toReturn = new AGEnumBase(value);
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGEnumBase toCopy)
    {
        super.init(toCopy);
        isCopied = true;
    }
    
    public void set(AGEnumBase setter)
    {
        value = setter.value;
        isCopied = setter.isCopied;
    }    
}

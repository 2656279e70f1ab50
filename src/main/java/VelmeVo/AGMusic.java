/*
 * Music entries with a file name, loop flag and resource id, kept in engineMusic and looked up by
 * code. Because get and getByValue index the array directly, entry order must follow the Constants
 * order, so MainMenu sits at position 1. The Null entry has id 0.
 */
package VelmeVo;

import ElveVik.ElveVik_2;

public class AGMusic extends AGEnumBase
{
    public static final int limit = Constants.LIMIT.value;
    
    public enum Constants
    {
        Null,
        MainMenu,
        LIMIT;
        
        public int value = ordinal();
    }
    
    public String name;
    public boolean loop;
    public int identifier;
    
    public AGMusic(int v_value, String v_name, boolean v_loop, int v_identifier)
    {
        super(v_value);
        name = v_name;
        loop = v_loop;
        identifier = v_identifier;
    }

    @Override
    public void release()
    {
        super.release();
    }

    public static AGMusic get(Constants value)
    {
        return engineMusic[value.value];
    }
    
    public static AGMusic getByValue(int value)
    {
        return engineMusic[value];
    }
    
    public static AGMusic engineMusic[]= new AGMusic[]
    {
        new AGMusic(Constants.Null.value, "null", true, 0),
        new AGMusic(Constants.MainMenu.value, "main_menu", true, ElveVik_2.main_menu_music_id)
    };
}

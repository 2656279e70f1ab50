/*
 * Sound effect entries, each wrapping a RevolverSound loaded from its name plus ".ogg", kept in
 * engineSounds and looked up by code. playSound plays only when the sound manager's effects switch
 * is on, and playSoundMusic only when its music switch is on. The Null entry has no sound, so
 * playing or stopping it does nothing.
 */
package VelmeVo;

import RalnoLix.AG;

import AGSoundManager.RevolverSound;

import QualeLin.AGBasicString;

public class AGSound extends AGEnumBase
{
    public static final int limit = Constants.LIMIT.value;
    
    public enum Constants
    {
        Null,
        PopupClick,
        PopupCancel,
        LIMIT;
        
        public int value = ordinal();
    }
    
    
    public String name;
    public int repeticiones;
    public RevolverSound sound;
    
    public AGSound(int v_value, String v_name, int v_repeticiones)
    {
        super(v_value);
        name = v_name;
        repeticiones = v_repeticiones;
        sound = null;
        if(value!=Constants.Null.value)
        {
            // For example, PopupClick loads popup_click.ogg and passes 3 as the repetition count
            // to RevolverSound.
            sound = new RevolverSound(AGBasicString.concatenate(name, ".ogg"), repeticiones);
        }
    }

    @Override
    public void release()
    {
        if(sound!=null) sound.release();
        super.release();
    }
    
    public static AGSound get(Constants value)
    {
        return engineSounds[value.value];
    }
    
    public static AGSound getByNum(int value)
    {
        return engineSounds[value];
    }
    
    public void playSound()
    {
        if(AG.EM().SM().sfxStatus)
        {
            if(sound!=null) sound.playSound();
        }
    }

    public void playSoundMusic()
    {
        if(AG.EM().SM().musicStatus)
        {
            if(sound!=null) sound.playSound();
        }
    }    
    
    public void stop()
    {
        if(sound!=null) sound.stopAll();
    }
    
    /**
     * Order must follow Constants, since the lookups index this array by code.
     */
    public static AGSound engineSounds[] = new AGSound[]
    {
       new AGSound(Constants.Null.value, "", 1),
       new AGSound(Constants.PopupClick.value, "popup_click", 3),
       new AGSound(Constants.PopupCancel.value, "popup_cancel", 3)
    };    
}

package AGSoundManager;

import RalnoLix.AG;

import VelmeVo.AGMusic;
import VelmeVo.AGSound;

import NorleTix.GMSound;

import ZaltaZa.AGInformationManager;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * Sound effects through one SoundPool, music through a MediaPlayer. The switches are saved on the
 * device. Music is driven from the GL thread and from the UI thread (onPause/onResume), so the
 * music methods are synchronized.
 */
public class AGSoundManager_2
{
    static final String sfxStatusKey = "soundSfxStatus";
    static final String musicStatusKey = "soundMusicStatus";
    /** Voices played at once; the copies of every sound (3 + 3 + 1) fit. */
    static final int maxStreams = 8;

    public boolean sfxStatus;
    public boolean musicStatus;
    /** True while a video ad plays, so that playMusic (e.g. from onResume) stays silent. */
    public boolean stoppedByAd = false;

    SoundPool pool = null;
    AGMusic music = null;
    MediaPlayer player = null;

    public AGSoundManager_2()
    {
        sfxStatus = AGInformationManager.getBoolean(sfxStatusKey, true);
        musicStatus = AGInformationManager.getBoolean(musicStatusKey, true);
    }

    /** Loads every sound effect and starts the main menu music. */
    public void initialUpdateLoad()
    {
        pool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        load(AGSound.engineSounds);
        load(GMSound.gameSounds);
        setMusic(AGMusic.get(AGMusic.Constants.MainMenu));
    }

    void load(AGSound[] sounds)
    {
        for (int i = 0; i < sounds.length; i++)
        {
            if (sounds[i].sound != null)
                sounds[i].sound.load(pool);
        }
    }

    /** Sound does not depend on the GL context, so there is nothing to reload. */
    public void reload()
    {
    }

    public void soundSfxStatus()
    {
        sfxStatus = !sfxStatus;
        AGInformationManager.saveBoolean(sfxStatusKey, sfxStatus);
    }

    public void soundMusicStatus()
    {
        musicStatus = !musicStatus;
        AGInformationManager.saveBoolean(musicStatusKey, musicStatus);
        if (musicStatus)
            playMusic();
        else
            stopMusic();
    }

    /** Switches to the track m (identifier 0 is silence) and plays it if music is allowed. */
    public synchronized void setMusic(AGMusic m)
    {
        if (m == music)
            return;
        if (player != null)
        {
            player.release();
            player = null;
        }
        music = m;
        if (m.identifier != 0)
        {
            // create answers null when the track cannot be read.
            player = MediaPlayer.create(AG.context, m.identifier);
            if (player != null)
                player.setLooping(m.loop);
        }
        playMusic();
    }

    public synchronized void playMusic()
    {
        if (musicStatus && !stoppedByAd && player != null && !player.isPlaying())
            player.start();
    }

    /** Pauses the music, so the next playMusic resumes it where it stopped. */
    public synchronized void stopMusic()
    {
        if (player != null && player.isPlaying())
            player.pause();
    }

    public synchronized void release()
    {
        if (player != null)
        {
            player.release();
            player = null;
        }
        music = null;
        release(AGSound.engineSounds);
        release(GMSound.gameSounds);
        if (pool != null)
        {
            pool.release();
            pool = null;
        }
    }

    void release(AGSound[] sounds)
    {
        for (int i = 0; i < sounds.length; i++)
        {
            if (sounds[i].sound != null)
                sounds[i].sound.release();
        }
    }
}

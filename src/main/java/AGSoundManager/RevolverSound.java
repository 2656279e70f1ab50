package AGSoundManager;

import RalnoLix.AG;

import QualeLin.AGBasicString;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;

/**
 * One sound effect with a number of voices (copies). Each playSound uses the next voice in turn
 * and stops what that voice was still playing, so at most copies plays of it overlap.
 * It is built inside static initialisers, so the constructor only records the file; load() reads
 * it from the assets once the sound manager's SoundPool exists. Played from the GL and UI threads.
 */
public class RevolverSound
{
    String file;
    int[] streams;
    int next = 0;
    SoundPool pool = null;
    /** 0 while not loaded. */
    int soundId = 0;

    public RevolverSound(String v_file, int copies)
    {
        file = v_file;
        streams = new int[copies];
    }

    synchronized void load(SoundPool v_pool)
    {
        pool = v_pool;
        // SoundPool keeps its own copy of the descriptor, so this one is closed at once.
        try (AssetFileDescriptor descriptor = AG.context.getAssets().openFd(file))
        {
            soundId = pool.load(descriptor, 1);
        }
        catch (IOException e)
        {
            AGBasicString.log("Sound %@ not found", file);
        }
    }

    public synchronized void playSound()
    {
        if (soundId != 0)
        {
            if (streams[next] != 0)
                pool.stop(streams[next]);
            streams[next] = pool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            next = (next + 1) % streams.length;
        }
    }

    public synchronized void stopAll()
    {
        for (int i = 0; i < streams.length; i++)
        {
            if (streams[i] != 0)
            {
                pool.stop(streams[i]);
                streams[i] = 0;
            }
        }
    }

    public synchronized void release()
    {
        stopAll();
        if (soundId != 0)
            pool.unload(soundId);
        soundId = 0;
        pool = null;
    }
}

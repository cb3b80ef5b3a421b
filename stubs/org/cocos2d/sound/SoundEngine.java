/*
 * Stand-in for the cocos2d-android engine, which no registry serves: it makes no sound, but keeps
 * what plays by raw resource id. A sound is loaded from the context's resources the first time it
 * plays; a sound already loaded plays again without a context.
 */
package org.cocos2d.sound;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import android.content.Context;

public class SoundEngine {
    private static final SoundEngine engine = new SoundEngine();

    /** Raw resource ids of the sounds loaded. */
    private final Set<Integer> playing = new HashSet<Integer>();

    public static SoundEngine sharedEngine() {
        return engine;
    }

    public void playSound(Context context, int resId, boolean loop) {
        if (!playing.contains(resId)) {
            try (InputStream in = context.getResources().openRawResource(resId)) {
                in.read();
            } catch (IOException e) {
                throw new IllegalStateException("cannot load sound " + resId, e);
            }
        }
        playing.add(resId);
    }

    public void realesAllSounds() {
        playing.clear();
    }
}

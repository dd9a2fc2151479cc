/*
 * Keeps one process-wide SoundPool holding the click sound, built lazily by init and reused by
 * every later call. play calls init first, and both are synchronized on the class, so concurrent
 * first calls build one pool.
 */
package com.vellalix.wordsearch.wordgame.game;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.vellalix.wordsearch.R;

/**
 * Loads the game's sounds once and plays them by resource id.
 */
public class SoundManager {

    private static SoundPool soundPool;
    private static final SparseIntArray soundIds = new SparseIntArray();

    public static synchronized void init(Context context) {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        soundIds.put(R.raw.click, soundPool.load(context.getApplicationContext(), R.raw.click, 1));
    }

    public static synchronized void play(Context context, int resId) {
        init(context);
        // A resource id never loaded reads as 0 from the SparseIntArray, and the check then plays
        // nothing.
        int soundId = soundIds.get(resId);
        if (soundId != 0) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}

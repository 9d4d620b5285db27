/*
 * Shares one looping MediaPlayer across all screens through a static field, so any activity can
 * resume or pause the same track. The first successful start builds and prepares the player, every
 * later start only resumes it, and stop never releases it.
 */
package com.rentavik.wordle;

import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * The application: holds the background music that the screens share. The player is made once
 * from the URL stored under "gameMusic"; stopping pauses it and keeps it.
 */
public class MainApplication extends Application {
    public static MediaPlayer backgroundMusic;

    public static void startBackgroundMusic(Context context) {
        try {
            if (backgroundMusic == null) {
                String url = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("gameMusic", "");
                // With no URL the field stays null, so a later call builds the player once the
                // preference has been set.
                if (url.equals("")) {
                    return;
                }
                backgroundMusic = new MediaPlayer();
                backgroundMusic.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build());
                backgroundMusic.setDataSource(url);
                backgroundMusic.setLooping(true);
                backgroundMusic.prepare();
            }
            // Skips start when the track is already playing, so repeated calls from several
            // screens do not disturb it.
            if (!backgroundMusic.isPlaying()) {
                backgroundMusic.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopBackgroundMusic() {
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.pause();
        }
    }
}

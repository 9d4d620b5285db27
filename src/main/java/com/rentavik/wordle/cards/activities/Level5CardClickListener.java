/*
 * Handles a tap on TextHomeActivity's five-letter card. It plays a tap sound from a MediaPlayer
 * released on completion and parses non-empty 'homeData' into a JSONObject. It then posts
 * Level5CardTapRunnable with this listener after 50 ms and bounces level5Card.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import memory.games.kids.brain.teaser.R;

import org.json.JSONObject;

public final class Level5CardClickListener implements View.OnClickListener {
    public final TextHomeActivity homeActivity;

    public Level5CardClickListener(TextHomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            MediaPlayer player = MediaPlayer.create(homeActivity, R.raw.tap);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject cardDataObj = null;
            SharedPreferences prefs = homeActivity.prefs;
            if (!prefs.getString("homeData", "").equals("")) {
                // Parsing runs before scheduling, so malformed 'homeData' throws and the catch
                // skips both the runnable and the bounce; empty data skips only the parse.
                cardDataObj = new JSONObject(homeActivity.getSharedPreferences(homeActivity.getPackageName(), Context.MODE_PRIVATE).getString("homeData", ""));
            }

            new android.os.Handler().postDelayed(new Level5CardTapRunnable(this), 50);

            Animation anim = AnimationUtils.loadAnimation(homeActivity, R.anim.bounce_anim);
            homeActivity.level5Card.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

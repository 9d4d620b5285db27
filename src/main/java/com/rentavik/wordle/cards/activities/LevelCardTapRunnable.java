/*
 * Shared body of the per-level runnables: the level string serves both as the key into the cached
 * JSON and as the "level" extra.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Intent;

import org.json.JSONObject;

/**
 * Runs 50 ms after a tap on a level card (Level4/5/6CardTapRunnable, one a level). It opens
 * TextFindActivity with the level ("four", "five" or "six") and that word array of "homeData" as
 * levelData.
 */
public class LevelCardTapRunnable implements Runnable {
    public final TextHomeActivity homeActivity;
    public final String level;

    public LevelCardTapRunnable(TextHomeActivity homeActivity, String level) {
        this.homeActivity = homeActivity;
        this.level = level;
    }

    @Override
    public final void run() {
        try {
            // With nothing cached, the default "" makes the JSONObject constructor throw, so no
            // screen opens.
            JSONObject cardDataObj = new JSONObject(homeActivity.prefs.getString("homeData", ""));
            Intent intent = new Intent(homeActivity, TextFindActivity.class);
            intent.putExtra("level", level);
            // A level key missing from homeData also throws here, before startActivity, and is
            // caught below.
            intent.putExtra("levelData", cardDataObj.getJSONArray(level).toString());
            homeActivity.backPressed = true;
            homeActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

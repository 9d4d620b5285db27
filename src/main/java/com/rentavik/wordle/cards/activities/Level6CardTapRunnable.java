package com.rentavik.wordle.cards.activities;

import android.content.Intent;

import org.json.JSONObject;

/**
 * Runs 50 ms after a tap on the 6-letter card. It opens TextFindActivity with level "six" and the
 * "six" word array of "homeData" as levelData.
 */
public final class Level6CardTapRunnable implements Runnable {
    public final Level6CardClickListener clickListener;

    public Level6CardTapRunnable(Level6CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        try {
            TextHomeActivity homeActivity = clickListener.homeActivity;
            JSONObject cardDataObj = new JSONObject(homeActivity.prefs.getString("homeData", ""));
            Intent intent = new Intent(homeActivity, TextFindActivity.class);
            intent.putExtra("level", "six");
            intent.putExtra("levelData", cardDataObj.getJSONArray("six").toString());
            homeActivity.backPressed = true;
            homeActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.rentavik.wordle.cards.activities;

import android.content.Intent;

import org.json.JSONObject;

/**
 * Runs 50 ms after a tap on the 5-letter card. It opens TextFindActivity with level "five" and the
 * "five" word array of "homeData" as levelData.
 */
public final class Level5CardTapRunnable implements Runnable {
    public final Level5CardClickListener clickListener;

    public Level5CardTapRunnable(Level5CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        try {
            TextHomeActivity homeActivity = clickListener.homeActivity;
            JSONObject cardDataObj = new JSONObject(homeActivity.prefs.getString("homeData", ""));
            Intent intent = new Intent(homeActivity, TextFindActivity.class);
            intent.putExtra("level", "five");
            intent.putExtra("levelData", cardDataObj.getJSONArray("five").toString());
            homeActivity.backPressed = true;
            homeActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.rentavik.wordle.cards.activities;

import android.content.Intent;

import org.json.JSONObject;

/**
 * Runs 50 ms after a tap on the 4-letter card. It opens TextFindActivity with level "four" and the
 * "four" word array of "homeData" as levelData.
 */
public final class Level4CardTapRunnable implements Runnable {
    public final Level4CardClickListener clickListener;

    public Level4CardTapRunnable(Level4CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        try {
            TextHomeActivity homeActivity = clickListener.homeActivity;
            JSONObject cardDataObj = new JSONObject(homeActivity.prefs.getString("homeData", ""));
            Intent intent = new Intent(homeActivity, TextFindActivity.class);
            intent.putExtra("level", "four");
            intent.putExtra("levelData", cardDataObj.getJSONArray("four").toString());
            homeActivity.backPressed = true;
            homeActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

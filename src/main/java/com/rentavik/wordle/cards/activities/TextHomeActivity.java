/*
 * Landscape, fullscreen activity showing the 4, 5 and 6 letter cards from the fragment_guess_flip
 * layout. The cards stay behind a progress bar unless the 'homeData' preference is non-empty. The
 * back button plays a tap sound and goes back, and the card taps go to the Level*CardClickListener
 * classes, which read prefs and the card fields from this activity. The backPressed flag links
 * onBackPressed, onResume and onStop, so leaving by back keeps the app music playing while any
 * other stop ends it.
 */
package com.rentavik.wordle.cards.activities;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rentavik.wordle.MainApplication;

import memory.games.kids.brain.teaser.R;

import api.ApiClient;

public class TextHomeActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    public TextView level4Card, level5Card, level6Card;
    public ImageView backButton;
    public ProgressBar progressBar;
    public ConstraintLayout cardsLayout;

    /**
     * true when leaving by back or to a level, so onStop leaves the app music running. onResume
     * resets it to false.
     */
    public boolean backPressed = false;

    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_guess_flip);
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new ApiClient(this);
        // Must be set before any card tap, because the level listeners read homeActivity.prefs
        // directly.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        level4Card = findViewById(R.id.level4Card);
        level5Card = findViewById(R.id.level5Card);
        level6Card = findViewById(R.id.level6Card);
        backButton = findViewById(R.id.backButton);
        progressBar = findViewById(R.id.progressBar);
        cardsLayout = findViewById(R.id.cardsLayout);

        try {
            // Each label is the digit, a newline and the localized letters string; a missing
            // resource throws on the first card and leaves the later ones unlabeled.
            level4Card.setText("4\n" + getResources().getString(R.string.letters));
            level5Card.setText("5\n" + getResources().getString(R.string.letters));
            level6Card.setText("6\n" + getResources().getString(R.string.letters));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Only a non-empty stored value swaps the progress bar for the cards; an absent key reads
        // as empty.
        if (!prefs.getString("homeData", "").equals("")) {
            progressBar.setVisibility(View.GONE);
            cardsLayout.setVisibility(View.VISIBLE);
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MediaPlayer player = MediaPlayer.create(TextHomeActivity.this, R.raw.tap);
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Set here and again inside onBackPressed; either way onStop then leaves the
                    // music running.
                    backPressed=true;
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        level4Card.setOnClickListener(new Level4CardClickListener(this));
        level5Card.setOnClickListener(new Level5CardClickListener(this));
        level6Card.setOnClickListener(new Level6CardClickListener(this));

    }

    public void onResume() {
        super.onResume();
        try {
            // Removes the bounce animation the level listeners start, so the cards show at rest on
            // return.
            level4Card.clearAnimation();
            level5Card.clearAnimation();
            level6Card.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            backPressed=false;
            // Music starts only if it is not already playing, so returning from a screen that kept
            // it running does not restart it; if backgroundMusic is null the call throws, the
            // catch absorbs it and no start happens.
            if(!MainApplication.backgroundMusic.isPlaying()){
                MainApplication.startBackgroundMusic(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void onStop() {
        super.onStop();
        try {
            // backPressed is false for stops not caused by back, such as the Home key, so those
            // stop the app-wide music.
            if (!backPressed) {
                MainApplication.stopBackgroundMusic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

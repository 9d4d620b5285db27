/*
 * Handles a tap on the card at index 0: it plays the tap sound, shows the card and compares its
 * letter with the next letter of targetWord. A right letter is appended to guessedLetters. Once
 * that list equals targetLetters, every card is disabled, progress rises, and success and
 * round-end runnables are posted. A wrong letter disables every card and posts fail, reset and
 * flip-back runnables. All state lives on the shared TextFindActivity.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import memory.games.kids.brain.teaser.R;

/**
 * Tap handler for card 0. A tap always turns the card face up first. Its letter is then checked
 * against the next expected letter of targetWord.
 */
public final class LetterCardOneClickListener implements View.OnClickListener {
    /**
     * Shared by all six card listeners, so guessedLetters and progress carry across taps on
     * different cards.
     */
    public final TextFindActivity activity;

    public LetterCardOneClickListener(final TextFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Kept in its own try, so a failing MediaPlayer.create or start never stops the flip and
        // the letter check below.
        try {
            // The previous tap player is released before a new one is made, so repeated taps do
            // not leave players open.
            if (this.activity.tapSound != null) {
                this.activity.tapSound.release();
            }
            this.activity.tapSound = MediaPlayer.create(this.activity, R.raw.tap);
            this.activity.tapSound.start();
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
        // The expected letter is targetWord.charAt(guessedLetters.size()); after two right taps,
        // for example, this card must hold charAt(2).
        this.activity.flipCardToFace(0);
        // The card must hold the next letter of the word
        if (this.activity.shuffledLetters.get(0).equals("" + this.activity.targetWord.charAt(this.activity.guessedLetters.size()))) {
            try {
                new Handler().postDelayed(new CardOneScaleRunnable(this), 700L);
            }
            catch (Exception e3) {
                e3.printStackTrace();
            }
            // Acceptance depends only on the letter. When the word repeats a letter, any card
            // holding it counts once.
            final ArrayList<String> guessedLetters = this.activity.guessedLetters;
            // Adding at index size() appends, which keeps the taken letters in tap order.
            guessedLetters.add(guessedLetters.size(), this.activity.shuffledLetters.get(0));
            // A card taken for a letter is not taken again until the word starts over.
            v.setEnabled(false);
            Log.d("gawjttt", "checkNumber: " + this.activity.guessedLetters.toString());
            Log.d("gawjttt", "imageNumber: " + this.activity.shuffledLetters.toString());
            // List equality means the word is complete only when every letter matches in order.
            if (this.activity.guessedLetters.equals(this.activity.targetLetters)) {
                this.activity.disableCards();
                final TextFindActivity activity = this.activity;
                // Example: 45000 + 3000 is not below 45000, so progress becomes 45100.
                if (activity.progress + 3000 < activity.maxProgress) {
                    // Example: progress 6000 with maxProgress 10000 becomes 9000.
                    activity.progress += 3000;
                }
                else {
                    activity.progress = activity.maxProgress + 100;
                }
                // Success feedback runs at 900 ms, after this tap's 700 ms scale post, and the
                // round-end post runs at 2000 ms.
                new Handler().postDelayed(new CardOneSuccessRunnable(this), 900L);
                Log.d("wordsize", "progressVal: " + this.activity.progress);
                Log.d("gawjttt", "has no zero: " + this.activity.guessedLetters);
                new Handler().postDelayed(new CardOneRoundEndRunnable(this), 2000L);
            }
        }
        else {
            // All cards are blocked at once. The fail feedback follows at 700 ms, then the posts
            // at 1000 ms and 3000 ms run.
            this.activity.disableCards();
            // guessedLetters is not cleared in this branch, so the letters already taken stay in
            // it while these posts run.
            new Handler().postDelayed(new CardOneFailRunnable(this), 700L);
            new Handler().postDelayed(new CardOneResetRunnable(this), 1000L);
            new Handler().postDelayed(new CardOneFlipBackRunnable(this), 3000L);
        }
    }
}

/*
 * Plays R.raw.tap and finishes the activity hosting the fragment, each step in its own try, so a
 * failing sound never keeps the screen open.
 */
package listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.rentavik.wordle.cards.GuessFlipFragment;

import memory.games.kids.brain.teaser.R;

/**
 * Back button of the level picker: plays the tap sound and finishes the host.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final GuessFlipFragment fragment;

    public BackButtonClickListener(GuessFlipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MediaPlayer player = MediaPlayer.create(fragment.getActivity(), R.raw.tap);
            // The player frees itself when playback ends.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // getActivity() returns null once the fragment is detached; the exception from calling
            // finish on it is caught.
            fragment.getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles a tap on a level card in three steps: it plays a one-shot tap sound, bounces the card,
 * and swaps the picker for WordMatchFragment. The new fragment gets the level key and that level's
 * word array, read from the activity's private preferences. The sound has its own try block, so a
 * sound that fails to play never stops the game from opening. The bounce and the swap share the
 * second block, so a failure in either one leaves the picker on screen.
 */
package listeners;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rentavik.wordle.cards.GuessFlipFragment;

import app.cardgame.WordMatchFragment;

import memory.games.kids.brain.teaser.R;

import org.json.JSONObject;

/**
 * Tap on a level card (Level4/5/6ClickListener, one a level): play the tap sound, bounce the card
 * and replace the picker with WordMatchFragment, given the level ("four", "five" or "six") and
 * that word array of "homeData".
 */
public class LevelClickListener implements View.OnClickListener {
    public final GuessFlipFragment fragment;
    public final View card;
    public final String level;

    public LevelClickListener(GuessFlipFragment fragment, View card, String level) {
        this.fragment = fragment;
        this.card = card;
        this.level = level;
    }

    @Override
    public final void onClick(View v) {
        try {
            MediaPlayer player = MediaPlayer.create(fragment.getActivity(), R.raw.tap);
            // Each tap creates its own player, and releasing it on completion keeps repeated taps
            // from holding native players.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Animation anim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.bounce_anim);
            card.startAnimation(anim);

            // Missing or unreadable "homeData" throws here, and the picker stays.
            JSONObject homeData = new JSONObject(fragment.getActivity().getSharedPreferences(fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).getString("homeData", ""));
            Bundle bundle = new Bundle();
            bundle.putString("level", level);
            // getJSONArray throws when homeData has no array under this key. For example, a stored
            // {"four":[...]} with a tap at level "six" opens nothing.
            bundle.putString("levelData", homeData.getJSONArray(level).toString());
            WordMatchFragment wordMatchFragment = new WordMatchFragment();
            wordMatchFragment.setArguments(bundle);
            // replace swaps the picker out of fragment_container, and no back-stack entry is added
            // here.
            fragment.getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, wordMatchFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

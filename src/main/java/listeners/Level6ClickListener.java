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
 * Tap on the 6-letter card: play the tap sound, bounce the card and replace the picker with
 * WordMatchFragment, given level "six" and the "six" word array of "homeData".
 */
public final class Level6ClickListener implements View.OnClickListener {
    public final GuessFlipFragment fragment;

    public Level6ClickListener(GuessFlipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MediaPlayer player = MediaPlayer.create(fragment.getActivity(), R.raw.tap);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Animation anim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.bounce_anim);
            fragment.level6Card.startAnimation(anim);

            // Missing or unreadable "homeData" throws here, and the picker stays.
            JSONObject homeData = new JSONObject(fragment.getActivity().getSharedPreferences(fragment.getActivity().getPackageName(), Context.MODE_PRIVATE).getString("homeData", ""));
            Bundle bundle = new Bundle();
            bundle.putString("level", "six");
            bundle.putString("levelData", homeData.getJSONArray("six").toString());
            WordMatchFragment wordMatchFragment = new WordMatchFragment();
            wordMatchFragment.setArguments(bundle);
            fragment.getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, wordMatchFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows the popup: run makes popupLayout and popupOverlay visible, then plays the push_up_in
 * animation on popupLayout, loaded with the FiveLetter as context.
 */
package app.tiles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rentavik.wordle.FiveLetter;

import memory.games.kids.brain.teaser.R;

public final class ShowBoardTask2 implements Runnable {
    public final FiveLetter letter;

    public ShowBoardTask2(FiveLetter fiveLetter) {
        this.letter = fiveLetter;
    }

    @Override
    public final void run() {
        FiveLetter fiveLetter = this.letter;
        // Only popupLayout is animated, and it is made visible first so that the animation can be
        // seen.
        fiveLetter.popupLayout.setVisibility(View.VISIBLE);
        fiveLetter.popupOverlay.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(fiveLetter, R.anim.push_up_in);
        fiveLetter.popupLayout.startAnimation(loadAnimation);
    }
}

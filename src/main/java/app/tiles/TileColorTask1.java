/*
 * Colours tile row5Tile5 after a guess. run retargets the passed animator to that tile and starts
 * it, then compares row5Letters at index with answerLetters to set a green, yellow or grey
 * background at once.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import androidx.core.content.res.ResourcesCompat;

import com.rentavik.wordle.FiveLetter;

import memory.games.kids.brain.teaser.R;

public final class TileColorTask1 implements Runnable {
    public final FiveLetter letter;
    public final ObjectAnimator animator;
    public final int index;

    public TileColorTask1(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        this.letter = fiveLetter;
        this.animator = objectAnimator;
        this.index = i;
    }

    @Override
    public final void run() {
        FiveLetter fiveLetter = this.letter;
        ObjectAnimator objectAnimator = this.animator;
        int i = this.index;
        objectAnimator.setTarget(fiveLetter.row5Tile5);
        objectAnimator.start();
        // A letter missing from answerLetters skips both branches and ends grey. get throws
        // IndexOutOfBoundsException if index is outside either list.
        if (fiveLetter.answerLetters.contains(fiveLetter.row5Letters.get(i))) {
            // Example: a guessed A at index 2, with the answer holding A only at index 0, gives
            // contains true but equals false, so the tile turns yellow.
            if (fiveLetter.answerLetters.get(i).equals(fiveLetter.row5Letters.get(i))) {
                fiveLetter.row5Tile5.setBackground(ResourcesCompat.getDrawable(fiveLetter.getResources(), R.drawable.green_square, null));
                return;
            } else {
                fiveLetter.row5Tile5.setBackground(ResourcesCompat.getDrawable(fiveLetter.getResources(), R.drawable.yellow_square, null));
                return;
            }
        }
        fiveLetter.row5Tile5.setBackground(ResourcesCompat.getDrawable(fiveLetter.getResources(), R.drawable.grey_square, null));
    }
}

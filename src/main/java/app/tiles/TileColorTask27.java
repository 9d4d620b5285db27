/*
 * enterRow creates it for row 5 with index 0 and the first flip animator, and posts it with no
 * delay.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row5Tile1 from the row5Letters entry at index.
 */
public final class TileColorTask27 extends TileColorTask {
    public TileColorTask27(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row5Tile1, fiveLetter.row5Letters);
    }
}

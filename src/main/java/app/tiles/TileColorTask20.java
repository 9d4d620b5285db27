/*
 * enterRow creates it for row 3 with index 3 and the fourth flip animator, and posts it 900 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row3Tile4 from the row3Letters entry at index.
 */
public final class TileColorTask20 extends TileColorTask {
    public TileColorTask20(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row3Tile4, fiveLetter.row3Letters);
    }
}

/*
 * enterRow creates it for row 5 with index 1 and the second flip animator, and posts it 300 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row5Tile2 from the row5Letters entry at index.
 */
public final class TileColorTask28 extends TileColorTask {
    public TileColorTask28(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row5Tile2, fiveLetter.row5Letters);
    }
}

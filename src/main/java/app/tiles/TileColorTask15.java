/*
 * enterRow creates it for row 1 with index 1 and the second flip animator, and posts it 300 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row1Tile2 from the row1Letters entry at index.
 */
public final class TileColorTask15 extends TileColorTask {
    public TileColorTask15(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row1Tile2, fiveLetter.row1Letters);
    }
}

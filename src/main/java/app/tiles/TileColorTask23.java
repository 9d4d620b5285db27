/*
 * enterRow creates it for row 4 with index 1 and the second flip animator, and posts it 300 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row4Tile2 from the row4Letters entry at index.
 */
public final class TileColorTask23 extends TileColorTask {
    public TileColorTask23(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row4Tile2, fiveLetter.row4Letters);
    }
}

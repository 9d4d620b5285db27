/*
 * enterRow creates it for row 1 with index 2 and the third flip animator, and posts it 600 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row1Tile3 from the row1Letters entry at index.
 */
public final class TileColorTask16 extends TileColorTask {
    public TileColorTask16(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row1Tile3, fiveLetter.row1Letters);
    }
}

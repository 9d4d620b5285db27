/*
 * enterRow creates it for row 5 with index 3 and the fourth flip animator, and posts it 900 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row5Tile4 from the row5Letters entry at index.
 */
public final class TileColorTask30 extends TileColorTask {
    public TileColorTask30(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row5Tile4, fiveLetter.row5Letters);
    }
}

/*
 * enterRow creates it for row 1 with index 4 and the fifth flip animator, and posts it 1200 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row1Tile5 from the row1Letters entry at index.
 */
public final class TileColorTask18 extends TileColorTask {
    public TileColorTask18(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row1Tile5, fiveLetter.row1Letters);
    }
}

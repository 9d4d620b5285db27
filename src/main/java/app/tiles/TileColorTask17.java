/*
 * enterRow creates it for row 1 with index 3 and the fourth flip animator, and posts it 900 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row1Tile4 from the row1Letters entry at index.
 */
public final class TileColorTask17 extends TileColorTask {
    public TileColorTask17(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row1Tile4, fiveLetter.row1Letters);
    }
}

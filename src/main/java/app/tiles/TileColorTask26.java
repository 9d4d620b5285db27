/*
 * enterRow creates it for row 4 with index 4 and the fifth flip animator, and posts it 1200 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row4Tile5 from the row4Letters entry at index.
 */
public final class TileColorTask26 extends TileColorTask {
    public TileColorTask26(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row4Tile5, fiveLetter.row4Letters);
    }
}

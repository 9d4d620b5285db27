/*
 * enterRow creates it for row 3 with index 4 and the fifth flip animator, and posts it 1200 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row3Tile5 from the row3Letters entry at index.
 */
public final class TileColorTask21 extends TileColorTask {
    public TileColorTask21(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row3Tile5, fiveLetter.row3Letters);
    }
}

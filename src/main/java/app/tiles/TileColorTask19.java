/*
 * enterRow creates it for row 3 with index 2 and the third flip animator, and posts it 600 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row3Tile3 from the row3Letters entry at index.
 */
public final class TileColorTask19 extends TileColorTask {
    public TileColorTask19(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row3Tile3, fiveLetter.row3Letters);
    }
}

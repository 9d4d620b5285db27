/*
 * enterRow creates it for row 4 with index 2 and the third flip animator, and posts it 600 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row4Tile3 from the row4Letters entry at index.
 */
public final class TileColorTask24 extends TileColorTask {
    public TileColorTask24(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row4Tile3, fiveLetter.row4Letters);
    }
}

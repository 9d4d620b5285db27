/*
 * enterRow creates it for row 4 with index 3 and the fourth flip animator, and posts it 900 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row4Tile4 from the row4Letters entry at index.
 */
public final class TileColorTask25 extends TileColorTask {
    public TileColorTask25(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row4Tile4, fiveLetter.row4Letters);
    }
}

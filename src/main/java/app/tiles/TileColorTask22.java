/*
 * enterRow creates it for row 4 with index 0 and the first flip animator, and posts it with no
 * delay.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row4Tile1 from the row4Letters entry at index.
 */
public final class TileColorTask22 extends TileColorTask {
    public TileColorTask22(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row4Tile1, fiveLetter.row4Letters);
    }
}

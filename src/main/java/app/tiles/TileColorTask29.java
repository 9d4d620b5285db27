/*
 * enterRow creates it for row 5 with index 2 and the third flip animator, and posts it 600 ms
 * after Enter.
 */
package app.tiles;

import android.animation.ObjectAnimator;

import com.rentavik.wordle.FiveLetter;

/**
 * Colours the fixed tile row5Tile3 from the row5Letters entry at index.
 */
public final class TileColorTask29 extends TileColorTask {
    public TileColorTask29(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        super(fiveLetter, objectAnimator, i, fiveLetter.row5Tile3, fiveLetter.row5Letters);
    }
}

/*
 * Colours one tile of the five-letter board while its row is revealed. FiveLetter.enterRow posts
 * one instance per tile at 300 ms steps, and each instance holds the row's letter list, that
 * tile's TextView and the flip animator built for it. run() aims the animator at the tile, starts
 * it and sets a green, yellow or grey square by comparing the row's letter at index with
 * answerLetters.
 */
package app.tiles;

import android.animation.ObjectAnimator;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.rentavik.wordle.FiveLetter;

import java.util.ArrayList;

import memory.games.kids.brain.teaser.R;

/**
 * Colours one fixed tile from its row's letter at index (TileColorTask15-30, one subclass a tile);
 * index must be valid in both letter lists or get throws.
 */
public class TileColorTask implements Runnable {
    public final FiveLetter letter;
    public final ObjectAnimator animator;
    public final int index;
    public final TextView tile;
    public final ArrayList<String> rowLetters;

    public TileColorTask(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i, TextView tile, ArrayList<String> rowLetters) {
        this.letter = fiveLetter;
        this.animator = objectAnimator;
        this.index = i;
        this.tile = tile;
        this.rowLetters = rowLetters;
    }

    @Override
    public final void run() {
        FiveLetter fiveLetter = this.letter;
        ObjectAnimator objectAnimator = this.animator;
        int i = this.index;
        // The animation starts first, and the background changes at once rather than when it ends.
        objectAnimator.setTarget(tile);
        objectAnimator.start();
        // Answer CRANE, index 1: R gives green, N yellow, Z grey.
        if (fiveLetter.answerLetters.contains(rowLetters.get(i))) {
            if (fiveLetter.answerLetters.get(i).equals(rowLetters.get(i))) {
                tile.setBackground(ResourcesCompat.getDrawable(fiveLetter.getResources(), R.drawable.green_square, null));
                return;
            } else {
                tile.setBackground(ResourcesCompat.getDrawable(fiveLetter.getResources(), R.drawable.yellow_square, null));
                return;
            }
        }
        tile.setBackground(ResourcesCompat.getDrawable(fiveLetter.getResources(), R.drawable.grey_square, null));
    }
}

/*
 * Passes the fragment, its level4Card view and the level key "four" to the LevelClickListener
 * constructor.
 */
package listeners;

import com.rentavik.wordle.cards.GuessFlipFragment;

/**
 * Tap on the 4-letter card: opens WordMatchFragment with level "four".
 */
public final class Level4ClickListener extends LevelClickListener {
    public Level4ClickListener(GuessFlipFragment fragment) {
        super(fragment, fragment.level4Card, "four");
    }
}

/*
 * Binds GuessFlipFragment's six-letter card to LevelClickListener, which reads the "six" word
 * array from homeData on a tap.
 */
package listeners;

import com.rentavik.wordle.cards.GuessFlipFragment;

/**
 * Tap on the 6-letter card: opens WordMatchFragment with level "six".
 */
public final class Level6ClickListener extends LevelClickListener {
    public Level6ClickListener(GuessFlipFragment fragment) {
        super(fragment, fragment.level6Card, "six");
    }
}

/*
 * Binds GuessFlipFragment's five-letter card to the shared tap handling in LevelClickListener, so
 * a tap reads the "five" word array.
 */
package listeners;

import com.rentavik.wordle.cards.GuessFlipFragment;

/**
 * Tap on the 5-letter card: opens WordMatchFragment with level "five".
 */
public final class Level5ClickListener extends LevelClickListener {
    public Level5ClickListener(GuessFlipFragment fragment) {
        super(fragment, fragment.level5Card, "five");
    }
}

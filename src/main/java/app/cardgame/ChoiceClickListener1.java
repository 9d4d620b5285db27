/*
 * Binds the shared tap logic to slot 1, index 1 of shuffledLetters.
 */
package app.cardgame;

/**
 * Handles taps on the letter card in slot 1.
 */
public final class ChoiceClickListener1 extends ChoiceClickListener {
    public ChoiceClickListener1(WordMatchFragment game) {
        super(game, 1);
    }
}

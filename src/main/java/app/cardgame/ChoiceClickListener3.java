/*
 * Binds the shared tap logic to slot 3, index 3 of shuffledLetters.
 */
package app.cardgame;

/**
 * Handles taps on the letter card in slot 3.
 */
public final class ChoiceClickListener3 extends ChoiceClickListener {
    public ChoiceClickListener3(WordMatchFragment game) {
        super(game, 3);
    }
}

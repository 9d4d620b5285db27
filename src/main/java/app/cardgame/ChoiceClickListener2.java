/*
 * Binds the shared tap logic to slot 2, index 2 of shuffledLetters.
 */
package app.cardgame;

/**
 * Handles taps on the letter card in slot 2.
 */
public final class ChoiceClickListener2 extends ChoiceClickListener {
    public ChoiceClickListener2(WordMatchFragment game) {
        super(game, 2);
    }
}

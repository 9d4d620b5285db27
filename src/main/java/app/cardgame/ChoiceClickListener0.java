/*
 * Binds the shared tap logic to slot 0, index 0 of shuffledLetters.
 */
package app.cardgame;

/**
 * Handles taps on the letter card in slot 0.
 */
public final class ChoiceClickListener0 extends ChoiceClickListener {
    public ChoiceClickListener0(WordMatchFragment game) {
        super(game, 0);
    }
}

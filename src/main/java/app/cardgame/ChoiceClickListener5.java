package app.cardgame;

/**
 * Handles taps on the letter card in slot 5.
 */
public final class ChoiceClickListener5 extends ChoiceClickListener {
    public ChoiceClickListener5(WordMatchFragment game) {
        super(game, 5);
    }
}

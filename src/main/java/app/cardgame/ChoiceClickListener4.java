package app.cardgame;

/**
 * Handles taps on the letter card in slot 4.
 */
public final class ChoiceClickListener4 extends ChoiceClickListener {
    public ChoiceClickListener4(WordMatchFragment game) {
        super(game, 4);
    }
}

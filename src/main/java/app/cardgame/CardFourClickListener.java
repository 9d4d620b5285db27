package app.cardgame;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Handles taps on the picture card in slot 3.
 */
public final class CardFourClickListener extends PictureCardClickListener {
    public CardFourClickListener(CardFindFragment game) {
        super(game, 3, game.cardFour, game.imageFour);
    }
}

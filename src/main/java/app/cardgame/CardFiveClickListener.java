package app.cardgame;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Handles taps on the picture card in slot 4.
 */
public final class CardFiveClickListener extends PictureCardClickListener {
    public CardFiveClickListener(CardFindFragment game) {
        super(game, 4, game.cardFive, game.imageFive);
    }
}

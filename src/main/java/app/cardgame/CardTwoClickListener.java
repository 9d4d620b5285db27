package app.cardgame;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Handles taps on the picture card in slot 1.
 */
public final class CardTwoClickListener extends PictureCardClickListener {
    public CardTwoClickListener(CardFindFragment game) {
        super(game, 1, game.cardTwo, game.imageTwo);
    }
}

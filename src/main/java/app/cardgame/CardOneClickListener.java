package app.cardgame;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Handles taps on the picture card in slot 0.
 */
public final class CardOneClickListener extends PictureCardClickListener {
    public CardOneClickListener(CardFindFragment game) {
        super(game, 0, game.cardOne, game.imageOne);
    }
}

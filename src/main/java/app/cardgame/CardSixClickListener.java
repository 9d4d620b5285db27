package app.cardgame;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Handles taps on the picture card in slot 5.
 */
public final class CardSixClickListener extends PictureCardClickListener {
    public CardSixClickListener(CardFindFragment game) {
        super(game, 5, game.cardSix, game.imageSix);
    }
}

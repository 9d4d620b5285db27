package app.cardgame;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Handles taps on the picture card in slot 2.
 */
public final class CardThreeClickListener extends PictureCardClickListener {
    public CardThreeClickListener(CardFindFragment game) {
        super(game, 2, game.cardThree, game.imageThree);
    }
}

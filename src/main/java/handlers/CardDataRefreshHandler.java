/*
 * Adds nothing to CardDataLoadHandler, so success writes "cardGuessData" and failure does nothing,
 * exactly as for the first download.
 */
package handlers;

import com.rentavik.wordle.cards.activities.CardHomeActivity;

/**
 * The card home screen's daily download of the card image URLs, stored as the first download is
 * (CardDataLoadHandler).
 */
public final class CardDataRefreshHandler extends CardDataLoadHandler {
    public CardDataRefreshHandler(CardHomeActivity cardHome) {
        super(cardHome);
    }
}

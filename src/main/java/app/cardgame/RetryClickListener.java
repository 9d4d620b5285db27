/*
 * Builds a Bundle from the result fragment's level and levelData fields and swaps a new
 * WordMatchFragment into fragment_container through the parent fragment manager. The transaction
 * is not added to the back stack, so Back does not return to the result screen.
 */
package app.cardgame;

import android.os.Bundle;
import android.view.View;

import memory.games.kids.brain.teaser.R;

/**
 * Retry on the result screen: opens WordMatchFragment again with the same level and levelData.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final TextResultFragment fragment;

    public RetryClickListener(TextResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("level", fragment.level);
            bundle.putString("levelData", fragment.levelData);
            WordMatchFragment wordMatchFragment = new WordMatchFragment();
            wordMatchFragment.setArguments(bundle);
            // commit() schedules the swap to run later. An exception, such as the one from a
            // detached fragment's getParentFragmentManager, is caught and printed.
            fragment.getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, wordMatchFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package app.cardgame;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import memory.games.kids.brain.teaser.R;

/**
 * Handles taps on the letter card in one slot (0 to 5, one subclass each). The letter on that
 * card is checked against the next expected letter of currentWord, then a success or failure
 * sequence is scheduled.
 */
public class ChoiceClickListener implements View.OnClickListener {
    public final WordMatchFragment game;
    public final int slot;

    public ChoiceClickListener(WordMatchFragment game, int slot) {
        this.game = game;
        this.slot = slot;
    }

    @Override
    public final void onClick(View view) {
        WordMatchFragment game2 = this.game;
        try {
            MediaPlayer mediaPlayer = game2.tapSound;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // The previous tap player is released before a new one is made, so at most one tap
            // player is held. A sound failure is only logged and does not stop the check below.
            game2.tapSound = MediaPlayer.create(game2.getActivity(), R.raw.tap);
            game2.tapSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The card turns face up before the check. The expected letter sits at index
        // pickedLetters.size(): for "CAT" with "C" already picked, the card must show "A".
        game2.flipCardToLetter(slot);
        // The tapped card must hold the next letter of the current word
        if (game2.shuffledLetters.get(slot).equals("" + game2.currentWord.charAt(game2.pickedLetters.size()))) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ChoiceClickListener listener = ChoiceClickListener.this;
                        listener.game.pulseCard(slot);
                        try {
                            MediaPlayer mediaPlayer = listener.game.successSound;
                            // A playing success sound is paused and released, then recreated, so a
                            // quick second correct tap restarts it. When successSound is null, no
                            // sound is played.
                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying()) {
                                    listener.game.successSound.pause();
                                }
                                listener.game.successSound.release();
                                WordMatchFragment wordMatchFragment = listener.game;
                                wordMatchFragment.successSound = MediaPlayer.create(wordMatchFragment.getActivity(), R.raw.success);
                                listener.game.successSound.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 700L);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            ArrayList<String> arrayList = game2.pickedLetters;
            // Appending at size() keeps picked letters in tap order, which is the order equals()
            // compares below.
            arrayList.add(arrayList.size(), game2.shuffledLetters.get(slot));
            // A card taken for a letter is not taken again until the word starts over.
            view.setEnabled(false);
            Log.d("gawjttt", "checkNumber: " + game2.pickedLetters.toString());
            Log.d("gawjttt", "imageNumber: " + game2.shuffledLetters.toString());
            // The word counts as done only when both lists match in length and order.
            if (!game2.pickedLetters.equals(game2.originalLetters)) {
                return;
            }
            game2.disableCards();
            game2.wordNumber++;
            int i = game2.progress;
            // A finished word adds 3000 to progress. If that would reach timeLimit, progress is
            // set to timeLimit + 100 instead: with limit 60000 and progress 58000 it becomes
            // 60100.
            if (i + 3000 < game2.timeLimit) {
                game2.progress = i + 3000;
            } else {
                game2.progress = game2.timeLimit + 100;
            }
            // Success timeline: pulse and sound at 700 ms, animation at 900 ms, next round at 2000
            // ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ChoiceClickListener listener = ChoiceClickListener.this;
                    try {
                        listener.game.animationView.playAnimation();
                        MediaPlayer player = MediaPlayer.create(listener.game.getActivity(), R.raw.successold);
                        player.setOnCompletionListener(MediaPlayer::release);
                        player.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }, 900L);
            Log.d("wordsize", "progressVal: " + game2.progress);
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ChoiceClickListener.this.game.startRound();
                }
            }, 2000L);
            return;
        }
        // Cards are disabled before the failure steps are queued, so no further tap can be
        // counted. After that: shake at 700 ms, reveal at 1000 ms, reset at 3000 ms.
        game2.disableCards();
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ChoiceClickListener listener = ChoiceClickListener.this;
                try {
                    listener.game.shakeCard(slot);
                    MediaPlayer player = MediaPlayer.create(listener.game.getActivity(), R.raw.game_fail_sound);
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 700L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    ChoiceClickListener.this.game.revealAllCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ChoiceClickListener listener = ChoiceClickListener.this;
                try {
                    // Enabling, turning the cards back and clearing the picks run in one
                    // main-thread step. No tap can land between them, and the word restarts from
                    // its first letter.
                    listener.game.enableCards();
                    listener.game.showCardBacks();
                    listener.game.pickedLetters.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000L);
    }
}

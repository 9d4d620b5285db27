package app.cardgame;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import memory.games.kids.brain.teaser.R;

/**
 * Handles taps on the card at position 5. It matches its letter to the next letter the current
 * word expects, then queues the success or failure steps.
 */
public final class ChoiceClickListener5 implements View.OnClickListener {
    public final WordMatchFragment game;

    public ChoiceClickListener5(WordMatchFragment game) {
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        WordMatchFragment game2 = this.game;
        try {
            MediaPlayer mediaPlayer = game2.tapSound;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // The old tap player is freed before a new one is made, so taps never pile up players.
            // Any sound exception is logged and the game logic still runs.
            game2.tapSound = MediaPlayer.create(game2.getActivity(), R.raw.tap);
            game2.tapSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The card is shown face up before checking. The needed letter is currentWord at index
        // pickedLetters.size(): with "DOG" and one letter picked, it must be "O".
        game2.flipCardToLetter(5);
        // The tapped card must hold the next letter of the current word
        if (game2.shuffledLetters.get(5).equals("" + game2.currentWord.charAt(game2.pickedLetters.size()))) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ChoiceClickListener5 choiceClickListener5 = ChoiceClickListener5.this;
                        try {
                            // The pulse has its own try, so a failure here still lets the success
                            // sound play.
                            choiceClickListener5.game.pulseCard(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            MediaPlayer mediaPlayer = choiceClickListener5.game.successSound;
                            // The success sound restarts only when a player already exists; a
                            // playing one is paused, released and replaced.
                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying()) {
                                    choiceClickListener5.game.successSound.pause();
                                }
                                choiceClickListener5.game.successSound.release();
                                WordMatchFragment wordMatchFragment = choiceClickListener5.game;
                                wordMatchFragment.successSound = MediaPlayer.create(wordMatchFragment.getActivity(), R.raw.success);
                                choiceClickListener5.game.successSound.start();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }, 700L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<String> arrayList = game2.pickedLetters;
            // Letters are appended in tap order, matching the order equals() compares against
            // originalLetters.
            arrayList.add(arrayList.size(), game2.shuffledLetters.get(5));
            Log.d("gawjttt", "checkNumber: " + game2.pickedLetters.toString());
            Log.d("gawjttt", "imageNumber: " + game2.shuffledLetters.toString());
            // The word is complete only when the picks equal originalLetters in both order and
            // length.
            if (!game2.pickedLetters.equals(game2.originalLetters)) {
                return;
            }
            game2.disableCards();
            game2.wordNumber++;
            int i = game2.progress;
            // A finished word adds 3000, capped just past the limit: limit 45000 with progress
            // 43000 gives 45100, not 46000.
            if (i + 3000 < game2.timeLimit) {
                game2.progress = i + 3000;
            } else {
                game2.progress = game2.timeLimit + 100;
            }
            // Success steps: pulse and sound at 700 ms, animation at 900 ms, new round at 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ChoiceClickListener5 choiceClickListener5 = ChoiceClickListener5.this;
                    try {
                        choiceClickListener5.game.animationView.playAnimation();
                        MediaPlayer.create(choiceClickListener5.game.getActivity(), R.raw.successold).start();
                    } catch (IllegalStateException e2) {
                        e2.printStackTrace();
                    }
                }
            }, 900L);
            Log.d("wordsize", "progressVal: " + game2.progress);
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ChoiceClickListener5.this.game.startRound();
                }
            }, 2000L);
            return;
        }
        // Taps are blocked first, so nothing else is counted during the failure steps: shake at
        // 700 ms, reveal at 1000 ms, reset at 3000 ms.
        game2.disableCards();
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ChoiceClickListener5 choiceClickListener5 = ChoiceClickListener5.this;
                try {
                    choiceClickListener5.game.shakeCard(5);
                    MediaPlayer.create(choiceClickListener5.game.getActivity(), R.raw.game_fail_sound).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 700L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    ChoiceClickListener5.this.game.revealAllCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ChoiceClickListener5 choiceClickListener5 = ChoiceClickListener5.this;
                try {
                    // These run together on the main thread. That way no tap arrives between
                    // re-enabling the cards and clearing the picks, and the word restarts at its
                    // first letter.
                    choiceClickListener5.game.enableCards();
                    choiceClickListener5.game.showCardBacks();
                    choiceClickListener5.game.pickedLetters.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000L);
    }
}

/*
 * Runs one tap of the word-building game against state kept in WordMatchFragment. It plays the tap
 * sound, flips the card and compares the card's shuffledLetters entry with the letter of
 * currentWord at index pickedLetters.size(), so pickedLetters doubles as the progress count. On a
 * match the letter is appended, and once pickedLetters equals originalLetters the listener raises
 * wordNumber and progress and schedules startRound. On a miss it schedules shake, reveal and
 * reset. Every listener of the game shares these fields, and all delayed steps are posted to
 * Handlers of the tapping thread.
 */
package app.cardgame;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import memory.games.kids.brain.teaser.R;

/**
 * Handles taps on the letter card in one slot (0 to 5, one subclass each). The letter on that
 * card is checked against the next expected letter of currentWord, then a success or failure
 * sequence is scheduled.
 */
public class ChoiceClickListener implements View.OnClickListener {
    public final WordMatchFragment game;
    /**
     * Index into shuffledLetters and the argument to the fragment's card methods;
     * ChoiceClickListener0 to ChoiceClickListener3 set it to 0 to 3.
     */
    public final int slot;

    public ChoiceClickListener(WordMatchFragment game, int slot) {
        this.game = game;
        this.slot = slot;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (game.tapSound != null) {
                game.tapSound.release();
            }
            // The previous tap player is released before a new one is made, so at most one tap
            // player is held. A sound failure is only logged and does not stop the check below.
            game.tapSound = MediaPlayer.create(game.getActivity(), R.raw.tap);
            game.tapSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The card turns face up before the check. The expected letter sits at index
        // pickedLetters.size(): for "CAT" with "C" already picked, the card must show "A".
        game.flipCardToLetter(slot);
        // The tapped card must hold the next letter of the current word
        if (game.shuffledLetters.get(slot).equals("" + game.currentWord.charAt(game.pickedLetters.size()))) {
            try {
                // new Handler() binds to the calling thread's looper, the main thread for a click,
                // so every delayed step here runs there one at a time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        game.pulseCard(slot);
                        try {
                            // A playing success sound is paused and released, then recreated, so a
                            // quick second correct tap restarts it. When successSound is null, no
                            // sound is played.
                            if (game.successSound != null) {
                                if (game.successSound.isPlaying()) {
                                    game.successSound.pause();
                                }
                                game.successSound.release();
                                game.successSound = MediaPlayer.create(game.getActivity(), R.raw.success);
                                game.successSound.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 700L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Appending at size() keeps picked letters in tap order, which is the order equals()
            // compares below.
            game.pickedLetters.add(game.pickedLetters.size(), game.shuffledLetters.get(slot));
            // A card taken for a letter is not taken again until the word starts over.
            view.setEnabled(false);
            Log.d("gawjttt", "checkNumber: " + game.pickedLetters.toString());
            Log.d("gawjttt", "imageNumber: " + game.shuffledLetters.toString());
            // The word counts as done only when both lists match in length and order.
            if (!game.pickedLetters.equals(game.originalLetters)) {
                return;
            }
            // Disabling comes before the timers are queued, so no tap can add to the finished word
            // in the 2000 ms before startRound.
            game.disableCards();
            game.wordNumber++;
            // A finished word adds 3000 to progress. If that would reach timeLimit, progress is
            // set to timeLimit + 100 instead: with limit 60000 and progress 58000 it becomes
            // 60100.
            if (game.progress + 3000 < game.timeLimit) {
                game.progress += 3000;
            } else {
                game.progress = game.timeLimit + 100;
            }
            // Success timeline: pulse and sound at 700 ms, animation at 900 ms, next round at 2000
            // ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    try {
                        game.animationView.playAnimation();
                        // This player releases itself when it completes, unlike tapSound and
                        // successSound, which stay in fields until the next use replaces them.
                        MediaPlayer player = MediaPlayer.create(game.getActivity(), R.raw.successold);
                        player.setOnCompletionListener(MediaPlayer::release);
                        player.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }, 900L);
            Log.d("wordsize", "progressVal: " + game.progress);
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // By the time this runs, wordNumber and progress already hold the values
                    // raised for the finished word.
                    game.startRound();
                }
            }, 2000L);
            return;
        }
        // Cards are disabled before the failure steps are queued, so no further tap can be
        // counted. After that: shake at 700 ms, reveal at 1000 ms, reset at 3000 ms.
        game.disableCards();
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    game.shakeCard(slot);
                    MediaPlayer player = MediaPlayer.create(game.getActivity(), R.raw.game_fail_sound);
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
                    game.revealAllCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Enabling, turning the cards back and clearing the picks run in one
                    // main-thread step. No tap can land between them, and the word restarts from
                    // its first letter.
                    game.enableCards();
                    game.showCardBacks();
                    game.pickedLetters.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000L);
    }
}

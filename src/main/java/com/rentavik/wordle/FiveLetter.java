/*
 * Keeps the board in six per-row letter lists plus currentRow and sends every key through
 * typeLetter, deleteLetter or enterRow, which all act only on currentRow. rowLetters and rowTiles
 * map a row number 1..6 to its list and its tiles, so the key handlers and playAgain index the
 * board the same way. enterRow leaves the colouring to TileColorTask subclasses posted on the main
 * looper but decides win or loss at once, so currentRow moves on while the tiles are still
 * flipping. newWord must fill answerLetters before enterRow compares a row with it.
 */
package com.rentavik.wordle;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.tiles.ShowBoardTask1;
import app.tiles.ShowBoardTask2;
import app.tiles.TileColorTask1;
import app.tiles.TileColorTask10;
import app.tiles.TileColorTask11;
import app.tiles.TileColorTask12;
import app.tiles.TileColorTask13;
import app.tiles.TileColorTask14;
import app.tiles.TileColorTask15;
import app.tiles.TileColorTask16;
import app.tiles.TileColorTask17;
import app.tiles.TileColorTask18;
import app.tiles.TileColorTask19;
import app.tiles.TileColorTask2;
import app.tiles.TileColorTask20;
import app.tiles.TileColorTask21;
import app.tiles.TileColorTask22;
import app.tiles.TileColorTask23;
import app.tiles.TileColorTask24;
import app.tiles.TileColorTask25;
import app.tiles.TileColorTask26;
import app.tiles.TileColorTask27;
import app.tiles.TileColorTask28;
import app.tiles.TileColorTask29;
import app.tiles.TileColorTask3;
import app.tiles.TileColorTask30;
import app.tiles.TileColorTask4;
import app.tiles.TileColorTask5;
import app.tiles.TileColorTask6;
import app.tiles.TileColorTask7;
import app.tiles.TileColorTask8;
import app.tiles.TileColorTask9;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import memory.games.kids.brain.teaser.R;

/**
 * Five-letter word game. The player has six rows to find answerLetters, a random word of the
 * "five" list in "homeData". An entered row flips tile by tile, each tile coloured by its
 * TileColorTask: green for the answer's letter in its place, yellow for a letter of the answer in
 * another place, grey otherwise. A row all green shows the won popup, a sixth missed row the lost
 * popup with the answer; the popup's button starts a new word on a clear board.
 */
public class FiveLetter extends AppCompatActivity {
    /**
     * Field rowNTileM is tile M of row N. The TileColorTask subclasses read these fields directly,
     * so onCreate must set them before any row is entered.
     */
    public TextView row1Tile1, row1Tile2, row1Tile3, row1Tile4, row1Tile5;
    public TextView row2Tile1, row2Tile2, row2Tile3, row2Tile4, row2Tile5;
    public TextView row3Tile1, row3Tile2, row3Tile3, row3Tile4, row3Tile5;
    public TextView row4Tile1, row4Tile2, row4Tile3, row4Tile4, row4Tile5;
    public TextView row5Tile1, row5Tile2, row5Tile3, row5Tile4, row5Tile5;
    public TextView row6Tile1, row6Tile2, row6Tile3, row6Tile4, row6Tile5;
    /**
     * popupText is set in enterRow at once, 1800 ms before ShowBoardTask1 or ShowBoardTask2 runs.
     */
    public TextView popupText;
    /**
     * playAgain hides both of these views before a new word starts.
     */
    public View popupLayout, popupOverlay;
    /** rowNLetters.get(i) is the letter typed on rowNTile(i + 1); answerLetters holds the answer. */
    public ArrayList<String> row1Letters = new ArrayList<>(), row2Letters = new ArrayList<>(), row3Letters = new ArrayList<>(),
            row4Letters = new ArrayList<>(), row5Letters = new ArrayList<>(), row6Letters = new ArrayList<>(), answerLetters = new ArrayList<>();
    /** The row being typed, 1..6; 7 once the word is found or the sixth row missed, so keys do nothing. */
    public int currentRow = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_letter);

        row1Tile1 = findViewById(R.id.row1Tile1);
        row1Tile2 = findViewById(R.id.row1Tile2);
        row1Tile3 = findViewById(R.id.row1Tile3);
        row1Tile4 = findViewById(R.id.row1Tile4);
        row1Tile5 = findViewById(R.id.row1Tile5);
        row2Tile1 = findViewById(R.id.row2Tile1);
        row2Tile2 = findViewById(R.id.row2Tile2);
        row2Tile3 = findViewById(R.id.row2Tile3);
        row2Tile4 = findViewById(R.id.row2Tile4);
        row2Tile5 = findViewById(R.id.row2Tile5);
        row3Tile1 = findViewById(R.id.row3Tile1);
        row3Tile2 = findViewById(R.id.row3Tile2);
        row3Tile3 = findViewById(R.id.row3Tile3);
        row3Tile4 = findViewById(R.id.row3Tile4);
        row3Tile5 = findViewById(R.id.row3Tile5);
        row4Tile1 = findViewById(R.id.row4Tile1);
        row4Tile2 = findViewById(R.id.row4Tile2);
        row4Tile3 = findViewById(R.id.row4Tile3);
        row4Tile4 = findViewById(R.id.row4Tile4);
        row4Tile5 = findViewById(R.id.row4Tile5);
        row5Tile1 = findViewById(R.id.row5Tile1);
        row5Tile2 = findViewById(R.id.row5Tile2);
        row5Tile3 = findViewById(R.id.row5Tile3);
        row5Tile4 = findViewById(R.id.row5Tile4);
        row5Tile5 = findViewById(R.id.row5Tile5);
        row6Tile1 = findViewById(R.id.row6Tile1);
        row6Tile2 = findViewById(R.id.row6Tile2);
        row6Tile3 = findViewById(R.id.row6Tile3);
        row6Tile4 = findViewById(R.id.row6Tile4);
        row6Tile5 = findViewById(R.id.row6Tile5);
        popupLayout = findViewById(R.id.popupLayout);
        popupOverlay = findViewById(R.id.popupOverlay);
        popupText = findViewById(R.id.popupText);

        // One key per letter, tagged with its letter, in three keyboard rows.
        String[] keys = {"QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
        int[] keyRows = {R.id.keyRow1, R.id.keyRow2, R.id.keyRow3};
        for (int r = 0; r < keys.length; r++) {
            LinearLayout keyRow = findViewById(keyRows[r]);
            for (int k = 0; k < keys[r].length(); k++) {
                // letter is final so each anonymous listener keeps its own key's letter.
                final String letter = String.valueOf(keys[r].charAt(k));
                // With attachToRoot false, inflate returns the key view itself, which the cast
                // needs, and addView below attaches it once.
                TextView key = (TextView) getLayoutInflater().inflate(R.layout.five_letter_tile, keyRow, false);
                key.setText(letter);
                key.setTag(letter);
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeLetter(letter);
                    }
                });
                keyRow.addView(key);
            }
        }
        findViewById(R.id.deleteKey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLetter();
            }
        });
        findViewById(R.id.enterKey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterRow();
            }
        });
        findViewById(R.id.playAgainButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAgain();
            }
        });

        // If homeData is missing or holds no "five" list, newWord leaves answerLetters empty, so
        // no row can equal it and only the sixth row ends the game.
        newWord();
    }

    /** The letter list of row 1..6. */
    public final ArrayList<String> rowLetters(int row) {
        // The six fields are wrapped again on each call, so the list always holds the current
        // field objects. A row outside 1..6 throws an IndexOutOfBoundsException.
        return Arrays.asList(row1Letters, row2Letters, row3Letters, row4Letters, row5Letters, row6Letters).get(row - 1);
    }

    /** The five tiles of row 1..6, left to right. */
    public final TextView[] rowTiles(int row) {
        TextView[][] tiles = {{row1Tile1, row1Tile2, row1Tile3, row1Tile4, row1Tile5},
                {row2Tile1, row2Tile2, row2Tile3, row2Tile4, row2Tile5},
                {row3Tile1, row3Tile2, row3Tile3, row3Tile4, row3Tile5},
                {row4Tile1, row4Tile2, row4Tile3, row4Tile4, row4Tile5},
                {row5Tile1, row5Tile2, row5Tile3, row5Tile4, row5Tile5},
                {row6Tile1, row6Tile2, row6Tile3, row6Tile4, row6Tile5}};
        // Row 7 would throw here, which is why the three key handlers return early when currentRow
        // is above 6.
        return tiles[row - 1];
    }

    /** Sets answerLetters to the letters of a random word of homeData's "five" list. */
    public final void newWord() {
        answerLetters.clear();
        try {
            // An empty or missing "homeData" value fails to parse, and the catch leaves
            // answerLetters empty.
            JSONArray words = new JSONObject(getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("homeData", "")).getJSONArray("five");
            // nextInt(n) picks 0..n-1 evenly. An empty list makes nextInt(0) throw, and the catch
            // absorbs that too.
            String word = words.getString(new Random().nextInt(words.length()));
            // Each character becomes a one-letter string, the same form the keys type, so rows
            // compare with equals. The keys type capitals, so only a word stored in capitals can
            // match.
            for (int i = 0; i < word.length(); i++) {
                answerLetters.add(String.valueOf(word.charAt(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Puts the letter on the current row's next free tile; a full row takes no more. */
    public final void typeLetter(String letter) {
        // With five letters typed, index 5 would be past the last tile, so the row takes no more.
        if (currentRow > 6 || rowLetters(currentRow).size() == 5) {
            return;
        }
        // The tile is written before the letter is added, so size() still names the free tile:
        // with 2 letters typed, the new letter goes on tile index 2, the third.
        rowTiles(currentRow)[rowLetters(currentRow).size()].setText(letter);
        rowLetters(currentRow).add(letter);
    }

    public final void deleteLetter() {
        // Only the current row can be edited, so the letters of rows already entered stay.
        if (currentRow > 6 || rowLetters(currentRow).isEmpty()) {
            return;
        }
        ArrayList<String> letters = rowLetters(currentRow);
        // Removing first makes size() the index of the tile just vacated: from 3 letters, entry 2
        // is removed and tile 2 is cleared.
        letters.remove(letters.size() - 1);
        rowTiles(currentRow)[letters.size()].setText("");
    }

    /**
     * Flips the current row's tiles 300 ms apart, each coloured by its TileColorTask, then shows
     * the popup 1800 ms on when the row is the answer or the sixth row. A row that is not full
     * stays as it is: the colouring reads all five letters.
     */
    public final void enterRow() {
        if (currentRow > 6 || rowLetters(currentRow).size() < 5) {
            return;
        }
        // Each animator turns its tile from edge-on at 90 degrees back to flat over 300 ms. It
        // starts only when its TileColorTask runs.
        ObjectAnimator[] flips = new ObjectAnimator[5];
        for (int i = 0; i < 5; i++) {
            flips[i] = ObjectAnimator.ofFloat(rowTiles(currentRow)[i], "rotationX", 90f, 0f).setDuration(300);
        }
        // The task classes differ per row. Index i and flips[i] always go to the task for the tile
        // at position i, so each tile is paired with its own animator and letter.
        Runnable[] tasks;
        if (currentRow == 1) {
            tasks = new Runnable[]{new TileColorTask9(this, flips[0], 0), new TileColorTask15(this, flips[1], 1), new TileColorTask16(this, flips[2], 2), new TileColorTask17(this, flips[3], 3), new TileColorTask18(this, flips[4], 4)};
        } else if (currentRow == 2) {
            tasks = new Runnable[]{new TileColorTask2(this, flips[0], 0), new TileColorTask3(this, flips[1], 1), new TileColorTask4(this, flips[2], 2), new TileColorTask6(this, flips[3], 3), new TileColorTask8(this, flips[4], 4)};
        } else if (currentRow == 3) {
            tasks = new Runnable[]{new TileColorTask12(this, flips[0], 0), new TileColorTask14(this, flips[1], 1), new TileColorTask19(this, flips[2], 2), new TileColorTask20(this, flips[3], 3), new TileColorTask21(this, flips[4], 4)};
        } else if (currentRow == 4) {
            tasks = new Runnable[]{new TileColorTask22(this, flips[0], 0), new TileColorTask23(this, flips[1], 1), new TileColorTask24(this, flips[2], 2), new TileColorTask25(this, flips[3], 3), new TileColorTask26(this, flips[4], 4)};
        } else if (currentRow == 5) {
            tasks = new Runnable[]{new TileColorTask27(this, flips[0], 0), new TileColorTask28(this, flips[1], 1), new TileColorTask29(this, flips[2], 2), new TileColorTask30(this, flips[3], 3), new TileColorTask1(this, flips[4], 4)};
        } else {
            tasks = new Runnable[]{new TileColorTask5(this, flips[0], 0), new TileColorTask7(this, flips[1], 1), new TileColorTask10(this, flips[2], 2), new TileColorTask11(this, flips[3], 3), new TileColorTask13(this, flips[4], 4)};
        }
        // The main looper makes the tasks run on the UI thread whatever thread calls enterRow.
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < 5; i++) {
            // Delays of 0, 300, 600, 900 and 1200 ms start each 300 ms flip as the previous one
            // ends, so the row finishes at 1500 ms, before the 1800 ms task.
            handler.postDelayed(tasks[i], 300L * i);
        }
        // The outcome comes from the letter lists, not the colours, so it does not wait for the
        // flips. ArrayList.equals compares size and order.
        if (rowLetters(currentRow).equals(answerLetters)) {
            // Setting 7 at once blocks typing, deleting and entering while the row is still
            // flipping and the popup task is pending.
            currentRow = 7;
            popupText.setText(getString(R.string.five_won));
            handler.postDelayed(new ShowBoardTask1(this), 1800);
        } else if (currentRow == 6) {
            currentRow = 7;
            // The answer is joined without separators, so C, R, A, N, E becomes "CRANE" as the
            // format argument.
            popupText.setText(getString(R.string.five_lost, TextUtils.join("", answerLetters)));
            handler.postDelayed(new ShowBoardTask2(this), 1800);
        } else {
            // Any other miss moves typing to the next row; only the sixth row can reach the lost
            // branch.
            currentRow++;
        }
    }

    /** Hides the popup, clears all six rows and picks a new word. */
    public final void playAgain() {
        popupLayout.setVisibility(View.GONE);
        popupOverlay.setVisibility(View.GONE);
        for (int row = 1; row <= 6; row++) {
            // Every tile loses its text and gets empty_square again, undoing the colours set by
            // the tasks.
            rowLetters(row).clear();
            for (TextView tile : rowTiles(row)) {
                tile.setText("");
                tile.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.empty_square, null));
            }
        }
        // Resetting to 1 re-enables the key handlers that a value of 7 blocked.
        currentRow = 1;
        // newWord clears answerLetters first, so a failed draw leaves no old answer behind.
        newWord();
    }
}

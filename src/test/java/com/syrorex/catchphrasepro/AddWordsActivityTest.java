/*
 * Checks the add-words screen against WordDatabase, opening it from the home menu as a user would.
 * The first test adds words, reopens the screen and removes one word, comparing the list rows and
 * the table at each step. The second test calls the database directly to show that a repeated
 * delete reports no row.
 */
package com.syrorex.catchphrasepro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.syrorex.catchphrasepro.database.WordDatabase;
import com.syrorex.catchphrasepro.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddWordsActivityTest {

    @Test
    public void addsListsAndRemovesCustomWords() {
        Activity home = Screens.launch();
        Screens.tap(home, R.id.btAddWords);
        Activity screen = Screens.next(home);
        EditText field = (EditText) screen.findViewById(R.id.etAddWords);

        // The empty entry clears the field like the others but adds no row, so both lists hold
        // only the two real words.
        for (String word : new String[]{"giraffe", "pizza oven", ""}) {
            field.setText(word);
            Screens.tap(screen, R.id.btAddWords);
            assertEquals("", field.getText().toString());
        }
        assertEquals(Arrays.asList("giraffe", "pizza oven"), rows(screen));
        assertEquals(Arrays.asList("giraffe", "pizza oven"), table(screen));

        // Opening the screen again from home shows that the rows come from storage, not from the
        // first screen's memory.
        Screens.tap(home, R.id.btAddWords);
        Activity reopened = Screens.next(home);
        assertEquals(Arrays.asList("giraffe", "pizza oven"), rows(reopened));

        RecyclerView list = (RecyclerView) reopened.findViewById(R.id.rvAddWord);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btRemoveWord).performClick();
        // Idle lets the toast and the list update queued on the main looper run before the checks.
        Screens.idle();
        assertEquals("Word deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("pizza oven"), rows(reopened));
        assertEquals(Arrays.asList("pizza oven"), table(reopened));
    }

    @Test
    public void deletingAWordThatIsGoneReportsNoRow() {
        WordDatabase database = new WordDatabase(Screens.launch());
        int id = database.insertWord("kite");
        assertEquals(true, database.deleteWord(id));
        assertEquals(false, database.deleteWord(id));
    }

    private static List<String> rows(Activity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvAddWord);
        List<String> rows = new ArrayList<>();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // works only while every row fits on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView row = (TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvAddWord);
            rows.add(row.getText().toString());
        }
        return rows;
    }

    private static List<String> table(Activity screen) {
        List<String> words = new ArrayList<>();
        for (Word word : new WordDatabase(screen).getAllWords()) {
            words.add(word.getWord());
        }
        return words;
    }
}

/*
 * Drives the deck screen and a round from end to end. Tiles are tapped with real touch events and
 * the started intent is checked. Each round opens only after its clip lengths are registered, so
 * its players can be created. The third test moves the main looper clock through the timer, then
 * waits in real time for the home screen, which is started off the main thread.
 */
package com.syrorex.catchphrasepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syrorex.catchphrasepro.activities.HomeActivity;
import com.syrorex.catchphrasepro.activities.PlayActivity1;
import com.syrorex.catchphrasepro.data.WordLists;
import com.syrorex.catchphrasepro.database.WordDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeckAndPlayTest {

    @Test
    public void tileTapStartsTheRoundOfThatDeck() {
        Activity decks = openDecks();
        // Position 8 is the ninth tile, after My Words at 0, so it is SPORTS from
        // WordLists.DECKS[7].
        View sports = tapTile(decks, 8);
        assertEquals("Sports", ((TextView) sports.findViewById(R.id.tvDeckName)).getText().toString());
        Intent round = shadowOf(decks).getNextStartedActivity();
        assertEquals(PlayActivity1.class.getName(), round.getComponent().getClassName());
        assertEquals(8, round.getIntExtra("pos", -1));

        // The 58-second length is registered before the round opens, because the round's onResume
        // creates the timer player at once.
        Screens.clip(R.raw.timer, 58);
        Activity play = Screens.open(round);
        TextView word = (TextView) play.findViewById(R.id.tvWord);
        assertTrue(Arrays.asList(WordLists.SPORTS).contains(word.getText().toString()));
        Screens.tap(play, R.id.btNext);
        assertEquals(View.GONE, play.findViewById(R.id.tvClick).getVisibility());
        assertTrue(Arrays.asList(WordLists.SPORTS).contains(word.getText().toString()));

        Screens.tap(decks, R.id.ibBack);
        assertTrue(decks.isFinishing());
    }

    @Test
    public void myWordsWithNoSavedWordsToastsAndStartsNothing() {
        Activity decks = openDecks();
        tapTile(decks, 0);
        assertEquals("You haven't added any words yet", ShadowToast.getTextOfLatestToast());
        // Nothing starts, because the deck screen handles the empty case with a toast.
        assertNull(shadowOf(decks).getNextStartedActivity());
    }

    @Test
    public void roundPlaysMyWordsAtTheSettingsAndEndsAtTheTimer() throws InterruptedException {
        Activity decks = openDecks();
        new WordDatabase(decks).insertWord("giraffe");
        // commit writes synchronously, so the round reads 41 and 75 when it resumes.
        PreferenceManager.getDefaultSharedPreferences(decks).edit().putFloat("text_size", 41f).putInt("timer", 75).commit();
        Screens.clip(R.raw.timer, 58);
        Screens.clip(R.raw.beep1, 1);
        tapTile(decks, 0);
        Activity play = Screens.next(decks);
        TextView word = (TextView) play.findViewById(R.id.tvWord);
        assertEquals("giraffe", word.getText().toString());
        // getTextSize is in pixels; it equals the stored 41 only while the host's display scale is
        // 1.
        assertEquals(41f, word.getTextSize(), 0.01f);

        // At 74 of 75 seconds the timer has not finished, so the word is still shown. One more
        // second reaches 75000 ms and runs onFinish.
        shadowOf(play.getMainLooper()).idleFor(Duration.ofSeconds(74));
        assertEquals("giraffe", word.getText().toString());
        shadowOf(play.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Time's Up", word.getText().toString());

        Intent home = null;
        // The return home comes from a thread that sleeps three real seconds, so this polls up to
        // 50 times at 100 ms, five seconds in all.
        for (int i = 0; i < 50 && home == null; i++) {
            Thread.sleep(100);
            home = shadowOf(play).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    private static Activity openDecks() {
        Activity home = Screens.launch();
        Screens.tap(home, R.id.btPlay);
        return Screens.next(home);
    }

    /** Taps a deck's tile as a finger would: down and up at its centre. */
    private static View tapTile(Activity decks, int position) {
        RecyclerView grid = (RecyclerView) decks.findViewById(R.id.rvDecks);
        // Scrolls first so that a holder for that position exists and has a laid-out position to
        // touch.
        grid.scrollToPosition(position);
        Screens.idle();
        View tile = grid.findViewHolderForAdapterPosition(position).itemView;
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point count as a single tap for a gesture
        // detector.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
        return tile;
    }
}

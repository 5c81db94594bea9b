/*
 * Pairs each home button id with the screen it should start. It taps the buttons in turn on one
 * home activity and opens each started intent to check its class.
 */
package com.syrorex.catchphrasepro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.syrorex.catchphrasepro.activities.AddWords.AddWordsActivity;
import com.syrorex.catchphrasepro.activities.Deck.DeckActivity;
import com.syrorex.catchphrasepro.activities.HomeActivity;
import com.syrorex.catchphrasepro.activities.SettingsActivity;
import com.syrorex.catchphrasepro.activities.TeamModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from the manifest's launcher activity and opens each screen of the home menu.
 * The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensHomeMenuAndItsFourScreens() {
        Activity home = Screens.launch();
        assertEquals(HomeActivity.class, home.getClass());

        int[] buttons = {R.id.btPlay, R.id.btTeamMode, R.id.btAddWords, R.id.btSettings};
        Class<?>[] screens = {DeckActivity.class, TeamModeActivity.class, AddWordsActivity.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Prints each button's label so the run log shows the menu as a user sees it.
            System.out.println("Home menu: " + ((Button) home.findViewById(buttons[i])).getText());
            Screens.tap(home, buttons[i]);
            // next takes the oldest started intent off the queue, so each pass sees only the
            // intent from its own tap.
            assertEquals(screens[i], Screens.next(home).getClass());
        }
    }
}

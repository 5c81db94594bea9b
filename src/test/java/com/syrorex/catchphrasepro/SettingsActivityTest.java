/*
 * Opens settings from home, sets the text size and the 90-second timer, and checks the stored
 * preferences and the highlighted timer button. It then reopens the screen to check the values
 * shown, and checks that cancel closes the screen with the slide-down exit.
 */
package com.syrorex.catchphrasepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syrorex.catchphrasepro.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void storesTextSizeAndTimerAndReloadsThem() {
        Activity home = Screens.launch();
        Screens.tap(home, R.id.btSettings);
        SettingsActivity settings = (SettingsActivity) Screens.next(home);
        assertEquals("Settings", settings.getSupportActionBar().getTitle());

        ((SeekBar) settings.findViewById(R.id.seekBar)).setProgress(7);
        Screens.tap(settings, R.id.btTime90);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals(39f, preferences.getFloat("text_size", 0f), 0f);
        assertEquals(90, preferences.getInt("timer", 0));
        assertHighlighted(settings, R.id.btTime90);

        // A second settings screen opened from the same home shows that the values were saved, not
        // just kept in the first screen.
        Screens.tap(home, R.id.btSettings);
        Activity reopened = Screens.next(home);
        assertEquals(7, ((SeekBar) reopened.findViewById(R.id.seekBar)).getProgress());
        assertEquals(39f, ((TextView) reopened.findViewById(R.id.tvSample)).getTextSize(), 0.01f);
        assertHighlighted(reopened, R.id.btTime90);

        // Cancel must both finish the screen and set slide_down as its exit animation.
        Screens.tap(reopened, R.id.ivCamcel);
        assertTrue(reopened.isFinishing());
        assertEquals(R.anim.slide_down, shadowOf(reopened).getPendingTransitionExitAnimationResourceId());
    }

    /** Only the selected timer button has white text; the others have the plain text colour. */
    private static void assertHighlighted(Activity settings, int selected) {
        int white = settings.getResources().getColor(R.color.white);
        int plain = settings.getResources().getColor(R.color.text_color);
        // Checks all four timer buttons, so a highlight left on an earlier choice also fails.
        for (int button : new int[]{R.id.btTime60, R.id.btTime75, R.id.btTime90, R.id.btTime120}) {
            assertEquals(button == selected ? white : plain, ((Button) settings.findViewById(button)).getCurrentTextColor());
        }
    }
}

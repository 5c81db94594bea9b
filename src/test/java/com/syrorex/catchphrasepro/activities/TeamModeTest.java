/*
 * Covers team mode from setup to a finished match. The tests check the bounds of the point target,
 * a three-round match won by Team A with mute carried over and players released, and a round whose
 * sound clip cannot be created. They also check muting on the older TeamModePlay. Clip lengths are
 * registered through Screens before a round opens, and the main looper clock is moved to each
 * round's end.
 */
package com.syrorex.catchphrasepro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorex.catchphrasepro.R;
import com.syrorex.catchphrasepro.Screens;
import com.syrorex.catchphrasepro.data.WordLists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TeamModeTest {

    @Test
    public void targetStaysFrom3To10AndTeamAWinsAMatchTo3() {
        Activity home = Screens.launch();
        Screens.tap(home, R.id.btTeamMode);
        Activity setup = Screens.next(home);
        TextView target = (TextView) setup.findViewById(R.id.tvMaxPoints);
        // Eight presses either way are more than the seven steps between 3 and 10, so the last
        // presses test that the target stops at the bound.
        for (int i = 0; i < 8; i++) {
            Screens.tap(setup, R.id.ibAdd);
        }
        assertEquals("10", target.getText().toString());
        for (int i = 0; i < 8; i++) {
            Screens.tap(setup, R.id.ibSub);
        }
        assertEquals("3", target.getText().toString());

        // The four timer clips add up to 12+17+16+12 = 57 seconds; beep1 lasts 1 second.
        Screens.clip(R.raw.timer112, 12);
        Screens.clip(R.raw.timer217, 17);
        Screens.clip(R.raw.timer316, 16);
        Screens.clip(R.raw.timer412, 12);
        Screens.clip(R.raw.beep1, 1);
        Screens.tap(setup, R.id.btNext);
        TeamModePlay1 round = (TeamModePlay1) Screens.next(setup);
        TextView word = (TextView) round.findViewById(R.id.tvWord);
        Screens.tap(round, R.id.llTeamPlay);
        assertTrue(Arrays.asList(WordLists.WORDS).contains(word.getText().toString()));
        assertEquals(View.GONE, round.findViewById(R.id.tvClick).getVisibility());
        Screens.tap(round, R.id.ibMute);
        // Mute acts on the player that is current at the tap, before any round time has run.
        assertEquals(0f, shadowOf(round.mediaPlayer).getLeftVolume(), 0f);
        MediaPlayer previous = round.mediaPlayer;

        // Each pass plays one round: at 56 s the round is still running, the 57th second shows
        // Time's Up, and the negative button gives Team A the point. After pass 3 the score reads
        // 3 and the target of 3 is met.
        for (int point = 1; point <= 3; point++) {
            // The 60-second chain of clips lasts 57 s.
            shadowOf(round.getMainLooper()).idleFor(Duration.ofSeconds(56));
            assertTrue(Arrays.asList(WordLists.WORDS).contains(word.getText().toString()));
            // Mute carries over to every clip of the chain.
            assertEquals(0f, shadowOf(round.mediaPlayer).getLeftVolume(), 0f);
            // The first clip, then each round's beep, is released once the next player takes over.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            shadowOf(round.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("Time's Up", word.getText().toString());
            // The player now playing the beep becomes previous, to be checked as released in the
            // next pass.
            previous = round.mediaPlayer;
            assertEquals("Who won ?", answer(DialogInterface.BUTTON_NEGATIVE));
            assertEquals(String.valueOf(point), ((TextView) round.findViewById(R.id.tvTeamAPoints)).getText().toString());
        }
        // Reaching the target shows the win dialog; answering it starts HomeActivity and finishes
        // the round.
        assertEquals("Congratulations Team A won", answer(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(HomeActivity.class.getName(), shadowOf(round).getNextStartedActivity().getComponent().getClassName());
        assertTrue(round.isFinishing());
    }

    @Test
    public void aClipThatCannotBeCreatedClosesTheRound() {
        Activity home = Screens.launch();
        Screens.tap(home, R.id.btTeamMode);
        Activity setup = Screens.next(home);
        Screens.tap(setup, R.id.btNext);
        // No clip length is given to the host, so MediaPlayer.create returns null.
        ActivityController<TeamModePlay1> round = Robolectric.buildActivity(TeamModePlay1.class, shadowOf(setup).getNextStartedActivity()).setup();
        assertTrue(round.get().isFinishing());
        // Running the rest of the lifecycle checks that teardown works when the player was never
        // created.
        round.pause().stop().destroy();
    }

    @Test
    public void olderTeamScreenMutesBeforeTheFirstRound() {
        // Opened straight from an intent, with points as the String "3", rather than from setup.
        Activity round = Screens.open(new Intent(RuntimeEnvironment.getApplication(), com.syrorex.catchphrasepro.temp.TeamModePlay.class).putExtra("points", "3"));
        Screens.tap(round, R.id.ibMute);
        // The icon's source resource shows the mute state before any round has begun.
        assertEquals(R.drawable.ic_volume_off, shadowOf(((ImageView) round.findViewById(R.id.ibMute)).getDrawable()).getCreatedFromResId());
    }

    /** Taps a button of the dialog on screen and gives back that dialog's message. */
    private static String answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Clicks only after reading the message, since the click may close this dialog and open
        // the next one.
        dialog.getButton(button).performClick();
        Screens.idle();
        return message;
    }
}

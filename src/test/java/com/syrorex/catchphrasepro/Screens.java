/*
 * Gives tests a few steps that copy what a user does. launch and open build activities under
 * Robolectric and then run queued main-thread work. next follows the intent a screen started, and
 * tap clicks and then idles. clip registers the media lengths that must exist before any screen
 * creates a player.
 */
package com.syrorex.catchphrasepro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Opens screens the way the app does: the launcher from the manifest, then each intent that a
 * screen starts.
 */
public final class Screens {

    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, so changing the launcher in the manifest changes where
        // the tests start.
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume; idle then runs anything
            // those steps posted.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // An intent that names an unknown class fails the test at once.
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the given one started last. */
    public static Activity next(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Taps the view with this id and lets the main looper run what it posted. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Tells the host how long a raw clip lasts, so that MediaPlayer.create can play it. */
    public static void clip(int rawId, int seconds) {
        Context context = RuntimeEnvironment.getApplication();
        // Keyed by the resource URI of the raw id; the second MediaInfo value is a preparation
        // delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + rawId),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

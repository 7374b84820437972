/*
 * Opens screens the way the home buttons do and reads back what they show, all through Robolectric
 * shadows. startFromHome runs the real home, takes the intent its button started and replays it
 * into the target, so the target gets the same extras a user's tap would give. The other helpers
 * read text, started intents, logged ad displays and looper time, which the screen tests combine.
 */
package com.ixvino.activevoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Test helpers: open a screen as a user does, from the home screen, and read what it shows. */
final class Screens {
    private Screens() {
    }

    /** Taps a home-screen button, destroys home as it has finished, and starts the screen it asks for. */
    static <T extends Activity> ActivityController<T> startFromHome(int buttonId, Class<T> screen) {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(buttonId).performClick();
        // Robolectric removes the intent it returns, so a later nextStarted call sees only what
        // starts after this.
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        home.pause().stop().destroy();
        return Robolectric.buildActivity(screen, next).setup();
    }

    static <T extends Activity> T openFromHome(int buttonId, Class<T> screen) {
        return startFromHome(buttonId, screen).get();
    }

    /** Destroys a finished screen, as Android does, and checks that none of its timers is left to run. */
    static void assertDestroyLeavesNothingRunning(ActivityController<?> screen) {
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // idle runs whatever is due now; a next task time of zero then means nothing is left
        // scheduled for later.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** The class name of the activity that this one started last, or null. */
    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The text of the TextView with this id under parent. */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** All the text that a view and its children hold, one line each. */
    static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        // Buttons are TextViews too, so their labels are included.
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** How many interstitials the app has shown so far (each one is logged). */
    static long adsShown() {
        // ShadowLog gathers android.util.Log calls; only entries with this tag and exactly this
        // message count, so other messages under the tag are ignored.
        return ShadowLog.getLogsForTag("InterstitialAdActivity").stream()
                .filter(log -> log.msg.equals("Interstitial ad displayed.")).count();
    }

    static void wait(int seconds) {
        // Moves the main looper's clock forward and runs, in order, every task that falls due on
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}

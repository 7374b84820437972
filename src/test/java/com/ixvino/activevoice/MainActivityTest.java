/*
 * Robolectric tests of the home screen. They check that the launcher intent names it, that its
 * navigation buttons start each screen and finish home, and that the chart buttons fill one shared
 * dialog. They also cover the toasts of unfinished buttons and the timing of the banner,
 * interstitial and thank-you toast. The last test enters the tense screen through
 * Screens.openFromHome, so it also covers home's button4 path.
 */
package com.ixvino.activevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity home() {
        // setup runs create, start and resume, so the home is fully shown before a test taps it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherStartsHomeWhoseButtonsOpenEachScreenAndFinishIt() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // The two arrays pair by index: button goes to voice, button2 to voice_rule, button4 to
        // tense, button18 to Main2Activity.
        int[] buttons = {R.id.button, R.id.button2, R.id.button4, R.id.button18};
        Class<?>[] screens = {voice.class, voice_rule.class, tense.class, Main2Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new home is built for each button because a tap finishes the home it was made on.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
            MainActivity home = controller.get();
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), Screens.nextStarted(home));
            assertTrue(home.isFinishing());
            Screens.assertDestroyLeavesNothingRunning(controller);
        }
    }

    @Test
    public void chartButtonsShowEachChartInOneDialog() {
        MainActivity home = home();
        home.findViewById(R.id.button19).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String chart = Screens.textOf(dialog.getWindow().getDecorView());
        assertTrue(chart.contains("am/is/are being + V3"));

        home.findViewById(R.id.button20).performClick();
        // The second chart reuses the first dialog, and its text no longer holds the first chart's
        // line, so content is replaced, not appended.
        assertTrue(dialog == ShadowDialog.getLatestDialog() && dialog.isShowing());
        String chart2 = Screens.textOf(dialog.getWindow().getDecorView());
        assertTrue(chart2.contains("they       them"));
        assertFalse(chart2.contains("am/is/are being + V3"));

        home.findViewById(R.id.button21).performClick();
        assertTrue(Screens.textOf(dialog.getWindow().getDecorView()).contains("It must be read by you."));
    }

    @Test
    public void unfinishedButtonsSayWorkingOnIt() {
        MainActivity home = home();
        for (int id : new int[] {R.id.button5, R.id.button3, R.id.button17}) {
            // Resetting keeps a toast from an earlier button from passing for this one.
            ShadowToast.reset();
            home.findViewById(id).performClick();
            assertEquals("Working On It", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void bannerAndInterstitialShowThenThanksAfterSixtySeconds() {
        long before = Screens.adsShown();
        MainActivity home = home();
        LinearLayout banner = home.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Building home alone already shows one interstitial, counted from the log, and toasts
        // "ADs show".
        assertEquals(before + 1, Screens.adsShown());
        assertEquals("ADs show", ShadowToast.getTextOfLatestToast());

        // The thank-you toast is due at 60 s: after 59 s the first toast is still the latest, and
        // one more second brings it.
        Screens.wait(59);
        assertEquals("ADs show", ShadowToast.getTextOfLatestToast());
        Screens.wait(1);
        assertEquals("Thanks For supporting ", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void tenseShowsTwelveTensesAndBackOpensHome() {
        tense tenses = Screens.openFromHome(R.id.button4, tense.class);
        String text = Screens.textOf(tenses.getWindow().getDecorView());
        String[] names = {"PRESENT", "PAST", "FUTURE"};
        String[] aspects = {"INDEFINITE", "CONTINUOUS", "PERFECT", "PERFECT CONTINUOUS"};
        for (String name : names) {
            for (String aspect : aspects) {
                // textOf ends each TextView with a line break, so this matches whether heading and
                // structure share one view or sit in two adjacent ones; 3 names by 4 aspects give
                // 12 checks.
                assertTrue(name + " " + aspect, text.contains(name + " " + aspect + "\nStructure: Subject + "));
            }
        }
        // Splitting on "Example: " gives one more piece than there are matches, e.g. "a Example: b
        // Example: c" gives 3 pieces for 2; textOf ends the text with a line break, so no trailing
        // match is dropped.
        assertEquals(12, text.split("Example: ").length - 1);

        tenses.onBackPressed();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(tenses));
        assertTrue(tenses.isFinishing());
    }
}

/*
 * Robolectric tests for the lesson screen reached through home's button. Lesson buttons fill one
 * ListView, a row tap opens a breakdown in lay3, the verb table reuses the same list, and back
 * steps from breakdown to list to menu to home. Network state is set through the
 * ConnectivityManager shadow to test the offline path, and ads are counted from the log as on the
 * other screens.
 */
package com.ixvino.activevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    /**
     * The six lessons with content; everyRowOfEveryLessonOpensItsBreakdown walks them all in this
     * order.
     */
    private static final int[] LESSONS = {R.id.button8, R.id.button16, R.id.button15, R.id.button14, R.id.button9, R.id.button6};

    private ActivityController<voice> controller;
    private voice screen;
    private ListView list;

    @Before
    public void openFromHome() {
        controller = Screens.startFromHome(R.id.button, voice.class);
        screen = controller.get();
        list = screen.findViewById(R.id.list);
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void lessonShowsItsPictureAndRowsOnline() {
        screen.findViewById(R.id.button8).performClick();
        assertEquals(View.GONE, visibility(R.id.lay1));
        assertEquals(View.VISIBLE, visibility(R.id.list));
        assertNotNull(((ImageView) screen.findViewById(R.id.imageView)).getDrawable());
        assertEquals(5, list.getAdapter().getCount());

        // Row views come straight from the adapter; position 1 shows serial "2", the sentence
        // split into five parts with "-" in textView9, and its structure.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2", Screens.text(row, R.id.serial));
        assertEquals("She is writing a letter.", Screens.text(row, R.id.title));
        assertEquals("She", Screens.text(row, R.id.textView8));
        assertEquals("is", Screens.text(row, R.id.body));
        assertEquals("writing", Screens.text(row, R.id.textView7));
        assertEquals("-", Screens.text(row, R.id.textView9));
        assertEquals("a letter", Screens.text(row, R.id.textView10));
        assertEquals("Subject + am/is/are + V-ing + Object", Screens.text(row, R.id.stracture));
    }

    @Test
    public void offlineLessonTapShowsNoticeAndKeepsTheMenu() {
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the tap must take the offline path checked below.
        shadowOf(network).setActiveNetworkInfo(null);
        screen.findViewById(R.id.button8).performClick();

        assertEquals("No internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.lay1));
        assertEquals(View.GONE, visibility(R.id.list));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(Screens.textOf(notice.getWindow().getDecorView()).contains("No internet connection"));
        notice.findViewById(R.id.btnn).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void rowTapOpensTheAnswerBreakdown() {
        screen.findViewById(R.id.button8).performClick();
        // Tapping row 0 swaps the list for lay3, whose fields reuse the row's view ids.
        list.performItemClick(null, 0, 0);

        View lay3 = screen.findViewById(R.id.lay3);
        assertEquals(View.VISIBLE, lay3.getVisibility());
        assertEquals(View.GONE, visibility(R.id.list));
        assertEquals("Football is played by me every day.", Screens.text(lay3, R.id.title));
        assertEquals("Object + am/is/are + V3 + by + Subject", Screens.text(lay3, R.id.stracture));
        // The five parts read Football, is, played, every day and me, joined with spaces.
        assertEquals("Football is played every day me", Screens.text(lay3, R.id.textView8) + " " + Screens.text(lay3, R.id.body) + " "
                + Screens.text(lay3, R.id.textView7) + " " + Screens.text(lay3, R.id.textView9) + " " + Screens.text(lay3, R.id.textView10));
        assertEquals("I play football every day.", Screens.text(lay3, R.id.question1));
    }

    /** Every row of lessons 1-6 opens a whole breakdown of the same sentence in the other voice. */
    @Test
    public void everyRowOfEveryLessonOpensItsBreakdown() {
        int[] breakdown = {R.id.title, R.id.stracture, R.id.textView8, R.id.body, R.id.textView7, R.id.textView9, R.id.textView10};
        for (int lesson : LESSONS) {
            screen.findViewById(lesson).performClick();
            int rows = list.getAdapter().getCount();
            // A lesson with fewer than three rows fails here, so an empty or near-empty list
            // cannot pass unnoticed.
            assertTrue(rows >= 3);
            for (int i = 0; i < rows; i++) {
                // The title is read before the tap, since afterwards lay3's title holds the answer
                // and question1 holds the asked sentence.
                String asked = Screens.text(list.getAdapter().getView(i, null, list), R.id.title);
                list.performItemClick(null, i, i);
                View lay3 = screen.findViewById(R.id.lay3);
                assertEquals(View.VISIBLE, lay3.getVisibility());
                for (int id : breakdown) {
                    assertFalse(asked, Screens.text(lay3, id).isEmpty());
                }
                String answer = Screens.text(lay3, R.id.title);
                assertEquals(asked, Screens.text(lay3, R.id.question1));
                // One of the two is passive: only it names the doer with "by".
                assertTrue(asked + " / " + answer, asked.contains(" by ") != answer.contains(" by "));
                // Back from lay3 returns to the list, and back from the list returns to the menu,
                // so the next lesson button is reachable.
                screen.onBackPressed();
                assertEquals(View.VISIBLE, visibility(R.id.list));
            }
            screen.onBackPressed();
            assertEquals(View.VISIBLE, visibility(R.id.lay1));
        }
    }

    @Test
    public void verbTableListsThreeFormsAndOpensNoBreakdown() {
        // txtv1 turns the list into the verb table and shows the v1 to v3 headers.
        screen.findViewById(R.id.txtv1).performClick();
        for (int id : new int[] {R.id.v1, R.id.v2, R.id.v3}) {
            assertEquals(View.VISIBLE, visibility(id));
        }
        assertEquals(screen.getResources().getStringArray(R.array.verb_array_3).length, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("eat ate eaten", Screens.text(row, R.id.verb1) + " " + Screens.text(row, R.id.verb2) + " " + Screens.text(row, R.id.verb3));

        // A verb row tap must not open lay3, unlike a lesson row.
        list.performItemClick(null, 1, 1);
        assertEquals(View.GONE, visibility(R.id.lay3));
        assertEquals(View.VISIBLE, visibility(R.id.list));
    }

    @Test
    public void unfinishedLessonsSayWorkingOnIt() {
        // Four lesson buttons and txtv2 only toast, and the menu in lay1 stays up.
        for (int id : new int[] {R.id.button13, R.id.button12, R.id.button11, R.id.button10, R.id.txtv2}) {
            ShadowToast.reset();
            screen.findViewById(id).performClick();
            assertEquals("Working on it.....", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, visibility(R.id.lay1));
        }
    }

    @Test
    public void rulesLinkOpensTheRulesScreen() {
        // txtv3 starts voice_rule and finishes this screen, the same way the home buttons leave
        // home.
        screen.findViewById(R.id.txtv3).performClick();
        assertEquals(voice_rule.class.getName(), Screens.nextStarted(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backStepsOutAndShowsTheInterstitialOnlyFiftySecondsAfterItLoaded() {
        long shown = Screens.adsShown();
        screen.findViewById(R.id.button16).performClick();
        list.performItemClick(null, 0, 0);
        // Breakdown, then list, then menu: each back peels off one level, and none shows an ad
        // before 50 s.
        screen.onBackPressed();
        assertEquals(View.VISIBLE, visibility(R.id.list));
        assertEquals(View.GONE, visibility(R.id.lay3));
        screen.onBackPressed();
        assertEquals(View.VISIBLE, visibility(R.id.lay1));
        assertEquals(shown, Screens.adsShown());

        // After 50 s, a back from the list shows the loaded ad once.
        Screens.wait(50);
        screen.findViewById(R.id.button16).performClick();
        screen.onBackPressed();
        assertEquals(shown + 1, Screens.adsShown());
        // No clock time passes before this second back, so the count must stay at one more.
        screen.findViewById(R.id.button16).performClick();
        screen.onBackPressed();
        assertEquals("a fresh ad waits its own 50 s", shown + 1, Screens.adsShown());

        // Back from the menu leaves for home, and destroying the screen must leave no timer
        // scheduled.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(screen));
        assertTrue(screen.isFinishing());
        Screens.assertDestroyLeavesNothingRunning(controller);
    }
}

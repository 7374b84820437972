/*
 * Robolectric tests for the screen reached through home's button18, which lists verb forms (byn1)
 * or adjective degrees (btn2) in one ListView. Each test starts a fresh screen through
 * Screens.startFromHome, so no tap sequence carries into another test. Rows are read by asking the
 * adapter for views directly, dialogs through ShadowDialog, and interstitials through the log
 * count in Screens.adsShown.
 */
package com.ixvino.activevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private ActivityController<Main2Activity> controller;
    private Main2Activity screen;
    private ListView list;

    @Before
    public void openFromHome() {
        controller = Screens.startFromHome(R.id.button18, Main2Activity.class);
        screen = controller.get();
        list = screen.findViewById(R.id.list_of);
    }

    /**
     * Passing a null convertView makes the adapter build a fresh row, so no layout pass or
     * scrolling is needed; the three columns are joined with single spaces, e.g. "go went gone".
     */
    private String row(int position) {
        View row = list.getAdapter().getView(position, null, list);
        return Screens.text(row, R.id.verb1) + " " + Screens.text(row, R.id.verb2) + " " + Screens.text(row, R.id.verb3);
    }

    @Test
    public void verbButtonListsEachVerbsThreeForms() {
        screen.findViewById(R.id.byn1).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lays1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lays2).getVisibility());
        assertEquals(screen.getResources().getStringArray(R.array.verb_array_1).length, list.getAdapter().getCount());
        assertEquals("go went gone", row(0));
    }

    @Test
    public void adjectiveButtonListsThreeDegreesAndItsRowsOpenNoDialog() {
        screen.findViewById(R.id.btn2).performClick();
        assertEquals(screen.getResources().getStringArray(R.array.positive_array).length, list.getAdapter().getCount());
        assertEquals("good better best", row(6));
        // Row 6 of the adjective list reads "good better best"; tapping it must leave no dialog at
        // all in this test.
        list.performItemClick(null, 6, 6);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappedVerbRowShowsItsFiveForms() {
        screen.findViewById(R.id.btn2).performClick();
        // Switching to adjectives and back checks that the verb list and its tap handling return,
        // not just that they work on first load.
        screen.findViewById(R.id.byn1).performClick();
        int[] forms = {R.id.c1, R.id.c2, R.id.c3, R.id.cs, R.id.cing};
        String[] expected = {"go went gone goes going", "write wrote written writes writing"};
        int[] rows = {0, 2};
        for (int i = 0; i < rows.length; i++) {
            list.performItemClick(null, rows[i], rows[i]);
            // Each tap opens a new dialog, so the latest one belongs to the row just tapped: rows
            // 0 and 2 give go and write.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            StringBuilder shown = new StringBuilder();
            for (int id : forms) {
                shown.append(shown.length() == 0 ? "" : " ").append(Screens.text(dialog.getWindow().getDecorView(), id));
            }
            assertEquals(expected[i], shown.toString());
            // Closing through button2 before the next tap keeps only one dialog showing at a time.
            dialog.findViewById(R.id.button2).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void backStepsOutAndShowsTheInterstitialOnlyFiftySecondsAfterItLoaded() {
        long shown = Screens.adsShown();
        screen.findViewById(R.id.byn1).performClick();
        // With less than 50 s of clock time passed, back only swaps lays1 for lays2 and shows no
        // ad.
        screen.onBackPressed();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lays2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lays1).getVisibility());
        assertEquals(shown, Screens.adsShown());

        // Advancing the main looper by 50 s lets the loaded interstitial become due, so the next
        // back from a list shows exactly one.
        Screens.wait(50);
        screen.findViewById(R.id.btn2).performClick();
        screen.onBackPressed();
        assertEquals(shown + 1, Screens.adsShown());

        // A third back, now on the menu, leaves for home.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(screen));
        assertTrue(screen.isFinishing());
        Screens.assertDestroyLeavesNothingRunning(controller);
    }
}

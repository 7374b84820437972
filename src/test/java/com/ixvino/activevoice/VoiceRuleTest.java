/*
 * Robolectric tests for the rules screen reached through home's button2. They cover a guide button
 * that shows formatted text, two lists of 15 rules whose rows load asset pages into a WebView, a
 * banner, and the back path with its interstitial. Each test starts the screen afresh through
 * Screens.startFromHome.
 */
package com.ixvino.activevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class VoiceRuleTest {
    /**
     * The URL prefix under which a WebView loads files from the assets folder.
     */
    private static final String ASSETS = "file:///android_asset/";

    private ActivityController<voice_rule> controller;
    private voice_rule screen;

    @Before
    public void openFromHome() {
        controller = Screens.startFromHome(R.id.button2, voice_rule.class);
        screen = controller.get();
    }

    private String tapRow(int listId, int position) {
        ListView list = screen.findViewById(listId);
        list.performItemClick(null, position, position);
        // The shadow records the URL passed to the WebView; no page is rendered, so the test below
        // reads the asset itself.
        return shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void guideButtonShowsTheRuleGuide() {
        screen.findViewById(R.id.button7).performClick();
        CharSequence shown = ((TextView) screen.findViewById(R.id.textView17)).getText();
        String guide = shown.toString();
        assertTrue(guide.contains("RULES of changing voice :"));
        assertTrue(guide.contains("a) Present indefinite tense"));
        assertTrue(guide.contains("Rice is eaten by them."));
        // With no tag or &nbsp; left in the text, the guide must have been parsed as HTML, not
        // shown as source.
        assertFalse(guide, guide.contains("<") || guide.contains("&nbsp;"));
        // A StyleSpan survives only if the markup's bold or italic became real formatting.
        assertTrue(((Spanned) shown).getSpans(0, shown.length(), StyleSpan.class).length > 0);
    }

    /** Each list names 15 rules; each row opens its own page, plain in list2 and English in list1. */
    @Test
    public void everyRowLoadsItsOwnPageFromTheAssets() throws Exception {
        Set<String> pages = new HashSet<>();
        for (int listId : new int[] {R.id.list2, R.id.list1}) {
            assertEquals(15, ((ListView) screen.findViewById(listId)).getAdapter().getCount());
            for (int i = 0; i < 15; i++) {
                String url = tapRow(listId, i);
                assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_web1).getVisibility());
                assertEquals(View.GONE, screen.findViewById(R.id.layweb2).getVisibility());
                assertTrue(url, url.startsWith(ASSETS));
                // Compares two booleans: a URL ends in _Eng.html exactly when it came from list1.
                assertEquals(url, listId == R.id.list1, url.endsWith("_Eng.html"));
                // Cutting the prefix gives the asset path, e.g. Factitive_Object_Eng.html, which
                // AssetManager opens directly.
                try (InputStream page = screen.getAssets().open(url.substring(ASSETS.length()))) {
                    assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<b>Passive:</b>"));
                }
                pages.add(url);
                screen.onBackPressed();
                assertEquals(View.VISIBLE, screen.findViewById(R.id.layweb2).getVisibility());
            }
        }
        // Two lists of 15 rows give 30 taps; 30 distinct URLs means no two rows share a page.
        assertEquals(30, pages.size());
        assertEquals(ASSETS + "Factitive_Object_Eng.html", tapRow(R.id.list1, 5));
    }

    @Test
    public void bannerSitsInItsContainer() {
        LinearLayout banner = screen.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void backStepsOutAndShowsTheInterstitialOnlyFiftySecondsAfterItLoaded() {
        long shown = Screens.adsShown();
        tapRow(R.id.list2, 0);
        // The first back closes the page and, less than 50 s after load, shows no ad.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.lay_web1).getVisibility());
        assertEquals(shown, Screens.adsShown());

        Screens.wait(50);
        tapRow(R.id.list1, 3);
        screen.onBackPressed();
        assertEquals(shown + 1, Screens.adsShown());

        // The third back, with no page open, leaves for home.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(screen));
        assertTrue(screen.isFinishing());
        Screens.assertDestroyLeavesNothingRunning(controller);
    }
}

/*
 * Shows a screen of voice-change rules: two lists of the same 15 labels, a WebView that displays a
 * bundled HTML page for the tapped row, and a button that renders a built-in tense guide into a
 * TextView. Tapping a row in either list hides the list layout, shows the web layout and sets
 * back_press1 to 1. onBackPressed uses back_press1 to either return to the lists or leave for
 * MainActivity. A banner ad loads once, and an interstitial ad cycle runs alongside: a successful
 * load starts a 50-second hold, and only after it ends (adHold 0) does the next back from a rule
 * page show the ad and start a new load. A failed load is retried every 30 seconds until one
 * succeeds.
 */
package com.ixvino.activevoice;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Activity that holds the list, web-page and ad state for the voice-rule screen. Every callback
 * runs on the main thread, so the fields below are shared without locking.
 */
public class voice_rule extends AppCompatActivity {
    /**
     * Row position of the last tap in either list. Both item listeners write it with the same
     * value they use to pick the asset.
     */
    private int selectedIndex = 0;
    private Button btn;
    private WebView webView;
    /**
     * lists1 opens the assets whose names end in _Eng; lists2 opens the same topics without that
     * suffix.
     */
    private ListView lists1, lists2;
    private ConstraintLayout lay2;
    /**
     * Item taps show lay1 and hide lay2, and a back press from a rule page does the reverse, so
     * the two are never both set visible by this code.
     */
    private ConstraintLayout lay1;
    private TextView txt;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * 1 holds the interstitial back, 0 lets onBackPressed show it. It starts at 1, only time()
     * sets it to 0, and onBackPressed puts it back to 1 after showing.
     */
    private int adHold = 1;
    private CountDownTimer countDownTimer;
    /**
     * These are kept as fields only so onDestroy can cancel whichever timers have been started.
     * Each call to time() or time2() overwrites the matching field.
     */
    private CountDownTimer holdTimer, retryTimer;
    /**
     * 0 means the lists are showing, so back leaves the screen. 1 means a rule page is open, so
     * back returns to the lists. Only the item listeners set it to 1, and only onBackPressed sets
     * it back to 0.
     */
    private int back_press1 = 0;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    /**
     * Binds the views, wires the button and both lists, then starts the banner and the first
     * interstitial load. setContentView must come first, or every findViewById here returns null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_rule);

        txt = findViewById(R.id.textView17);
        btn = findViewById(R.id.button7);
        webView = findViewById(R.id.web);
        lists1 = findViewById(R.id.list1);
        lists2 = findViewById(R.id.list2);
        lay2 = findViewById(R.id.layweb2);
        lay1 = findViewById(R.id.lay_web1);
        // HTML guide to changing voice in nine tenses, labelled a to i. Each tense has a structure
        // line and two active/passive example pairs, and some text is in Bengali script. It is
        // captured by the click listener and converted only when the button is tapped.
        final String guide_html = "<div dir=\"ltr\" style=\"text-align: left;\" trbidi=\"on\"> <div style=\"text-align: center;\"> <b><span style=\"color: blue; font-size: x-large;\">RULES of changing voice :</span>&nbsp;</b></div> <b><br /></b> <b>a)</b> <b>Present indefinite tense</b> যুক্ত active voice কে passive voice এ রুপান্তর করার নিয়ম-<br /> <br /> <b><span style=\"color: red;\">Structure:</span></b><br /> <b><span style=\"color: red;\"><br /></span></b> Object এর subject + am/is/are + verb এর past participle form + by + subject এর object.<br /> <br /> <b>Active</b> – I play football.<br /> <b>Passive</b>- Football is played by me.<br /> <b>Active</b>- They eat rice.<br /> <b>Passive</b>- Rice is eaten by them.<br /> <br /> <b>b) Present continuous tense</b> যুক্ত active voice কে passive voice এ রুপান্তর করার নিয়ম-<br /> <br /> <b><span style=\"color: red;\">Structure:</span></b><br /> <b><span style=\"color: red;\"><br /></span></b> Object এর subject + am being/is being/are being + verb এর past participle form + by + subject এর object.<br /> <br /> <b>Active:</b> I am playing football.<br /> <b>Passive:</b> football is being played by me.<br /> <b>Active:</b> He is eating rice.<br /> <b>Passive:</b> Rice is being eaten by him.<br /> <br /> <b>c) Present perfect tense</b> যুক্ত active voice কে passive voice এ রুপান্তর করার নিয়ম-<br /> <br /> <b><span style=\"color: red;\">Structure:</span></b><br /> <b><span style=\"color: red;\"><br /></span></b> Object এর subject + have been/ has been + verb এর past participle form + by + subject এর object.<br /> <br /> <b>Active:</b> He has eaten rice.<br /> <b>Passive:</b> Rice has been eaten by him.<br /> <b>Active:</b> I have played football.<br /> <b>Passive:</b> Football has been played by me.<br /> <br /> <b>d) Past indefinite tense</b> যুক্ত active voice কে passive voice এ রুপান্তর করার নিয়ম-<br /> <br /> <b><span style=\"color: red;\">Structure:</span></b><br /> <b><span style=\"color: red;\"><br /></span></b> Object এর subject + was/were + verb এর past participle form + by + subject এর object<br /> <br /> <b>Active:</b> I ate rice.<br /> <b>Passive:</b> Rice was eaten by me.<br /> <b>Active: </b>They played football.<br /> <b>Passive:</b> Football were played by them.<br /> <br /> <b>e) Past continuous tense </b>যুক্ত active voice কে passive voice এ রুপান্তর করার নিয়ম-<br /> <br /> <b><span style=\"color: red;\">Structure:</span></b><br /> <b><span style=\"color: red;\"><br /></span></b> Object এর subject + was being/were being + verb এর past participle form + by + subject এর object.<br /> <br /> <b>Active:</b> I was eating rice.<br /> <b>Passive:</b> Rice was being eaten by me.<br /> <b>Active:</b> They were catching fishes.<br /> <b>Passive:</b> Fishes were being caught by them.<br /> <br /> <b>f) Past perfect tense</b> যুক্ত active voice কে passive voice এ রুপান্তর করার নিয়ম-<br /> <br /> <b><span style=\"color: red;\">Structure:</span></b><br /> <b><span style=\"color: red;\"><br /></span></b> Object এর subject + had been + verb এর past participle form + by + subject এর object.<br /> <br /> <b>Active: </b>I had eaten rice.<br /> <b>Passive:</b> Rice had been eaten by me.<br /> <b>Active: </b>We had dug the cannel.<br /> <b>Passive:</b> The cannel had been dug by us.<br /> <br /> <b>g) Future indefinite tense </b>যুক্ত active voice কে passive voice এ রুপান্তর করার নিয়ম-<br /> <br /> <b><span style=\"color: red;\">Structure:&nbsp;</span></b><br /> <br /> Object এর subject + shall be/will be + verb এর past participle form + by + subject এর object.<br /> <br /> <b>Active: </b>I will eat rice.<br /> <b>Passive:</b> Rice will be eaten by me.<br /> <b>Active:</b> They will play football.<br /> <b>Passive:</b> Football will be played by them.<br /> <br /> <b>h) Future continuous tense</b> যুক্ত active voice কে passive voice এ রুপান্তর করার নিয়ম-<br /> <br /> <b><span style=\"color: red;\">Structure:</span></b><br /> <b><span style=\"color: red;\"><br /></span></b> Object এর subject + shall be being/will be being + verb এর past participle form + by + subject এর object.<br /> <br /> <b>Active:</b> I will be eating rice.<br /> <b>Passive:</b> Rice will be being eaten by me.<br /> <b>Active: </b>They will be playing football.<br /> <b>Passive:</b> Football will be being<br /> <br /> <b>i) Future perfect tense</b> যুক্ত active voice কে passive voice এ রুপান্তর করার নিয়ম-<br /> <br /> <b><span style=\"color: red;\">Structure:</span></b><br /> <b><span style=\"color: red;\"><br /></span></b> Object এর subject + shall have been /will have been + verb এর past participle form + by + subject এর object.<br /> <br /> <b>Active:</b> I will have eaten rice.<br /> <b>Passive:</b> Rice will have been eaten by me.<br /> <b>Active: </b>They will have caught the fish.<br /> <b>Passive: </b>The fish will have been caught by them.</div> ";
        // This setting stays on the WebView for every asset page that either list later loads into
        // it.
        webView.getSettings().setJavaScriptEnabled(true);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap converts the same HTML again and replaces the text, so repeated taps
                // leave the view unchanged.
                txt.setText(Html.fromHtml(guide_html));
            }
        });
        // grammar_string is declared lower in the class, but as a field initializer it is filled
        // when the activity is constructed, before onCreate runs. Both adapters show the same 15
        // labels, so position i in either list is "Voice Change Rule i+1".
        ArrayAdapter listAdapter1 = new ArrayAdapter<>(this, R.layout.listrow2, R.id.text3, grammar_string);
        ArrayAdapter listAdapter2 = new ArrayAdapter<>(this, R.layout.listrow2, R.id.text3, grammar_string);
        lists1.setAdapter(listAdapter1);
        lists2.setAdapter(listAdapter2);


        // Maps the tapped row to an asset page. For example, the row "Voice Change Rule 3" arrives
        // as position 2 and loads Gerung.html.
        lists2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.GONE);
                selectedIndex = position;
                // Marks a rule page as open, so the next back press returns to the lists and may
                // show the interstitial.
                back_press1 = 1;
                // These are separate ifs, not else-ifs, but a single position matches at most one
                // of them. A position above 14 would still swap the layouts and load nothing new,
                // leaving the previous page in the WebView.
                if (position == 0) {
                    webView.loadUrl("file:///android_asset/One_Should.html");

                }
                if (position == 1) {
                    webView.loadUrl("file:///android_asset/Agree.html");

                }
                if (position == 2) {
                    webView.loadUrl("file:///android_asset/Gerung.html");

                }
                if (position == 3) {
                    webView.loadUrl("file:///android_asset/Infinite.html");

                }
                if (position == 4) {
                    webView.loadUrl("file:///android_asset/Cognate_Object.html");

                }
                if (position == 5) {
                    webView.loadUrl("file:///android_asset/Factitive_Object.html");

                }
                if (position == 6) {
                    webView.loadUrl("file:///android_asset/Reflexive_Object.html");

                }
                if (position == 7) {
                    webView.loadUrl("file:///android_asset/Intransitive_Object.html");

                }
                if (position == 8) {
                    webView.loadUrl("file:///android_asset/Compound_and_complex.html");

                }
                if (position == 9) {
                    webView.loadUrl("file:///android_asset/Double_Object.html");

                }
                if (position == 10) {
                    webView.loadUrl("file:///android_asset/Present_Participle.html");

                }
                if (position == 11) {
                    webView.loadUrl("file:///android_asset/Interrogative.html");

                }
                if (position == 12) {
                    webView.loadUrl("file:///android_asset/Imperative.html");

                }
                if (position == 13) {
                    webView.loadUrl("file:///android_asset/Be_Verb.html");

                }
                if (position == 14) {
                    webView.loadUrl("file:///android_asset/Simple_Sentence.html");
                }

            }
        });

        // Same layout swap and state changes as the lists2 listener, but it loads the _Eng assets.
        // For example, the last row, position 14, loads Simple_Sentence_Eng.html.
        lists1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.GONE);
                back_press1 = 1;
                selectedIndex = position;

                if (position == 0) {
                    webView.loadUrl("file:///android_asset/One_Should_Eng.html");

                }
                if (position == 1) {
                    webView.loadUrl("file:///android_asset/Agree_Eng.html");

                }
                if (position == 2) {
                    webView.loadUrl("file:///android_asset/Gerung_Eng.html");

                }
                if (position == 3) {
                    webView.loadUrl("file:///android_asset/Infinite_Eng.html");

                }
                if (position == 4) {
                    webView.loadUrl("file:///android_asset/Cognate_Object_Eng.html");

                }
                if (position == 5) {
                    webView.loadUrl("file:///android_asset/Factitive_Object_Eng.html");
                }
                if (position == 6) {
                    webView.loadUrl("file:///android_asset/Reflexive_Object_Eng.html");

                }
                if (position == 7) {
                    webView.loadUrl("file:///android_asset/Intransitive_Object_Eng.html");

                }
                if (position == 8) {
                    webView.loadUrl("file:///android_asset/Compound_and_complex_Eng.html");

                }
                if (position == 9) {
                    webView.loadUrl("file:///android_asset/Double_Object_Eng.html");

                }
                if (position == 10) {
                    webView.loadUrl("file:///android_asset/Present_Participle_Eng.html");

                }
                if (position == 11) {
                    webView.loadUrl("file:///android_asset/Interrogative_Eng.html");

                }
                if (position == 12) {
                    webView.loadUrl("file:///android_asset/Imperative_Eng.html");

                }
                if (position == 13) {
                    webView.loadUrl("file:///android_asset/Be_Verb_Eng.html");

                }
                if (position == 14) {
                    webView.loadUrl("file:///android_asset/Simple_Sentence_Eng.html");
                }
            }

        });

        // The banner is added to its container before loadAd, so it appears in place once an ad is
        // delivered. It is released in onDestroy.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Starts the first interstitial load. The 50-second hold begins only when this load
        // succeeds, so no interstitial can show on this screen before then.
        intastial();
    }

    /**
     * Handles back entirely here, without calling super. On the lists, back opens MainActivity. On
     * a rule page, back returns to the lists and may show the interstitial.
     */
    @Override
    public void onBackPressed() {


        if (back_press1 == 0) {

            open_another_screen3();
        } else if (back_press1 == 1) {
            // Returns to the lists and resets back_press1, so a second back press leaves the
            // screen.
            lay2.setVisibility(View.VISIBLE);
            lay1.setVisibility(View.GONE);
            back_press1 = 0;


            // adHold is 0 only after a load succeeded and its 50-second hold ended. For example,
            // if the load finishes 5 seconds after opening, a back press from a rule page at 40
            // seconds shows nothing, and one at 60 seconds shows the ad.
            if (adHold == 0) {
                interstitialAd.show();
                // Starts loading the next interstitial right after this one is shown. Setting
                // adHold to 1 makes the next show wait for that new load plus another 50 seconds.
                intastial();
                adHold = 1;
            }
        }

    }

    /**
     * The 15 labels must line up with the 15 position branches in both item listeners. Adding a
     * label without adding a branch to each listener gives a row that opens no page.
     */
    private String[] grammar_string =
            {"Voice Change Rule 1", "Voice Change Rule 2"
                    , "Voice Change Rule 3", "Voice Change Rule 4"
                    , "Voice Change Rule 5", "Voice Change Rule 6"
                    , "Voice Change Rule 7", "Voice Change Rule 8"
                    , "Voice Change Rule 9", "Voice Change Rule 10"
                    , "Voice Change Rule 11", "Voice Change Rule 12"
                    , "Voice Change Rule 13", "Voice Change Rule 14"
                    , "Voice Change Rule 15"};
    private String[] task = {};

    /**
     * finish() removes this screen after starting MainActivity, so it is not left underneath it.
     */
    public void open_another_screen3() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Each call builds a new InterstitialAd, stores it in the field, attaches the listener and
     * starts loading. Later show, loadAd and destroy calls therefore act on the newest instance.
     */
    public void intastial() {

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

                // The toast appears on every failed attempt, including each 30-second retry.
                Toast.makeText(voice_rule.this, "Fail To load", Toast.LENGTH_SHORT).show();
                // Retries the load 30 seconds after each failure. Each failed retry lands here
                // again, so retries and the toast repeat every 30 seconds until a load succeeds
                // or onDestroy cancels the retry.
                time2();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

                // Starts the 50-second hold on each successful load, including a load that comes
                // from a retry.
                time();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        // The listener is attached before loadAd, so the load result is delivered to onError or
        // onAdLoaded.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();


    }

    /**
     * Runs a 50-second countdown and ignores the one-second ticks. Only onFinish matters: it
     * releases the hold on the loaded interstitial.
     */
    public void time() {

        holdTimer = new CountDownTimer(50000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // From here, the next back press from a rule page shows the interstitial.
                adHold = 0;

            }
        }.start();

    }

    /**
     * Waits 30 seconds after a failed load, then asks the same interstitial to load again. The
     * ticks are ignored here too.
     */
    public void time2() {

        retryTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Reloads the current instance, whose listener is still attached, so this attempt
                // also ends in onError or onAdLoaded.
                interstitialAd.loadAd();

            }
        }.start();

    }

    /**
     * The timers are null-checked because each is created only after its first load result.
     * super.onDestroy runs last, after the timers and both ads have been released.
     */
    @Override
    protected void onDestroy() {
        // The timers and ads would keep this screen alive after it is gone; release them with it.
        if (holdTimer != null) {
            holdTimer.cancel();
        }
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}

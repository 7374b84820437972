/*
 * Runs a voice-grammar lesson screen. Six lesson buttons and the verb-table button each run only
 * when a network is present. A lesson button fills a list from string-array resources, and tapping
 * a row opens a panel that splits that row's answer string into its grammar parts. The verb-table
 * button shows three verb columns instead. back_press1 holds how deep the user is (0 menu, 1 list
 * or verb table, 2 detail panel), and onBackPressed walks it back one level per press. The
 * parallel active_* arrays feed CustomAdapter by row index, while rowType and verbMode choose the
 * row layout and whether a tap opens the panel. A banner reloads on a minute timer. An
 * interstitial cycles through loading, a 50 s hold, showing on back from a list, and reloading,
 * and a failed load retries after 30 s.
 */
package com.ixvino.activevoice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity whose state lives in fields shared by the click handlers, CustomAdapter and the ad and
 * timer callbacks, so changing what one field means requires checking every place that reads it.
 */
public class voice extends AppCompatActivity {
    /**
     * Log tag for the ad callbacks, taken from the simple name of InterstitialAdActivity rather
     * than this class, so these log lines appear under that name.
     */
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private ListView list;
    private Button lesson1, lesson2, lesson3, lesson4, lesson5, lesson6, lesson7, lesson8, lesson9, lesson10;
    private TextView question, subject, helping_verb, verb, other_part, object, structure, question1, txt_dialog1, txt_dialog2, txt_dialog1_wrong6, txt_dialog2_wrong6;
    private ImageView image_view, cancel_image, cancel_image_wrong6;
    private ConstraintLayout constraintLayout, lay1, lay2, lay3;
    /**
     * Parallel arrays: for row i, each holds one part of the same sentence at index i, and
     * CustomAdapter.getView reads all of them at that i. Each must be at least as long as
     * active_question, which getCount uses as the row count, or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    private String active_subject[];
    private String active_verb[];
    private String active_helpingVerb[];
    private String active_otherPart[];
    private String active_object[];
    private String active_question[];
    /**
     * Answer strings whose fields are separated by commas or asterisks; onItemClick splits the
     * tapped row's answer into the seven parts shown in the detail panel.
     */
    private String active_answer[];
    private String active_structure[];
    private String active_serial[];
    private int x1 = 0;
    /**
     * Gate for the interstitial: 1 blocks showing it, 0 lets the next back press from a list show
     * it. time() sets it to 0 fifty seconds after an ad loads, and onBackPressed puts it back to 1
     * right after showing.
     */
    private int adHold = 1;
    private int y1 = 0;
    private int x = 0;
    private AdView adView;
    private CountDownTimer countDownTimer;
    private CountDownTimer holdTimer, retryTimer;
    /**
     * 0 while the menu or a lesson list is shown, 1 while the verb table is shown; only the txtv1
     * handler sets it and only back to the menu clears it.
     */
    private int verbMode = 0;
    private int y = 0;
    private int a = 0;

    /**
     * Wraps the current lesson's answer array. onItemClick reads the tapped row's answer from it
     * by position, so the lesson helpers such as assertive_active rebuild it whenever the lesson
     * changes.
     */
    private ArrayAdapter<String> adapter_for_amit;
    /**
     * Built over array_for_amit2, so once onItemClick refills that list, getItem(n) returns the
     * n-th split part of the tapped answer.
     */
    private ArrayAdapter<String> adapter_for_amit2;
    /**
     * Wraps the current lesson's question array; onItemClick copies the tapped row's question from
     * it into question1.
     */
    private ArrayAdapter<String> adapter_for_amit3;
    private ArrayAdapter<String> adapter_for_amit4;
    private Dialog epicdialog;
    private Dialog epicdialog_close;
    private Button btnn, button_close, btnn_cancle;
    private TextView txtv1, txtv2, txtv3;
    private TextView v1, v2, v3;
    private String verb1[];
    private String verb2[];
    private String verb3[];
    private int a1 = 0;
    /**
     * Result slot written by check_connectivity: 0 online, 1 offline. Handlers read it immediately
     * after the call.
     */
    private int offline = 0;
    /**
     * Row layout selector read by CustomAdapter.getView: 1 for lesson rows, 2 for verb rows, and 0
     * until a lesson or the verb table is first opened.
     */
    private int rowType = 0;
    private int adapter2 = 0;
    /**
     * Screen level that onBackPressed steps down: 0 menu, 1 lesson list or verb table, 2 detail
     * panel for one row.
     */
    private int back_press1 = 0;
    private int back_press2 = 0;
    private int back_press3 = 0;


    private String g1;
    private String g2;
    private String string_for_grammaer1 = "";
    private String string_for_grammaer2 = "";
    private ArrayList<String> array_for_amit = new ArrayList<>();
    /**
     * Holds the split parts of the last tapped answer. onItemClick clears it before each split so
     * parts from an earlier tap never mix with new ones.
     */
    private ArrayList<String> array_for_amit2 = new ArrayList<>();

    private ArrayList<String> array_for_amit3 = new ArrayList<>();
    private ArrayList<String> array_for_amit4 = new ArrayList<>();

    /**
     * A fresh instance replaces this in every intastial call; time2, onBackPressed and onDestroy
     * act on whichever instance is current at that moment.
     */
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);


        list = findViewById(R.id.list);
        lesson1 = findViewById(R.id.button8);
        lesson2 = findViewById(R.id.button16);
        lesson3 = findViewById(R.id.button15);
        lesson4 = findViewById(R.id.button14);
        lesson5 = findViewById(R.id.button9);
        lesson6 = findViewById(R.id.button6);
        lesson7 = findViewById(R.id.button13);
        lesson8 = findViewById(R.id.button12);
        lesson9 = findViewById(R.id.button11);
        lesson10 = findViewById(R.id.button10);

        lay1 = findViewById(R.id.lay1);
        lay3 = findViewById(R.id.lay3);

        question = findViewById(R.id.title);
        subject = findViewById(R.id.textView8);
        helping_verb = findViewById(R.id.body);
        verb = findViewById(R.id.textView7);
        other_part = findViewById(R.id.textView9);
        object = findViewById(R.id.textView10);
        structure = findViewById(R.id.stracture);

        question1 = findViewById(R.id.question1);


        image_view = findViewById(R.id.imageView);
        constraintLayout = findViewById(R.id.constraintLayout);


        // Column headers for the verb table; the txtv1 handler shows them and back to the menu
        // hides them again.
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);


        // These lookups run against the activity layout; dialogs() looks the same ids up inside
        // its dialog and overwrites these fields before using them.
        txt_dialog1 = findViewById(R.id.txt_dialog1);
        txt_dialog2 = findViewById(R.id.txt_dialog2);
        btnn = findViewById(R.id.btnn);


        txtv1 = findViewById(R.id.txtv1);

        txtv2 = findViewById(R.id.txtv2);
        txtv3 = findViewById(R.id.txtv3);


        // Starts with the assertive lesson's data, so adapter_for_amit and adapter_for_amit3 are
        // never null before a lesson is chosen; each lesson handler replaces them.
        active_answer = getResources().getStringArray(R.array.assertive_answer);
        active_question = getResources().getStringArray(R.array.active_assertive);

        // Here adapter for Assertive
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_answer);
        // Stays empty until a row is tapped, since array_for_amit2 is only filled in onItemClick.
        adapter_for_amit2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_question);
        adapter_for_amit4 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_question);

        //dialoge for no internet
        epicdialog = new Dialog(this);

        //dialoge for close
        epicdialog_close = new Dialog(this);


        txtv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                open_another_screen();


            }
        });


        //Facebook(banner ad)
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // The banner view is created in code and added to this container, so the container in the
        // layout is where the ad appears.
        LinearLayout adContainer = findViewById(R.id.linearLayout);
        adContainer.addView(adView);

        adView.loadAd();
        // The banner is loaded once here. time3 keeps reloading it every minute after that, until
        // onDestroy cancels it.
        time3();


        //Facebook(interestial ad)

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // intastial builds its own InterstitialAd, replacing the one created just above, then
        // attaches the listener and starts the first load.
        intastial();


        lesson1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back_press1, the lesson's adapters and rowType are set before the network check.
                // When offline, check_connectivity puts back_press1 back to 0 and the menu stays
                // shown.
                back_press1 = 1;
                assertive_active();
                rowType = 1;


                // The list opens only when check_connectivity leaves offline at 0. Otherwise that
                // call has already shown the dialog and the toast, and nothing below runs.
                check_connectivity();
                if (offline == 0) {

                    image_view.setImageResource(R.drawable.assertive);
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    // All eight arrays are reloaded together so one row index reads one sentence's
                    // parts. active_question is the same resource assertive_active just loaded for
                    // adapter_for_amit3, so the list and the tap data line up row for row.
                    active_question = getResources().getStringArray(R.array.active_assertive);
                    active_verb = getResources().getStringArray(R.array.active_verb);
                    active_helpingVerb = getResources().getStringArray(R.array.active_helpingVerb);
                    active_otherPart = getResources().getStringArray(R.array.active_otherPert);
                    active_object = getResources().getStringArray(R.array.active_Oject);
                    active_subject = getResources().getStringArray(R.array.active_subject);
                    active_serial = getResources().getStringArray(R.array.assertive_serial);
                    active_structure = getResources().getStringArray(R.array.assertive_stracture);


                    //Custom Adapter

                    CustomAdapter customAdapter = new CustomAdapter();
                    // A new adapter is set each time, so getCount picks up the length of the
                    // freshly loaded active_question and every row is redrawn from the new arrays.
                    list.setAdapter(customAdapter);


                }

            }
        });


        lesson2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press1 = 1;
                // Same flow as lesson 1, using the interrogative active arrays and adapters.
                interrogative_active();
                rowType = 1;
                check_connectivity();
                if (offline == 0) {

                    image_view.setImageResource(R.drawable.interrogative);
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    active_question = getResources().getStringArray(R.array.interrogative_question_active);
                    active_verb = getResources().getStringArray(R.array.interrogative_verb_active);
                    active_helpingVerb = getResources().getStringArray(R.array.interrogative_helpingVerb_active);
                    active_otherPart = getResources().getStringArray(R.array.interrogative_otherPart_active);
                    active_object = getResources().getStringArray(R.array.interrogative_object_active);
                    active_subject = getResources().getStringArray(R.array.interrogative_subject_active);
                    active_serial = getResources().getStringArray(R.array.interrogative_serial_active);
                    active_structure = getResources().getStringArray(R.array.interrogative_structure_active);

                    //Custom Adapter

                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);

                }

            }
        });


        lesson3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press1 = 1;
                // Same flow as lesson 1, using the negative active arrays and adapters.
                negative_active();
                rowType = 1;
                check_connectivity();
                if (offline == 0) {

                    image_view.setImageResource(R.drawable.interrogative);
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    active_question = getResources().getStringArray(R.array.negative_question_active);
                    active_verb = getResources().getStringArray(R.array.negative_verb_active);
                    active_helpingVerb = getResources().getStringArray(R.array.negative_helpingVerb_active);
                    active_otherPart = getResources().getStringArray(R.array.negative_otherPart_active);
                    active_object = getResources().getStringArray(R.array.negative_object_active);
                    active_subject = getResources().getStringArray(R.array.negative_subject_active);
                    active_serial = getResources().getStringArray(R.array.negative_serial_active);
                    active_structure = getResources().getStringArray(R.array.negative_structure_active);
                    //Custom Adapter
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);

                }

            }
        });


        lesson4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press1 = 1;
                // Same flow as lesson 1, using the interrogative passive arrays and adapters.
                interrogative_passive();
                rowType = 1;
                check_connectivity();
                if (offline == 0) {

                    image_view.setImageResource(R.drawable.interrogative);
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    active_question = getResources().getStringArray(R.array.interrogative_question_passive);
                    active_verb = getResources().getStringArray(R.array.interrogative_verb_passive);
                    active_helpingVerb = getResources().getStringArray(R.array.interrogative_helpingVerb_passive);
                    active_otherPart = getResources().getStringArray(R.array.interrogative_otherPart_passive);
                    active_object = getResources().getStringArray(R.array.interrogative_object_passive);
                    active_subject = getResources().getStringArray(R.array.interrogative_subject_passive);
                    active_serial = getResources().getStringArray(R.array.interrogative_serial_passive);
                    active_structure = getResources().getStringArray(R.array.interrogative_structure_passive);
                    //Custom Adapter
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);

                }

            }
        });


        lesson5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press1 = 1;
                assertive_passive();
                // The image is set before the network check here, so it changes even when offline,
                // while the list still stays hidden.
                image_view.setImageResource(R.drawable.negative);
                rowType = 1;
                check_connectivity();
                if (offline == 0) {

                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    active_question = getResources().getStringArray(R.array.active_assertive_passive);
                    active_verb = getResources().getStringArray(R.array.active_verb_passive);
                    active_helpingVerb = getResources().getStringArray(R.array.active_helpingVerb_passive);
                    active_otherPart = getResources().getStringArray(R.array.active_otherPert_passive);
                    active_object = getResources().getStringArray(R.array.active_Oject_passive);
                    active_subject = getResources().getStringArray(R.array.active_subject_passive);
                    active_serial = getResources().getStringArray(R.array.assertive_serial_passive);
                    active_structure = getResources().getStringArray(R.array.assertive_stracture_passive);
                    // These two reload the same resources assertive_passive already loaded, so the
                    // adapters built there still match the rows drawn from these arrays.
                    active_answer = getResources().getStringArray(R.array.assertive_answer_passive);
                    active_question = getResources().getStringArray(R.array.active_assertive_passive);
                    //Custom Adapter
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);

                }


            }
        });


        lesson6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press1 = 1;
                // Same flow as lesson 1, using the negative passive arrays and adapters.
                negative_passive();
                rowType = 1;
                check_connectivity();
                if (offline == 0) {

                    image_view.setImageResource(R.drawable.interrogative);
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    active_question = getResources().getStringArray(R.array.negative_question_passive);
                    active_verb = getResources().getStringArray(R.array.negative_verb_passive);
                    active_helpingVerb = getResources().getStringArray(R.array.negative_helpingVerb_passive);
                    active_otherPart = getResources().getStringArray(R.array.negative_otherPart_passive);
                    active_object = getResources().getStringArray(R.array.negative_object_passive);
                    active_subject = getResources().getStringArray(R.array.negative_subject_passive);
                    active_serial = getResources().getStringArray(R.array.negative_serial_passive);
                    active_structure = getResources().getStringArray(R.array.negative_structure_passive);
                    //Custom Adapter
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);

                }

            }
        });


        lesson7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lessons 7 to 10 and txtv2 only show a toast and change no state, so back-press
                // levels and row modes stay as they were.
                Toast.makeText(voice.this, "Working on it.....", Toast.LENGTH_SHORT).show();

            }
        });
        lesson8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(voice.this, "Working on it.....", Toast.LENGTH_SHORT).show();
            }
        });
        lesson9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(voice.this, "Working on it.....", Toast.LENGTH_SHORT).show();

            }
        });
        lesson10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(voice.this, "Working on it.....", Toast.LENGTH_SHORT).show();

            }
        });


        //verb of str
        txtv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the lesson buttons, this checks the network first, so rowType, verbMode
                // and back_press1 change only when online.
                check_connectivity();
                if (offline == 0) {

                    back_press1 = 1;
                    // rowType = 2 makes getView use the three-column verb layout.
                    rowType = 2;
                    // verbMode = 1 makes taps on verb rows skip the breakdown panel.
                    verbMode = 1;
                    // Rebuilds adapter_for_amit and adapter_for_amit3 with the negative passive
                    // data. Taps never read them in this mode, because verbMode is 1.
                    negative_passive();
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    v3.setVisibility(View.VISIBLE);
                    verb1 = getResources().getStringArray(R.array.verb_array_1);
                    verb2 = getResources().getStringArray(R.array.verb_array_2);
                    verb3 = getResources().getStringArray(R.array.verb_array_3);
                    // getCount uses active_question.length as the row count, so pointing it at
                    // verb_array_3 makes the list as long as the third column. verb_array_1 and
                    // verb_array_2 must be at least that long, or getView throws.
                    active_question = getResources().getStringArray(R.array.verb_array_3);

                    //Custom Adapter
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);


                }
            }
        });

        txtv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(voice.this, "Working on it.....", Toast.LENGTH_SHORT).show();
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The detail panel only opens for lesson rows. In verb-table mode (verbMode == 1)
                // rows have no answer breakdown, so a tap only reaches the a1 check below.
                if (verbMode == 0) {
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.GONE);
                    lay3.setVisibility(View.VISIBLE);
                    back_press1 = 2;
                    array_for_amit.clear();
                    array_for_amit2.clear();
                    // List position i maps to index i of the answer array because both come from
                    // the same lesson. A tap on a row past the end of a shorter answer array
                    // throws.
                    g1 = adapter_for_amit.getItem(i);
                    // Asterisks and commas both act as separators: turning asterisks into commas
                    // lets one split produce every part. For example, a*b*c,d,e,f,g becomes
                    // a,b,c,d,e,f,g and splits into seven items.
                    g1 = g1.replace("*", ",");
                    string_for_grammaer1 = g1;
                    // String.split drops trailing empty strings, so an answer whose last fields
                    // are empty yields fewer than seven items and the getItem calls below throw
                    // IndexOutOfBoundsException.
                    array_for_amit2.addAll(Arrays.asList(string_for_grammaer1.split(",")));

                    // Part order in the answer string: 0 question, 1 structure, 2 subject, 3
                    // helping verb, 4 verb, 5 other part, 6 object.
                    question.setText(adapter_for_amit2.getItem(0));
                    subject.setText(adapter_for_amit2.getItem(2));
                    helping_verb.setText(adapter_for_amit2.getItem(3));
                    verb.setText(adapter_for_amit2.getItem(4));
                    other_part.setText(adapter_for_amit2.getItem(5));
                    object.setText(adapter_for_amit2.getItem(6));
                    structure.setText(adapter_for_amit2.getItem(1));
                    // getView also writes question1 for every row it draws; this line sets it to
                    // the question of the tapped row.
                    question1.setText(adapter_for_amit3.getItem(i));


                }
                if (a1 == 1) {

                    a1 = 0;
                    time2();
                }


            }
        });


    }


    /**
     * Creates a new interstitial, attaches the listener and starts loading. The listener drives
     * the cycle: a load calls time(), which opens the adHold gate 50 s later, and an error calls
     * time2(), which loads again 30 s later.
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
                // Every failure schedules another retry through time2, so with no ad available the
                // load keeps repeating about 30 s apart until onDestroy cancels the pending retry.
                Toast.makeText(voice.this, "Fail To load", Toast.LENGTH_SHORT).show();
                time2();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The ad is not shown here. It waits for the hold in time() to end and then for a
                // back press from a list.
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
        interstitialAd.setAdListener(interstitialAdListener);
        // load the ad
        interstitialAd.loadAd();

    }

    /**
     * Starts a 50,000 ms timer whose ticks do nothing; only onFinish matters, and it sets adHold
     * to 0. Each call replaces holdTimer, so onDestroy can cancel only the latest one.
     */
    public void time() {
        holdTimer = new CountDownTimer(50000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                adHold = 0;

            }
        }.start();
    }

    /**
     * Waits 30,000 ms and then loads whichever interstitialAd is current at that moment, which may
     * be a newer instance than the one that failed.
     */
    public void time2() {
        retryTimer = new CountDownTimer(30000, 1000) {   ///30 sec

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                interstitialAd.loadAd();

            }
        }.start();
    }

    public void open_another_screen() {
        Intent intent = new Intent(voice.this, voice_rule.class);
        startActivity(intent);
        // Finishing here keeps this activity off the back stack once the rules screen opens.
        finish();
    }


    /**
     * Walks back one level of back_press1 instead of calling super, so the default finish never
     * runs. Level 0 leaves through open_another_screen3.
     */
    public void onBackPressed() {
        if (back_press1 == 0) {
            open_another_screen3();
        } else if (back_press1 == 1) {
            // Back from a list or the verb table to the menu. Hiding v1 to v3 covers the verb
            // table, and it does nothing extra after a lesson list.
            lay3.setVisibility(View.GONE);
            lay1.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);

            // Clearing verbMode lets taps on the next lesson list open the breakdown again.
            verbMode = 0; //flage for verb of stracture
            back_press1 = 0;

            // With adHold at 0 the ready ad is shown. intastial then replaces it with a new
            // instance that starts loading at once, and adHold returns to 1, so the next show
            // waits for that load plus the 50 s hold.
            if (adHold == 0) {
                interstitialAd.show();
                intastial();
                adHold = 1;
            }
        } else if (back_press1 == 2) {
            // From the detail panel back to the list. verbMode is left alone because the panel
            // only opens when it is already 0.
            lay3.setVisibility(View.GONE);
            lay1.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);

            back_press1 = 1;
        }


    }

    /**
     * Leaves the result in the field offline: 0 when there is an active network, 1 when there is
     * none. Callers must read offline right after calling this.
     */
    public void check_connectivity() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // Only a null active network counts as offline; any non-null network, whatever its type,
        // counts as online.
        if (netInfo != null) {
            offline = 0;
            netInfo.getType();

        } else {
            // When offline, both the dialog and the toast appear. offline = 1 stops the caller
            // from switching screens, and back_press1 = 0 keeps back at the menu that stays shown.
            dialogs();
            offline = 1;
            back_press1 = 0;
            Toast.makeText(voice.this, "No internet", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Sets the dialog's layout on every call, then looks up its views inside the dialog and
     * overwrites the activity fields of the same names. The transparent window background lets the
     * layout's own shape show instead of the default frame, and its single button cancels the
     * dialog.
     */
    public void dialogs() {
        epicdialog.setContentView(R.layout.custom_dialog6);
        cancel_image = epicdialog.findViewById(R.id.cancel_image);
        txt_dialog1 = epicdialog.findViewById(R.id.txt_dialog1);
        txt_dialog2 = epicdialog.findViewById(R.id.txt_dialog2);
        btnn = epicdialog.findViewById(R.id.btnn);
        epicdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        epicdialog.show();


        //btn for yes
        btnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epicdialog.cancel();
            }
        });
    }

    /**
     * Builds the close dialog the same way. Cancel dismisses it, and close calls System.exit(0),
     * which ends the whole process at once, skipping the usual finish and onDestroy steps.
     */
    public void dialogs_close() {
        epicdialog_close.setContentView(R.layout.custom_dialog_close_app);
        cancel_image_wrong6 = epicdialog_close.findViewById(R.id.cancel_image_wrong6);
        txt_dialog1_wrong6 = epicdialog_close.findViewById(R.id.txt_dialog1_wrong6);
        txt_dialog2_wrong6 = epicdialog_close.findViewById(R.id.txt_dialog2_wrong6);
        btnn_cancle = epicdialog_close.findViewById(R.id.btnn_cancle);
        button_close = epicdialog_close.findViewById(R.id.btnn_close);
        epicdialog_close.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        epicdialog_close.show();


        //btn for cancle
        btnn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epicdialog_close.cancel();
            }
        });

        //btn for close
        button_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
            }
        });
    }

    //adapter///////////
    class CustomAdapter extends BaseAdapter {


        /**
         * The row count comes from active_question alone; the other arrays are indexed by the same
         * position and must be at least this long.
         */
        @Override
        public int getCount() {

            return active_question.length;
        }

        @Override
        public Object getItem(int i) {

            // getItem and getItemId carry no data. The click handler reads rows through
            // adapter_for_amit and adapter_for_amit3 instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // rowType picks the row layout. 1 binds the lesson arrays and 2 binds the three verb
            // arrays. With any other value, the view passed in is returned unchanged.
            if (rowType == 1) {
                // A fresh row is inflated for every position and the view passed in is not reused,
                // so each row is built only from the arrays of the lesson now shown.
                view = getLayoutInflater().inflate(R.layout.item_layout, null);
                TextView textView_serial = view.findViewById(R.id.serial);
                textView_serial.setText(active_serial[i]);

                TextView question = view.findViewById(R.id.title);
                TextView sub = view.findViewById(R.id.textView8);
                TextView hv = view.findViewById(R.id.body);
                TextView v = view.findViewById(R.id.textView7);
                TextView other = view.findViewById(R.id.textView9);
                TextView object = view.findViewById(R.id.textView10);
                TextView st = view.findViewById(R.id.stracture);


                question.setText(active_question[i]);
                // question1 belongs to the detail panel, not to the row. Drawing rows keeps
                // overwriting it with the question of the last row drawn, until onItemClick sets
                // it on a tap.
                question1.setText(active_question[i]);
                hv.setText(active_helpingVerb[i]);
                sub.setText(active_subject[i]);
                v.setText(active_verb[i]);
                other.setText(active_otherPart[i]);
                object.setText(active_object[i]);
                st.setText(active_structure[i]);

            }
            if (rowType == 2) {
                // Verb rows bind index i of each of the three verb arrays into the three columns.
                view = getLayoutInflater().inflate(R.layout.verb_layout, null);
                TextView tv1 = view.findViewById(R.id.verb1);
                TextView tv2 = view.findViewById(R.id.verb2);
                TextView tv3 = view.findViewById(R.id.verb3);

                tv1.setText(verb1[i]);
                tv2.setText(verb2[i]);
                tv3.setText(verb3[i]);

            }

            return view;
        }
    }

    /**
     * Loads one lesson's answers and questions and rebuilds the three adapters that onItemClick
     * reads. It must run before a row is tapped so the tap reads that lesson's answer at the same
     * position. The five helpers below follow the same pattern with other resource names.
     */
    private void assertive_passive() {
        active_answer = getResources().getStringArray(R.array.assertive_answer_passive);
        active_question = getResources().getStringArray(R.array.active_assertive_passive);

        // Here adapter for Assertive
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_answer);
        // Each new adapter wraps the same array_for_amit2 list, so split parts from an earlier tap
        // stay in it until the next tap clears it.
        adapter_for_amit2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_question);
    }

    private void assertive_active() {

        active_answer = getResources().getStringArray(R.array.assertive_answer);
        active_question = getResources().getStringArray(R.array.active_assertive);

        // Here adapter for Assertive
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_question);
    }

    private void interrogative_active() {
        // Interrogative answers and questions for the active lesson; the answer array must be at
        // least as long as the question array for taps on every row to work.
        active_answer = getResources().getStringArray(R.array.interrogative_answer_active);
        active_question = getResources().getStringArray(R.array.interrogative_question_active);

        // Here adapter for Interrogative
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_question);
    }

    private void interrogative_passive() {
        active_answer = getResources().getStringArray(R.array.interrogative_answer_passive);
        active_question = getResources().getStringArray(R.array.interrogative_question_passive);

        // Here adapter for Interrogative
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_question);
    }

    private void negative_active() {

        // Negative answers and questions for the active lesson, read by the click handler through
        // the rebuilt adapters.
        active_answer = getResources().getStringArray(R.array.negative_answer_active);
        active_question = getResources().getStringArray(R.array.negative_question_active);

        // Here adapter for Negative
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_question);
    }

    private void negative_passive() {
        // Negative passive data, loaded both by lesson 6 and by the verb table, where taps do not
        // read it.
        active_answer = getResources().getStringArray(R.array.negative_answer_passive);
        active_question = getResources().getStringArray(R.array.negative_question_passive);

        // Here adapter for Negative
        adapter_for_amit = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, active_question);
    }

    /**
     * Reloads the banner on each tick, every 60,000 ms (1 min). The total of 5,000,000 ms gives
     * about 83 ticks, roughly 83 minutes, then the timer ends with no restart. onDestroy cancels it
     * sooner when the screen goes.
     */
    public void time3() {
        countDownTimer = new CountDownTimer(5000000, 60000) {
            public void onTick(long millisUntilFinished) {
                // Each tick requests a new banner into the same AdView, replacing the one shown.
                adView.loadAd();

            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    public void open_another_screen3() {
        // Called by onBackPressed at the menu level. Finishing keeps this activity off the back
        // stack after MainActivity opens.
        Intent intent = new Intent(voice.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timers and ads would keep this screen alive after it is gone; release them with it.
        countDownTimer.cancel();
        // holdTimer and retryTimer exist only after an interstitial has loaded or failed, so they
        // may still be null here, while countDownTimer is always started in onCreate.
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

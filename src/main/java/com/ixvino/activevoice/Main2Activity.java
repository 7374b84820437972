/*
 * Shows a menu layout and a three-column word list, with ads around them. btn1 and btn2 load verb
 * forms or adjective degrees into the verb1, verb2 and verb3 fields, then swap a fresh
 * CustomAdapter into the list, which reads those fields each time it draws a row. In verb mode,
 * tapping a row stores its position, and dialogs() shows five forms taken from adapters built once
 * in onCreate. Back leaves the list for the menu, maybe showing an interstitial, or leaves the
 * menu for MainActivity. intastial(), time() and time2() cycle the interstitial through loading, a
 * 50 s hold and 30 s retries.
 */
package com.ixvino.activevoice;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class Main2Activity extends AppCompatActivity {
    private TextView txt_dialog1,txt_dialog2;
    private Dialog epicdialog,epicdialog_close;
    private TextView v1,v2,v3,vs,v_ing;
    private ImageView cancel_image;
    private Button btn1,btn2,btn3,btn4,button2;
    private String[] verb1,verb2,verb3,verb_s,verb_ing;
    private ConstraintLayout lays1,lays2;
    private ListView list;
    private ArrayAdapter<String> adapter_for_amit,adapter_for_amit2,adapter_for_amit3,adapter_for_amit4,adapter_for_amit5;
    private AdView adView;
    /**
     * listShown is 1 while lays1 (the list) is visible and 0 on the menu. verbMode is 1 for the
     * verb list and 0 for the adjective list. adHold starts at 1, so no interstitial can show
     * until a load and its 50 s hold have passed.
     */
    private int  verbIndex = 0, listShown = 0, verbMode = 0, adHold = 1,resetFlag = 0, delay=1000;
    private CountDownTimer countDownTimer;
    private CountDownTimer holdTimer, retryTimer;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private InterstitialAd interstitialAd;
    private ArrayList<String> array_for_amit = new ArrayList<>();
    private ArrayList<String> array_for_amit2 = new ArrayList<>();
    private ArrayList<String> array_for_amit3 = new ArrayList<>();
    private ArrayList<String> array_for_amit4 = new ArrayList<>();
    private ArrayList<String> array_for_amit5 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        epicdialog = new Dialog(this);
        epicdialog_close = new Dialog(this);
        btn1 = findViewById(R.id.byn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        lays1 = findViewById(R.id.lays1);
        lays2 = findViewById(R.id.lays2);
        list = findViewById(R.id.list_of);
        // The five verb arrays must line up entry by entry. The list pairs verb1 to verb3 by
        // position, and the dialog reads all five at one index, so each array must be at least as
        // long as verb_array_1.
        verb1 = getResources().getStringArray(R.array.verb_array_1);
        verb2 = getResources().getStringArray(R.array.verb_array_2);
        verb3 = getResources().getStringArray(R.array.verb_array_3);
        verb_s = getResources().getStringArray(R.array.verb_array_4);
        verb_ing = getResources().getStringArray(R.array.verb_array_5);
        // These adapters are never attached to a view; they only serve getItem() in dialogs().
        // They are built from the arrays as loaded here, so they keep the verb forms even after
        // btn2 points verb1 to verb3 at adjective arrays.
        adapter_for_amit = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,verb1);
        adapter_for_amit2 = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,verb2);
        adapter_for_amit3 = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,verb3);
        adapter_for_amit4 = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,verb_s);
        adapter_for_amit5 = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1,verb_ing);
        // The list starts with verb content but verbMode is 0, so row taps do nothing until btn1
        // is pressed.
        CustomAdapter customAdapter=new CustomAdapter();
        list.setAdapter(customAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the verb list has five forms to show; the adjective list opens nothing.
                if(verbMode == 1){
                    // The position follows the order of verb_array_1, so it also picks the
                    // matching entry in the other four arrays.
                    verbIndex = position;
                    dialogs();
                }
            }
        });



        //        ----------------banner ADs---------------------
        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");


        // intastial() creates and loads the interstitial whose listener drives adHold; until that
        // load and its 50 s hold finish, onBackPressed shows nothing.
        intastial();
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are reloaded because btn2 may have replaced the fields with adjective
                // arrays; the new CustomAdapter then makes the list redraw from them.
                verb1 = getResources().getStringArray(R.array.verb_array_1);
                verb2 = getResources().getStringArray(R.array.verb_array_2);
                verb3 = getResources().getStringArray(R.array.verb_array_3);
                lays2.setVisibility(View.GONE);
                lays1.setVisibility(View.VISIBLE);
                listShown = 1;
                verbMode = 1;
                CustomAdapter customAdapter=new CustomAdapter();
                list.setAdapter(customAdapter);
                if(resetFlag == 1){
                    resetFlag = 0;
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // verb1 sets the row count, so the positive array decides how many adjective rows
                // appear, and the comparative and superlative arrays need at least that many
                // entries.
                verb2 = getResources().getStringArray(R.array.comparative_array);
                verb1 = getResources().getStringArray(R.array.positive_array);
                verb3 = getResources().getStringArray(R.array.superlative_array);
                lays2.setVisibility(View.GONE);
                lays1.setVisibility(View.VISIBLE);
                listShown = 1;
                // verbMode 0 stops row taps from opening the five-form dialog, whose adapters hold
                // verb data only.
                verbMode = 0;
                list = findViewById(R.id.list_of);
                CustomAdapter customAdapter=new CustomAdapter();
                list.setAdapter(customAdapter);
                if(resetFlag == 1){
                    resetFlag = 0;
                }
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resetFlag == 1){
                    resetFlag = 0;
                }
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resetFlag == 1){
                    resetFlag = 0;
                }
            }
        });
    }

    public void dialogs(){
        // The same Dialog is reused, and setContentView replaces its content each time, so the
        // five TextViews and button2 are looked up again on every call.
        epicdialog.setContentView(R.layout.custom_dialog6);
        v1=epicdialog.findViewById(R.id.c1);
        v2=epicdialog.findViewById(R.id.c2);
        v3=epicdialog.findViewById(R.id.c3);
        vs=epicdialog.findViewById(R.id.cs);
        v_ing = epicdialog.findViewById(R.id.cing);
        // verbIndex comes from the tapped row. If verb_array_4 or verb_array_5 is shorter than
        // verb_array_1, getItem() throws here for the later rows.
        v1.setText(adapter_for_amit.getItem(verbIndex));
        v2.setText(adapter_for_amit2.getItem(verbIndex));
        v3.setText(adapter_for_amit3.getItem(verbIndex));
        vs.setText(adapter_for_amit4.getItem(verbIndex));
        v_ing.setText(adapter_for_amit5.getItem(verbIndex));
        button2=epicdialog.findViewById(R.id.button2);
        // A transparent window background removes the default dialog frame colour, so only the
        // layout's own drawing shows.
        epicdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicdialog.show();

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epicdialog.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first takes the list back to the menu; only from the menu does it leave this
        // screen.
        if(listShown == 1) {
            listShown = 0;
            lays1.setVisibility(View.GONE);
            lays2.setVisibility(View.VISIBLE);
            // adHold == 0 means an ad may be shown. It becomes 0 only when time() finishes, 50
            // s after a load. show() runs on the current ad before intastial() replaces the field
            // with a fresh one. Setting adHold back to 1 blocks further shows until that new ad
            // loads and its 50 s pass.
            if(adHold == 0){
                interstitialAd.show();
                intastial();
                adHold = 1;
            }
        }
        else{
           open_another_screen();
        }
    }
    /**
     * Starts MainActivity and finishes this screen, so this screen is not kept beneath the new
     * one.
     */
    public void open_another_screen(){
        Intent ins = new Intent(this,MainActivity.class);
        startActivity(ins);
        finish();
    }
    /**
     * The row count comes from verb1, and getView reads verb2 and verb3 at the same position, so
     * those two arrays must be at least as long as verb1. It does not matter that getItem()
     * returns null and getItemId() returns 0, because the click listener uses only the position.
     */
    class CustomAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return verb1.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call instead of reusing convertView. The three texts
            // are read from the fields at draw time, so the current contents of verb1 to verb3
            // show.
            convertView = getLayoutInflater().inflate(R.layout.verb_layout,null);
            TextView verb1_single = convertView.findViewById(R.id.verb1);
            TextView verb2_single = convertView.findViewById(R.id.verb2);
            TextView verb3_single = convertView.findViewById(R.id.verb3);
            verb1_single.setText(verb1[position]);
            verb2_single.setText(verb2[position]);
            verb3_single.setText(verb3[position]);
            return convertView;
        }

    }

    public void intastial(){
        // Each call builds a new ad with its own listener and starts loading it. The callbacks
        // then set adHold through time(), or schedule a retry through time2().
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");

        interstitialAd.setAdListener(new InterstitialAdListener() {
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
                Toast.makeText(Main2Activity.this, "Fail To load", Toast.LENGTH_SHORT).show();
                // After a failed load, time2() tries again 30 s later. If that retry also fails,
                // it ends up here and schedules another, so failures repeat every 30 s.
                time2();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Loading does not make the ad eligible right away; adHold drops to 0 only when
                // the 50 s timer ends.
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
        });

        // Initiate a request to load an ad.
        interstitialAd.loadAd();
    }

    public void time(){
        // Runs for 50,000 ms with a 1,000 ms tick that does nothing; only onFinish matters, 50 s
        // after the load that called time().
        holdTimer = new CountDownTimer(50000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                adHold = 0;
            }
        }.start();
    }

    public void time2(){
        // Waits 30,000 ms, then calls loadAd() on whichever ad the field holds at that moment,
        // which is the newest one if intastial() ran in between.
        retryTimer = new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                interstitialAd.loadAd();
            }
        }.start();
    }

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

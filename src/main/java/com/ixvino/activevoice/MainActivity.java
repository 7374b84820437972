/*
 * Serves as the home menu: it sends the user to other screens and shows reference charts, with a
 * banner ad and one interstitial ad. Four buttons each start another activity and finish this one,
 * three put a chart layout into a shared dialog, and three only show a toast. onCreate loads the
 * banner and an interstitial whose listener shows the ad as soon as it loads, sets adShown to 1
 * and starts time(). After 60 s, time() shows a thanks toast and clears adShown. time2() reloads
 * the banner about once a minute.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MainActivity extends AppCompatActivity {
    private Button button2,buttons4,buttons5,buttons,buttons18,buttons19,buttons20,buttons21,buttons3,buttons17;
    private ImageView imageViews5;
    private TextView tv;
    private ConstraintLayout la1;
    private Dialog epicdialog_chart;
    private AdView adView;
    /**
     * adShown is 1 from the moment the interstitial is shown until time() finishes 60 s later.
     */
    private int adShown = 0;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private InterstitialAd interstitialAd;
    private CountDownTimer countDownTimer;
    private CountDownTimer thanksTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        button2=findViewById(R.id.button2);
        buttons4=findViewById(R.id.button4);
        buttons5=findViewById(R.id.button5);
        buttons=findViewById(R.id.button);
        buttons18=findViewById(R.id.button18);
        buttons19=findViewById(R.id.button19);
        buttons20=findViewById(R.id.button20);
        buttons21=findViewById(R.id.button21);
        buttons3=findViewById(R.id.button3);
        buttons17=findViewById(R.id.button17);
        imageViews5=findViewById(R.id.imageView5);
        tv=findViewById(R.id.textView);
        // One Dialog serves all three charts; each chart_dialoug method replaces its content
        // before showing it.
        epicdialog_chart = new Dialog(this);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_another_screen();
            }
        });

        buttons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_another_screen1();
            }
        });

        buttons4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_another_screen2();
            }
        });

        buttons5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button and the next two open nothing; they only show a short toast.
                Toast.makeText(MainActivity.this,"Working On It",Toast.LENGTH_SHORT).show();
            }
        });

        buttons3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this,"Working On It",Toast.LENGTH_SHORT).show();
            }
        });

        buttons17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this,"Working On It",Toast.LENGTH_SHORT).show();
            }
        });

        buttons18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_another_screen3();
            }
        });
        buttons19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buttons19 to buttons21 show the chart, chart2 and chart3 layouts, in that order.
                chart_dialoug();
            }
        });
        buttons20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart_dialoug2();
            }
        });
        buttons21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart_dialoug3();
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

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");


        // A load error is only logged and this screen makes no retry, so after a failure no
        // interstitial appears here.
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
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The ad is shown as soon as its load completes, with no user action, over
                // whatever the menu is showing.
                interstitialAd.show();
                adShown = 1;
                time();

                Toast.makeText(MainActivity.this, "ADs show", Toast.LENGTH_LONG).show();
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

    /**
     * Each open method starts its target and finishes this screen, so the menu is not kept beneath
     * it; Main2Activity starts a new MainActivity when back leaves its menu.
     */
    public void open_another_screen(){
        Intent ins = new Intent(this,voice_rule.class);
        startActivity(ins);
        finish();
    }
    public void open_another_screen1(){
        Intent ins = new Intent(this,voice.class);
        startActivity(ins);
        finish();
    }
    public void open_another_screen2(){
        Intent ins = new Intent(this,tense.class);
        startActivity(ins);
        finish();
    }
    public void open_another_screen3(){
        Intent ins = new Intent(this,Main2Activity.class);
        startActivity(ins);
        finish();
    }
    public void chart_dialoug(){
        epicdialog_chart.setContentView(R.layout.chart);
        // The transparent window background removes the default dialog frame colour, so only the
        // chart layout's own drawing shows.
        epicdialog_chart.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicdialog_chart.show();
    }
    public void chart_dialoug2(){
        epicdialog_chart.setContentView(R.layout.chart2);
        epicdialog_chart.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicdialog_chart.show();
    }
    public void chart_dialoug3(){
        epicdialog_chart.setContentView(R.layout.chart3);
        epicdialog_chart.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicdialog_chart.show();
    }

    public void time2(){
        // 5,000,000 ms with a 60,000 ms interval gives about 83 ticks, roughly one a minute for
        // about 83 minutes. Each tick requests a new banner, and onFinish does nothing.
        countDownTimer = new CountDownTimer(5000000,60000) {
            @Override
            public void onTick(long l) {

                adView.loadAd();
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

   public void time(){
        // Runs for 60,000 ms; the 1,000 ms ticks do nothing, so only onFinish at 60 s has an
        // effect.
        thanksTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Clearing adShown here ends the 60 s period that began when the ad was shown.
                Toast.makeText(MainActivity.this, "Thanks For supporting ", Toast.LENGTH_SHORT).show();
                adShown = 0;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The timers and ads would keep this screen alive after it is gone; release them with it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (thanksTimer != null) {
            thanksTimer.cancel();
        }
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}

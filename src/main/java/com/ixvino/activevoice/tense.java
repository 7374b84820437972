/*
 * Inflates a fixed layout and replaces the default back behaviour with a jump to the home
 * activity.
 */
package com.ixvino.activevoice;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tenses screen: the twelve English tenses, each with its structure and one example, from
 * R.string.tenses. Back opens MainActivity, as on the other screens.
 */
public class tense extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tense);
    }

    @Override
    public void onBackPressed() {
        open_another_screen3();
    }

    public void open_another_screen3() {
        Intent intent = new Intent(tense.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so it does not stay under home in the back stack;
        // MainActivityTest checks isFinishing after back.
        finish();
    }
}

/*
 * Lets the player pick a round length and a text size, and saves each choice to the default shared
 * preferences as soon as it changes. onCreate binds the views and registers this activity as the
 * one click and seek-bar listener. It then restores both settings: the stored size becomes a
 * seek-bar position, and the stored timer decides which of the four timer buttons is highlighted.
 * Changes are written straight away with commit(), so there is no separate save step, and closing
 * just finishes the screen. TeamModePlay1 reads the same "timer" key to choose its clip sequence.
 */
package com.syrorex.catchphrasepro.activities;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syrorex.catchphrasepro.R;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    Typeface typeface;
    TextView titleView, sampleText;
    SeekBar seekBar;
    Button button60, button75, button90, button120;
    ImageView closeButton;
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Settings");

        // bindViews must run first, because both load methods use sampleText, seekBar and the
        // buttons that it assigns.
        bindViews();
        loadTextSize();
        loadTimerSelection();
    }

    /**
     * Finds the views and routes every click and seek-bar event to this activity, where onClick
     * tells the sources apart by view id.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tvTimerHeader);
        typeface = Typeface.createFromAsset(getAssets(), "font/HelveticaNeue-Bold.otf");
        titleView.setTypeface(typeface);

        sampleText = (TextView) findViewById(R.id.tvSample);

        seekBar = (SeekBar) findViewById(R.id.seekBar);

        closeButton = (ImageView) findViewById(R.id.ivCamcel);
        closeButton.setOnClickListener(SettingsActivity.this);

        button60 = (Button) findViewById(R.id.btTime60);
        button75 = (Button) findViewById(R.id.btTime75);
        button90 = (Button) findViewById(R.id.btTime90);
        button120 = (Button) findViewById(R.id.btTime120);

        button60.setOnClickListener(SettingsActivity.this);
        button75.setOnClickListener(SettingsActivity.this);
        button90.setOnClickListener(SettingsActivity.this);
        button120.setOnClickListener(SettingsActivity.this);

        // The listener is attached before loadTextSize runs. When setProgress there moves the bar
        // away from its starting position, onProgressChanged fires and re-applies and re-saves the
        // size.
        seekBar.setOnSeekBarChangeListener(SettingsActivity.this);
    }

    /**
     * Reads the saved size, defaulting to 35, shows it on the sample and moves the seek bar to
     * match. For 35, the cast gives 10 and integer division by 2 gives position 5.
     */
    private void loadTextSize() {
        float textSize = PreferenceManager.getDefaultSharedPreferences(this).getFloat("text_size", 35f);
        sampleText.setTextSize(textSize);
        // Inverse of the mapping in onProgressChanged
        seekBar.setProgress((int) (textSize-25)/2);
    }

    /**
     * Any stored value other than 90, 75 or 120 highlights the 60-second button, including the
     * default of 60.
     */
    private void loadTimerSelection() {
        int timer = PreferenceManager.getDefaultSharedPreferences(this).getInt("timer", 60);
        if (timer == 90) {
            highlightTimerButton(button90, button60, button120, button75);
        } else if (timer == 75) {
            highlightTimerButton(button75, button60, button120, button90);
        } else if (timer == 120) {
            highlightTimerButton(button120, button90, button60, button75);
        } else {
            highlightTimerButton(button60, button90, button120, button75);
        }
    }

    /**
     * Runs for user drags and for the programmatic setProgress alike, because fromUser is never
     * checked. Position 5 gives 25 + 5 * 2 = 35. Each step is written with commit(), which waits
     * until the write has finished.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each seek bar step adds 2 to a base text size of 25
        float textSize = 25f + progress * 2f;
        sampleText.setTextSize(textSize);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putFloat("text_size", textSize);
        editor.commit();
    }

    /**
     * No handling is needed when touch starts or stops, because onProgressChanged already applies
     * and saves the size at each step.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The close icon finishes the screen. Each timer button highlights itself and stores its
     * number of seconds under "timer", replacing the previous choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCamcel:
                finish();
                // overridePendingTransition has to follow finish() directly so that the exit uses
                // the slide-down animation.
                overridePendingTransition(R.anim.stable, R.anim.slide_down);
                break;
            case R.id.btTime60:
                highlightTimerButton(button60, button90, button120, button75);
                PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this).edit().putInt("timer", 60).commit();
                break;
            case R.id.btTime75:
                highlightTimerButton(button75, button90, button60, button120);
                PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this).edit().putInt("timer", 75).commit();
                break;
            case R.id.btTime90:
                highlightTimerButton(button90, button60, button120, button75);
                PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this).edit().putInt("timer", 90).commit();
                break;
            case R.id.btTime120:
                highlightTimerButton(button120, button90, button60, button75);
                PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this).edit().putInt("timer", 120).commit();
                break;
        }
    }

    /**
     * Gives the first button the selected colour and background and the other three the unselected
     * look. The order of the last three does not matter, which is why callers pass them in
     * different orders.
     */
    private void highlightTimerButton(Button one, Button rest1, Button rest2, Button rest3) {
        one.setTextColor(getResources().getColor(R.color.white));
        one.setBackground(getResources().getDrawable(R.drawable.timer_selected));
        rest1.setTextColor(getResources().getColor(R.color.text_color));
        rest1.setBackground(getResources().getDrawable(R.drawable.timer_not_selected));
        rest2.setTextColor(getResources().getColor(R.color.text_color));
        rest2.setBackground(getResources().getDrawable(R.drawable.timer_not_selected));
        rest3.setTextColor(getResources().getColor(R.color.text_color));
        rest3.setBackground(getResources().getDrawable(R.drawable.timer_not_selected));
    }
}

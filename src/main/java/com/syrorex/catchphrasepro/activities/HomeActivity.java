/*
 * Routes the home menu's four buttons to their screens. onCreate makes the activity the click
 * listener of each button. onClick picks the screen from the tapped view's id and starts it
 * without finishing the menu, so the menu stays beneath the new screen.
 */
package com.syrorex.catchphrasepro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.syrorex.catchphrasepro.R;
import com.syrorex.catchphrasepro.activities.AddWords.AddWordsActivity;
import com.syrorex.catchphrasepro.activities.Deck.DeckActivity;

/**
 * Home menu, the launcher. Each button opens one screen.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btPlay).setOnClickListener(HomeActivity.this);
        findViewById(R.id.btTeamMode).setOnClickListener(HomeActivity.this);
        findViewById(R.id.btAddWords).setOnClickListener(HomeActivity.this);
        findViewById(R.id.btSettings).setOnClickListener(HomeActivity.this);
    }

    @Override
    public void onClick(View v) {
        // The four ids are the buttons wired in onCreate; any other view id falls through the
        // switch and starts nothing.
        switch (v.getId()) {
            case R.id.btPlay:
                startActivity(new Intent(HomeActivity.this, DeckActivity.class));
                break;
            case R.id.btTeamMode:
                startActivity(new Intent(HomeActivity.this, TeamModeActivity.class));
                break;
            case R.id.btAddWords:
                startActivity(new Intent(HomeActivity.this, AddWordsActivity.class));
                break;
            case R.id.btSettings:
                startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
                break;
        }
    }
}

/*
 * Lets the players set how many points win a team game and then opens TeamModePlay1. The displayed
 * number is itself the state. The plus and minus buttons parse it, change it by one within 3 to 10
 * and write it back. The Next button sends that same text as the "points" extra, which
 * TeamModePlay1 parses into its winning score.
 */
package com.syrorex.catchphrasepro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrorex.catchphrasepro.R;

public class TeamModeActivity extends AppCompatActivity implements View.OnClickListener {

    ImageButton subButton, addButton;
    TextView maxPointsText;
    /**
     * Only a scratch copy for the current click; the text in maxPointsText is the value that
     * counts.
     */
    int points;
    Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_mode);
        addButton = (ImageButton) findViewById(R.id.ibAdd);
        subButton = (ImageButton) findViewById(R.id.ibSub);
        maxPointsText = (TextView) findViewById(R.id.tvMaxPoints);
        nextButton = (Button) findViewById(R.id.btNext);
        addButton.setOnClickListener(TeamModeActivity.this);
        subButton.setOnClickListener(TeamModeActivity.this);
        nextButton.setOnClickListener(TeamModeActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibAdd:
                points = Integer.parseInt(maxPointsText.getText().toString());
                // Caps the value at 10, so pressing plus at 10 writes 10 again.
                if (points < 10) {
                    points++;
                }
                maxPointsText.setText(String.valueOf(points));
                break;
            case R.id.ibSub:
                points = Integer.parseInt(maxPointsText.getText().toString());
                // Holds the value at a floor of 3 in the same way.
                if (points > 3) {
                    points--;
                }
                maxPointsText.setText(String.valueOf(points));
                break;
            case R.id.btNext:
                // The points go as a string rather than an int, so the receiver has to turn them
                // back with Integer.parseInt.
                startActivity(new Intent(TeamModeActivity.this, TeamModePlay1.class).putExtra("points", maxPointsText.getText().toString()));
                break;
        }
    }
}

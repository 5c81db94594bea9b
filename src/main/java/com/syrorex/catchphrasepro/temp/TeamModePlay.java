/*
 * Runs a two-team round game. Start shows a random word from WordLists.WORDS, plays a timer sound
 * and begins a 58-second countdown, and Next shows another random word and logs an analytics
 * event. When time runs out, the button is disabled and a dialog asks which team won, and that
 * team gains a point. Reaching targetScore, parsed from the "points" extra, opens a winner dialog.
 * Views and listeners are set up in onResume, and the timer and sound are stopped on pause, stop
 * and destroy.
 */
package com.syrorex.catchphrasepro.temp;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorex.catchphrasepro.R;
import com.syrorex.catchphrasepro.activities.HomeActivity;
import com.syrorex.catchphrasepro.analytics.MyApplication;
import com.syrorex.catchphrasepro.data.WordLists;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class TeamModePlay extends AppCompatActivity {

    //Words
    String[] wordList = WordLists.WORDS;
    List<String> words;
    /**
     * The number of words, used as the random bound when picking a word.
     */
    int wordCount = 0;

    //Timer
    long timeLeft = 58000;
    MediaPlayer player;
    CountDownTimer countDownTimer;

    private FirebaseAnalytics analytics;

    Random random = new Random();

    Button startButton;
    TextView wordView;

    AlertDialog.Builder whoWonDialog;
    AlertDialog.Builder winnerDialog;
    String points;
    ImageView muteButton;
    TextView teamAScoreView;
    TextView teamBScoreView;

    private boolean muted = false;
    private int teamAScore = 0;
    private int teamBScore = 0;
    /**
     * Replaced in onCreate by the value of the "points" extra.
     */
    int targetScore = 5;


    /**
     * Play Again relaunches this activity with the same "points" extra, so the new game keeps the
     * same target, and finishes this one. Go to Menu opens HomeActivity and finishes.
     */
    private void showWinnerDialog(String teamName){

        winnerDialog = new AlertDialog.Builder(this);
        winnerDialog.setMessage("Congratulations "+teamName+" won");
        winnerDialog.setPositiveButton("Play Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                Intent intent = new Intent(TeamModePlay.this, TeamModePlay.class);
                intent.putExtra("points", points);
                startActivity(intent);
                TeamModePlay.this.finish();

            }
        });
        winnerDialog.setNegativeButton("Go to Menu", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                startActivity(new Intent(TeamModePlay.this, HomeActivity.class));
                TeamModePlay.this.finish();

            }
        });

        winnerDialog.setCancelable(false);
        winnerDialog.show();

    }

    private void showWhoWonDialog(){

        whoWonDialog = new AlertDialog.Builder(this);
        whoWonDialog.setMessage("Who won ?");
        // Each answer adds one point, and a score equal to targetScore ends the game; otherwise
        // Start is re-enabled. For example, with target 3 and Team A on 2, a Team A answer makes 3
        // and opens the winner dialog while Start stays disabled.
        whoWonDialog.setPositiveButton("Team B", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                teamBScore++;
                if(teamBScore==targetScore){
                    teamBScoreView.setText(String.valueOf(teamBScore));
                    showWinnerDialog("Team B");
                } else {
                    teamBScoreView.setText(String.valueOf(teamBScore));
                    startButton.setEnabled(true);
                }

            }
        });
        whoWonDialog.setNegativeButton("Team A", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                teamAScore++;
                if(teamAScore==targetScore){
                    teamAScoreView.setText(String.valueOf(teamAScore));
                    showWinnerDialog("Team A");
                } else {
                    teamAScoreView.setText(String.valueOf(teamAScore));
                    startButton.setEnabled(true);
                }

            }
        });

        whoWonDialog.setCancelable(false);
        whoWonDialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_mode_play);

        analytics = FirebaseAnalytics.getInstance(this);
        points = getIntent().getStringExtra("points");

        // parseInt throws NumberFormatException when the extra is absent or not numeric, so the
        // launching screen must pass "points" as a number string.
        targetScore = Integer.parseInt(points);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both null checks are needed because the timer and the player exist only after Start has
        // been pressed once.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(player!=null){
            player.stop();
            player.release();
        }

    }

    @Override
    protected void onPause() {

        super.onPause();

        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(player!=null){
            player.stop();
        }
        // The cancelled timer never reaches onFinish, so resetting the label makes the next tap
        // take the Start branch and begin a fresh round.
        startButton.setText("Start");

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Views are looked up and listeners attached on every resume, which replaces the listeners
        // already set on the same views.
        wordView = (TextView) findViewById(R.id.tvWord);
        Typeface typeface = Typeface.createFromAsset(getAssets(),"font/HelveticaNeue.otf");
        wordView.setTypeface(typeface);
        startButton = (Button) findViewById(R.id.btStart);
        teamAScoreView = (TextView) findViewById(R.id.tvTeamAPoints);
        teamBScoreView = (TextView) findViewById(R.id.tvTeamBPoints);

        muteButton = (ImageView) findViewById(R.id.ibMute);

        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Muting changes the current player's volume, and the muted flag is checked again
                // whenever a new player is created, so later sounds start silent.
                if(muted){
                    muted = false;
                    if(player!=null){
                        player.setVolume(1.0f,1.0f);
                    }
                    muteButton.setImageResource(R.drawable.ic_volume_up);
                } else {
                    muted = true;
                    if(player!=null){
                        player.setVolume(0.0f,0.0f);
                    }
                    muteButton.setImageResource(R.drawable.ic_volume_off);
                }

            }
        });

        // A fresh mutable copy of the word array is made on each resume.
        words = new ArrayList<>(Arrays.asList(wordList));
        wordCount = words.size();
        random = new Random();

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button's label decides the action: "Start" begins a round with timer and
                // sound, and "Next" only swaps the word.
                if(startButton.getText().equals("Start")){
                    startButton.setText("Next");

                    // nextInt(wordCount-1+1) is nextInt(wordCount), giving an index from 0 to
                    // wordCount - 1.
                    wordView.setText(words.get(random.nextInt(wordCount-1+1)));

                    // Any earlier player is released before the timer sound is created.
                    if(player!=null){
                        player.release();
                    }
                    player = MediaPlayer.create(getApplicationContext(),R.raw.timer);
                    if(muted){
                        player.setVolume(0.0f,0.0f);
                    }
                    player.start();

                    // Counts down 58000 ms in 1000 ms ticks, and each tick stores the whole
                    // seconds left; for example, 41500 ms gives a timeLeft of 41.
                    countDownTimer = new CountDownTimer(58000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            timeLeft = millisUntilFinished / 1000;
                        }

                        @Override
                        public void onFinish() {

                            // Start stays disabled until a team is chosen in the dialog, so no new
                            // round can begin before the point is scored.
                            startButton.setEnabled(false);

                            wordView.setText("Time's Up");

                            startButton.setText("Start");
                            showWhoWonDialog();

                            // The timer sound is stopped and released, then replaced by a one-shot
                            // beep that follows the muted flag.
                            player.stop();
                            player.release();
                            player = MediaPlayer.create(getApplicationContext(),R.raw.beep1);
                            if(muted){
                                player.setVolume(0.0f,0.0f);
                            }
                            player.start();
                            player.setLooping(false);


                        }
                    }.start();

                } else if(startButton.getText().equals("Next")){

                    // Each Next tap is reported both to MyApplication's tracker and as a Firebase
                    // select_content event.
                    MyApplication.getInstance().trackEvent("Screen Click", "Screen Click", "Track Event");
                    Bundle analyticsBundle = new Bundle();
                    analyticsBundle.putString("content_type","Screen Click");
                    analytics.logEvent("select_content", analyticsBundle);

                    wordView.setText(words.get(random.nextInt(wordCount-1+1)));
                }

            }
        });

    }

    @Override
    protected void onStop() {

        super.onStop();

        // Stops the sound without releasing it, so onDestroy or the next Start is what releases
        // the player.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(player!=null){
            player.stop();
        }

    }

}

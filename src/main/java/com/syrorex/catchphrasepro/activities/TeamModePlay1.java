/*
 * Runs a team game as a series of rounds. Each round shows a random word and plays a chain of
 * timer clips chosen by the saved "timer" setting, then shows "Time's Up" and asks which team won.
 * soundIndex and completionListener drive the chain: playSoundSequence plays the clip at
 * soundIndex and advances it, and each finished clip calls back in until the array runs out. The
 * winner dialog adds a point, then either shows the result once a team reaches the points passed
 * from TeamModeActivity or resets soundIndex and starts the next round. onResume starts or resumes
 * playback; onPause and onStop pause it and onDestroy releases it.
 */
package com.syrorex.catchphrasepro.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrorex.catchphrasepro.R;
import com.syrorex.catchphrasepro.data.WordLists;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class TeamModePlay1 extends AppCompatActivity {
    MediaPlayer mediaPlayer;
    /**
     * The shared word array is copied into the words list in onCreate, and all draws come from
     * that list.
     */
    String[] wordList = WordLists.WORDS;
    TextView wordView, clickHintView, teamAScoreView, teamBScoreView;
    /**
     * Holds the size of words, and every draw uses random.nextInt(wordCount), so an empty list
     * would make nextInt throw.
     */
    int wordCount = 0;
    Random random = new Random();
    ImageView muteButton;
    LinearLayout playLayout;
    private boolean muted = false;
    AlertDialog.Builder resultDialog;
    private int teamAScore = 0;
    private int teamBScore = 0;
    String pointsExtra;
    AlertDialog.Builder winnerDialog;
    /**
     * Replaced in onCreate by the parsed "points" extra.
     */
    int maxPoints = 5;
    private String logTag = "TeamModePlay1";
    private FirebaseAnalytics analytics;

    /**
     * soundIndex is the next clip to play in the current array, and 0 means no clip of this round
     * has started yet. timerSeconds picks the array and stays at 60 until onCreate reads the
     * setting.
     */
    int soundIndex, timerSeconds = 60;
    // Timer clips played in sequence; longer rounds repeat the earlier clips
    int[] sounds60 = new int[]{
            R.raw.timer112, R.raw.timer217, R.raw.timer316,
            R.raw.timer412};

    /**
     * Five clips, used when the timer setting is 75.
     */
    int[] sounds75 = new int[]{
            R.raw.timer112, R.raw.timer217, R.raw.timer217, R.raw.timer316,
            R.raw.timer412};

    /**
     * Six clips, used when the timer setting is 90.
     */
    int[] sounds90 = new int[]{
            R.raw.timer112, R.raw.timer112, R.raw.timer217, R.raw.timer217,
            R.raw.timer316, R.raw.timer412};

    /**
     * Eight clips, used when the timer setting is 120.
     */
    int[] sounds120 = new int[]{
            R.raw.timer112, R.raw.timer112, R.raw.timer112,
            R.raw.timer217, R.raw.timer217, R.raw.timer217,
            R.raw.timer316, R.raw.timer412};

    List<String> words;


    /**
     * Called when a clip ends. stop and reset clear the finished player, and the array for the
     * current timer value is passed on so the next clip plays. The time's-up beep never gets this
     * listener, so the chain stops there.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.stop();
            mp.reset();
            if (timerSeconds == 75) {
                playSoundSequence(sounds75);
            } else if (timerSeconds == 90) {
                playSoundSequence(sounds90);
            } else if (timerSeconds == 120) {
                playSoundSequence(sounds120);
            } else {
                playSoundSequence(sounds60);
            }
        }
    };

    /**
     * Final dialog once a team reaches maxPoints. It cannot be cancelled, so the only way out is
     * the button that opens HomeActivity and finishes this game.
     */
    private void showResultDialog(String winner) {
        resultDialog = new AlertDialog.Builder(TeamModePlay1.this);
        resultDialog.setMessage("Congratulations " + winner + " won");
        resultDialog.setNegativeButton("Go to Menu", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent choiceIntent = new Intent(TeamModePlay1.this, HomeActivity.class);
                startActivity(choiceIntent);
                finish();
            }
        });
        resultDialog.setCancelable(false);
        resultDialog.show();
    }

    /**
     * Shown after every round. It cannot be cancelled, so a team must be chosen before play
     * continues.
     */
    private void showWinnerDialog() {
        winnerDialog = new AlertDialog.Builder(TeamModePlay1.this);
        winnerDialog.setMessage("Who won ?");
        winnerDialog.setPositiveButton("Team B", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                teamBScore++;
                // Checked with == after a single increment, so the score reaches maxPoints
                // exactly. With 5 points, Team B wins on its fifth won round.
                if (teamBScore == maxPoints) {
                    teamBScoreView.setText(String.valueOf(teamBScore));
                    // isFinishing keeps the dialog from being shown over an activity that is
                    // already closing, for example after finish() because a clip failed to load.
                    if (!isFinishing()) {
                        showResultDialog("Team B");
                    }
                } else {
                    // Resetting soundIndex before playSoundSequence makes the new round start
                    // again from the first clip of the array.
                    soundIndex = 0;
                    teamBScoreView.setText(String.valueOf(teamBScore));
                    // wordCount - 1 + 1 is just wordCount, so the index ranges from 0 to wordCount
                    // - 1.
                    int szWordListRandom = random.nextInt(wordCount - 1 + 1);
                    wordView.setText(words.get(szWordListRandom));

                    if (timerSeconds == 75) {
                        playSoundSequence(sounds75);
                    } else if (timerSeconds == 90) {
                        playSoundSequence(sounds90);
                    } else if (timerSeconds == 120) {
                        playSoundSequence(sounds120);
                    } else {
                        playSoundSequence(sounds60);
                    }
                }
            }
        });

        winnerDialog.setNegativeButton("Team A", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                teamAScore++;
                // Same flow as the Team B button, applied to Team A's score and view.
                if (teamAScore == maxPoints) {
                    teamAScoreView.setText(String.valueOf(teamAScore));
                    if (!isFinishing()) {
                        showResultDialog("Team A");
                    }
                } else {
                    soundIndex = 0;
                    teamAScoreView.setText(String.valueOf(teamAScore));
                    int szWordListRandom = random.nextInt(wordCount - 1 + 1);
                    wordView.setText(words.get(szWordListRandom));
                    if (timerSeconds == 75) {
                        playSoundSequence(sounds75);
                    } else if (timerSeconds == 90) {
                        playSoundSequence(sounds90);
                    } else if (timerSeconds == 120) {
                        playSoundSequence(sounds120);
                    } else {
                        playSoundSequence(sounds60);
                    }
                }
            }
        });
        winnerDialog.setCancelable(false);
        winnerDialog.show();
    }

    /**
     * Plays the clip at soundIndex and advances the index, or ends the round once the array is
     * used up. With sounds60, four calls play indices 0 to 3. The fifth call finds soundIndex 4,
     * equal to the length, and shows Time's Up.
     */
    void playSoundSequence(int sounds[]) {
        if (mediaPlayer != null) {
            // Releases the previous player, a finished clip or the last round's beep, before the
            // reference is replaced, so only one player is held at a time.
            mediaPlayer.release();
        }
        if (soundIndex < sounds.length) {
            mediaPlayer = MediaPlayer.create(this, sounds[soundIndex++]);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.start();
            } else {
                finish();
                return;
            }
            // Each clip gets a new player, so the muted flag has to be applied again every time.
            if (muted) {
                mediaPlayer.setVolume(0.0f, 0.0f);
            } else {
                mediaPlayer.setVolume(1.0f, 1.0f);
            }
        } else {
            wordView.setText("Time's Up");
            // The beep is created without the completion listener, so nothing follows it until the
            // winner dialog starts a new round.
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.beep1);
            if (mediaPlayer != null) {
                mediaPlayer.start();
                mediaPlayer.setLooping(false);
            } else {
                finish();
            }
            if (!isFinishing()) {
                showWinnerDialog();
            }
        }
    }

    /**
     * Reads the winning score and timer setting and shows the first word. No clip plays here;
     * onResume starts the chain because soundIndex is 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_mode_play1);

        analytics = FirebaseAnalytics.getInstance(TeamModePlay1.this);
        pointsExtra = getIntent().getStringExtra("points");
        // A missing or non-numeric extra makes parseInt throw, so this screen relies on the
        // "points" extra sent by TeamModeActivity.
        maxPoints = Integer.parseInt(pointsExtra);
        wordView = (TextView) findViewById(R.id.tvWord);
        Typeface wordTypeFace = Typeface.createFromAsset(getAssets(), "font/HelveticaNeue.otf");
        wordView.setTypeface(wordTypeFace);
        clickHintView = (TextView) findViewById(R.id.tvClick);
        clickHintView.setTypeface(wordTypeFace);
        teamAScoreView = (TextView) findViewById(R.id.tvTeamAPoints);
        teamBScoreView = (TextView) findViewById(R.id.tvTeamBPoints);

        muteButton = (ImageView) findViewById(R.id.ibMute);
        playLayout = (LinearLayout) findViewById(R.id.llTeamPlay);

        words = new ArrayList<>(Arrays.asList(wordList));
        wordCount = words.size();
        random = new Random();
        int szWordListRandom = random.nextInt(wordCount - 1 + 1);
        Log.d("Random no ", String.valueOf(szWordListRandom));
        wordView.setText(words.get(szWordListRandom));

        // Tapping the play area draws another random word without touching the timer, and hides
        // the tap hint from then on.
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int szWordListRandom = random.nextInt(wordCount - 1 + 1);
                wordView.setText(words.get(szWordListRandom));
                Log.d("Random no ", String.valueOf(szWordListRandom));
                clickHintView.setVisibility(View.GONE);
            }
        });

        // Toggles muted and applies it to the current player at once; later clips pick it up in
        // playSoundSequence.
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (muted) {
                    muted = false;
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    muteButton.setImageResource(R.drawable.ic_volume_up);
                } else {
                    muted = true;
                    mediaPlayer.setVolume(0.0f, 0.0f);
                    muteButton.setImageResource(R.drawable.ic_volume_off);
                }
            }
        });

        // Must be read here, before onResume uses it to choose the clip array.
        timerSeconds = PreferenceManager.getDefaultSharedPreferences(TeamModePlay1.this).getInt("timer", 60);
        Log.d("Timer", String.valueOf(timerSeconds));
        soundIndex = 0;
    }

    /**
     * Stops and releases the last player so that its resources are freed when the game closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(logTag, "Destroy");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Pauses without touching soundIndex, so onResume can continue the same clip rather than
     * restart the round.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(logTag, "Pause");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * If soundIndex is 0, as after onCreate, no clip has started yet, so the chain begins.
     * Otherwise the paused player is started again, and the activity closes if there is none.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(logTag, "Resume");
        if (soundIndex == 0) {
            if (timerSeconds == 75) {
                playSoundSequence(sounds75);
            } else if (timerSeconds == 90) {
                playSoundSequence(sounds90);
            } else if (timerSeconds == 120) {
                playSoundSequence(sounds120);
            } else {
                playSoundSequence(sounds60);
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            } else {
                finish();
            }
        }
    }

    /**
     * Pauses the current player again, as onPause does, when the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(logTag, "Stop");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
}

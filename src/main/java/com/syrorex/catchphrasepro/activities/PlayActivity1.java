/*
 * Runs one timed round of word guessing. onCreate only picks the word array from the intent's deck
 * position. Every onResume then rebuilds the views, listeners, word list, player and timer, and
 * each tap on the play area or the Next button shows another random word. onPause and onStop
 * cancel the timer and stop the sound, and onDestroy also releases the player. When the timer
 * finishes, the screen shows "Time's Up" and switches to a looping beep; three seconds later a
 * background thread starts HomeActivity and finishes this screen.
 */
package com.syrorex.catchphrasepro.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrorex.catchphrasepro.R;
import com.syrorex.catchphrasepro.analytics.MyApplication;
import com.syrorex.catchphrasepro.data.WordLists;
import com.syrorex.catchphrasepro.database.WordDatabase;
import com.syrorex.catchphrasepro.model.Word;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Single-player round: random words from the deck that the "pos" extra names (0 is the saved
 * custom words) and a timer with sound that lasts the "timer" setting. When time runs out, it
 * returns to HomeActivity.
 */
public class PlayActivity1 extends AppCompatActivity {

    //Words
    String[] wordList = WordLists.WORDS;
    /**
     * A list copy of wordList, made in onResume; the click listeners draw from it by index.
     */
    List<String> words;
    /**
     * Size of words, which bounds every random draw.
     */
    int wordCount = 0;

    //Timer
    long timeLeft = 58000;
    /**
     * Holds the timer clip during a round and the beep after it. The field is replaced on every
     * resume and at finish, so listeners must read the field rather than keep their own reference.
     */
    MediaPlayer player;
    /**
     * Set on every resume; the lifecycle methods cancel it so a paused screen does not reach
     * onFinish.
     */
    CountDownTimer countDownTimer;
    Random random;

    /**
     * Firebase instance set in onCreate and used for the select_content event logged on each tap.
     */
    private FirebaseAnalytics analytics;

    Button nextButton;
    TextView clickHint;
    TextView wordView;
    LinearLayout playArea;

    ImageView muteButton;

    /**
     * Kept across resumes and across the switch to the beep, so every new player starts silent
     * while it is set.
     */
    private boolean muted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        analytics = FirebaseAnalytics.getInstance(this);

        // DeckActivity's position: 0 is the saved words, 1 to 8 the built-in decks in its order.
        int pos = getIntent().getIntExtra("pos", 0);
        // With pos 0 the round uses the rows of WordDatabase in id order, turned into plain
        // strings; an empty table gives an empty array.
        if(pos == 0){
            List<String> customWords = new ArrayList<>();
            for(Word word : new WordDatabase(this).getAllWords()){
                customWords.add(word.getWord());
            }
            wordList = customWords.toArray(new String[0]);
        } else {
            // DECKS is zero-based, hence pos-1: pos 8 reads DECKS[7], which is SPORTS.
            wordList = WordLists.DECKS[pos-1];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that comes before any resume has built the timer or
        // player.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(player!=null){
            player.stop();
            // Release frees the native player, but the field is not cleared, so nothing may use it
            // after this.
            player.release();
        }

    }

    @Override
    protected void onPause() {

        super.onPause();

        // Timer and sound stop on pause, stop and destroy. onResume builds a fresh timer and
        // player, so returning to the screen restarts the round from its full length.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(player!=null){
            // This is stop, not release, because onResume releases this player before it creates
            // the next one.
            player.stop();
        }

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Views, listeners, word list, player and timer are all rebuilt on every resume rather
        // than once in onCreate.
        wordView = (TextView) findViewById(R.id.tvWord);
        Typeface typeface = Typeface.createFromAsset(getAssets(),"font/HelveticaNeue.otf");
        wordView.setTypeface(typeface);
        // text_size is a float preference, 35 when never set; setTextSize(float) takes it in
        // scaled pixels.
        wordView.setTextSize(PreferenceManager.getDefaultSharedPreferences(this).getFloat("text_size", 35f));
        clickHint = (TextView) findViewById(R.id.tvClick);
        nextButton = (Button) findViewById(R.id.btNext);
        muteButton = (ImageView) findViewById(R.id.ibMute);

        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // muted and the icon always change together here, so the icon shows the state the
                // next player will use.
                if(muted){
                    muted = false;
                    // player is read at click time, so after time is up this acts on the beep
                    // player.
                    player.setVolume(1.0f,1.0f);
                    muteButton.setImageResource(R.drawable.ic_volume_up);
                } else {
                    muted = true;
                    player.setVolume(0.0f,0.0f);
                    muteButton.setImageResource(R.drawable.ic_volume_off);
                }

            }
        });

        playArea = (LinearLayout) findViewById(R.id.llPlay);
        playArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap is logged twice: once through MyApplication's track_event and once as
                // select_content below.
                MyApplication.getInstance().trackEvent("Screen Click", "Screen Click", "Track Event");
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString("content_type","Screen Click");
                analytics.logEvent("select_content", analyticsBundle);

                // nextInt(wordCount-1+1) equals nextInt(wordCount), an index from 0 to
                // wordCount-1. An empty WORDS array makes nextInt throw.
                wordView.setText(words.get(random.nextInt(wordCount-1+1)));
                // Hides the tap hint after the first tap; later taps set GONE again with no
                // effect.
                clickHint.setVisibility(View.GONE);
            }
        });

        // Filled after the click listener is set. That works because the listener reads words only
        // when clicked.
        words = new ArrayList<>(Arrays.asList(wordList));
        wordCount = words.size();
        // A new Random on each resume. Drawn words are never removed, so the same word can come up
        // again.
        random = new Random();

        // Shows a first word at once, before any tap. With one saved word, such as "giraffe",
        // every draw gives that word.
        wordView.setText(words.get(random.nextInt(wordCount-1+1)));

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the play-area listener, so Next logs and draws exactly as a tap on the
                // screen does.
                playArea.performClick();
            }
        });

        // Releases the player that onPause or onStop left stopped before making a new one, so each
        // resume holds one native player.
        if(player!=null){
            player.release();
        }
        // MediaPlayer.create returns an already prepared player, so start can follow with no
        // prepare call.
        player = MediaPlayer.create(getApplicationContext(),R.raw.timer);
        if(muted){
            player.setVolume(0.0f,0.0f);
        }
        player.start();

        // The "timer" setting in seconds, ticking every 1000 ms.
        int timerSeconds = PreferenceManager.getDefaultSharedPreferences(this).getInt("timer", 60);
        // For example, the default 60 gives a 60000 ms timer and a stored 75 gives 75000 ms;
        // onFinish fires when it reaches zero.
        countDownTimer = new CountDownTimer(timerSeconds*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left: for example, 42999 ms becomes 42 by integer division.
                timeLeft = millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {

                // No more words can be drawn once time is up.
                playArea.setClickable(false);
                // Size 80 is in scaled pixels and lasts until the next resume sets the size from
                // text_size again.
                wordView.setText("Time's Up");
                wordView.setTextSize(80);
                // The timer clip is stopped and released before the beep player takes the field,
                // so only one player is live.
                player.stop();
                player.release();
                player = MediaPlayer.create(getApplicationContext(),R.raw.beep1);
                // The beep follows the mute state just as the timer clip did.
                if(muted){
                    player.setVolume(0.0f,0.0f);
                }
                player.start();
                // The beep keeps looping until onPause or onStop stops the player as HomeActivity
                // opens.
                player.setLooping(true);

                // The 3-second wait runs off the main thread so "Time's Up" and the beep stay
                // visible before leaving.
                Thread timer = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);
                            // Runs on the worker thread after the sleep. The round is finished so
                            // that back does not return to a round that has ended.
                            startActivity(new Intent(PlayActivity1.this, HomeActivity.class));
                            PlayActivity1.this.finish();
                        } catch (InterruptedException e) {
                            // If the thread is interrupted, the sleep ends early and neither
                            // HomeActivity nor finish is reached.
                            e.printStackTrace();
                        }
                    }
                });
                timer.start();

            }
        }.start();

    }

    @Override
    protected void onStop() {

        super.onStop();

        // Repeats onPause's cleanup; stop is also valid on a player that is already stopped.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(player!=null){
            player.stop();
        }

    }

}

/*
 * Shows nine decks in a two-column grid and starts PlayActivity1 with the chosen deck's grid index
 * under the extra "pos". The deckNames, deckIcons and deckLocked lists are parallel and indexed by
 * the same position, so any new deck needs an entry at the same index in all three. A deck flagged
 * 1 in deckLocked opens an upgrade dialog instead. Position 0 opens only when the WordDatabase
 * holds at least one word; otherwise a toast is shown.
 */
package com.syrorex.catchphrasepro.activities.Deck;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.syrorex.catchphrasepro.R;
import com.syrorex.catchphrasepro.activities.PlayActivity1;
import com.syrorex.catchphrasepro.adapters.DeckAdapter;
import com.syrorex.catchphrasepro.database.WordDatabase;
import com.syrorex.catchphrasepro.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class DeckActivity extends AppCompatActivity {

    /**
     * Index 0 is the deck of user-entered words, which onItemClick checks for stored words before
     * launching play.
     */
    ArrayList<String> deckNames = new ArrayList<>(Arrays.asList("My Words", "Animals,Fishes,Birds", "Objects", "Actions", "Fictions", "Food & Kitchen Items", "Movies & TV Series", "Celebrities", "Sports"));
    ArrayList<Integer> deckIcons = new ArrayList<>(Arrays.asList(R.drawable.animals, R.drawable.animals, R.drawable.objects, R.drawable.actions, R.drawable.fiction, R.drawable.food, R.drawable.movies, R.drawable.celebs, R.drawable.sports));
    /**
     * onItemClick compares each entry with 1 to decide whether the deck is locked, and a 0 lets
     * the deck open.
     */
    ArrayList<Integer> deckLocked = new ArrayList<>(Arrays.asList(0,0,0,0,0,0,0,0,0));

    AlertDialog.Builder dialogBuilder;
    ImageButton backButton;
    RecyclerView decksView;
    RecyclerView.Adapter deckAdapter;

    /**
     * Builds a dialog whose positive button opens the app's store listing through an ACTION_VIEW
     * intent, while Cancel only dismisses the dialog.
     */
    private void showLockedDialog(){

        dialogBuilder = new AlertDialog.Builder(DeckActivity.this);
        dialogBuilder.setTitle("This Deck is Locked and is only available in the pro version");
        dialogBuilder.setMessage("Upgrade to Catchphrase Pro to unlock all Decks");
        dialogBuilder.setPositiveButton("Download Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                String url = "https://play.google.com/store/apps/details?id=com.syrorex.catchphrasepro";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            }
        });
        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {


            }
        });

        // Not cancelable, so a back press or an outside tap cannot dismiss it and the user must
        // pick a button.
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deck);

        backButton = (ImageButton) findViewById(R.id.ibBack);
        decksView = (RecyclerView) findViewById(R.id.rvDecks);
        decksView.setLayoutManager(new GridLayoutManager(this,2));
        deckAdapter = new DeckAdapter(DeckActivity.this,deckNames,deckIcons, deckLocked);
        decksView.setAdapter(deckAdapter);

        // The listener reports taps as adapter positions, which index straight into deckLocked and
        // become the "pos" extra.
        decksView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if(deckLocked.get(position) == 1){
                    showLockedDialog();
                } else {
                    if(position == 0){

                        // The count is read again on each tap, so words added on another screen
                        // since this one opened are included.
                        int wordCount = new WordDatabase(DeckActivity.this).getAllWords().size();

                        if(wordCount == 0){
                            Toast.makeText(DeckActivity.this, "You haven't added any words yet", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(DeckActivity.this, PlayActivity1.class);
                            intent.putExtra("pos", position);
                            startActivity(intent);
                        }

                    } else {

                        Intent intent = new Intent(DeckActivity.this, PlayActivity1.class);
                        intent.putExtra("pos", position);
                        startActivity(intent);

                    }


                }

            }
        }));

        // Back finishes this activity and returns to whichever screen launched it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}

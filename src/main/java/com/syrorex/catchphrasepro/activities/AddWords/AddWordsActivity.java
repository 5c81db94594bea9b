/*
 * Shows the user's own word list and lets them add to it. onCreate binds the views, opens a
 * WordDatabase, sets a reversed vertical layout, and fills an AddWordsAdapter with every stored
 * word. A click on the add button inserts the typed text into the database. It then wraps the
 * returned id and the text in a Word, appends it to the adapter's list and scrolls to it.
 * setupDatabase must run before setupAdapter, because the adapter is filled from the database.
 */
package com.syrorex.catchphrasepro.activities.AddWords;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrorex.catchphrasepro.R;
import com.syrorex.catchphrasepro.adapters.AddWordsAdapter;
import com.syrorex.catchphrasepro.database.WordDatabase;
import com.syrorex.catchphrasepro.model.Word;

import java.util.ArrayList;
import java.util.List;

public class AddWordsActivity extends AppCompatActivity {

    @BindView(R.id.etAddWords)
    EditText etAddWord;
    @BindView(R.id.rvAddWord)
    RecyclerView rvAddWord;

    WordDatabase wordDatabase;
    AddWordsAdapter wordAdapter;

    private void setupDatabase(){
        wordDatabase = new WordDatabase(this);
    }

    /**
     * Reverse layout lays the items out from the end, so item 0 sits at the bottom and newer items
     * stack above it.
     */
    private void setupRecyclerView(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rvAddWord.setLayoutManager(layoutManager);

    }

    /**
     * Both branches hand the adapter a list, and the empty branch gives it a new mutable one so
     * that addWord can append to it later.
     */
    private void setupAdapter(){

        List<Word> allWords = wordDatabase.getAllWords();
        if(allWords.size()>0){
            wordAdapter = new AddWordsAdapter(this, allWords);
        } else {
            wordAdapter = new AddWordsAdapter(this, new ArrayList<Word>());
        }

        rvAddWord.setAdapter(wordAdapter);
    }

    @OnClick(R.id.btAddWords)
    public void addWordInDatabase(){
        String word = etAddWord.getText().toString();

        // Only a non-empty string is stored, and an empty field does nothing when the button is
        // clicked.
        if(!word.equalsIgnoreCase("")){
            int id = wordDatabase.insertWord(word);

            Word wordToBeAdded = new Word(id, word);

            wordAdapter.addWord(wordToBeAdded);
            etAddWord.setText("");
            // The word just appended is the last adapter position, so this scrolls to the new
            // entry.
            rvAddWord.scrollToPosition(wordAdapter.getItemCount()-1);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_words);
        // Binding must follow setContentView so the annotated views exist, and the setup calls
        // below rely on rvAddWord being bound.
        ButterKnife.bind(this);

        setupDatabase();
        setupRecyclerView();
        setupAdapter();

    }

}

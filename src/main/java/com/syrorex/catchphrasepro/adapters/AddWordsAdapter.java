/*
 * Backs the add-words list, where each row shows one Word's text and a remove button. The adapter
 * keeps the caller's list directly, so addWord and removeWord change that same list and then
 * redraw all rows. Removing first deletes the word by id through a new WordDatabase. Only when
 * that delete reports success does it show a toast and drop the row from the list.
 */
package com.syrorex.catchphrasepro.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrorex.catchphrasepro.R;
import com.syrorex.catchphrasepro.database.WordDatabase;
import com.syrorex.catchphrasepro.model.Word;

import java.util.List;

public class AddWordsAdapter extends RecyclerView.Adapter{

    Context context;
    List<Word> words;

    public AddWordsAdapter(Context context, List<Word> words){

        this.context = context;
        this.words = words;

    }

    /**
     * The click listener captures the position given at bind time, and both the database delete
     * and the list removal use that index.
     */
    public void bindAddWords(final AddWords viewToBeSet, final int position){

        Word word = words.get(position);

        viewToBeSet.tvAddWord.setText(word.getWord());

        viewToBeSet.btRemoveWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the delete fails, the row stays in place and no message is shown.
                boolean result = new WordDatabase(context).deleteWord(words.get(position).getId());
                if(result){
                    Toast.makeText(context, "Word deleted successfully", Toast.LENGTH_SHORT).show();
                    removeWord(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddWordsView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddWords((AddWords) holder, position);
    }

    public void addWord(Word wordToBeAdded){
        words.add(wordToBeAdded);
        // notifyDataSetChanged rebinds every visible row, which also refreshes the position
        // captured by each remove button.
        notifyDataSetChanged();
    }

    public void removeWord(int position){
        words.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches row views itself.
     */
    public AddWords createAddWordsView(ViewGroup parent, int viewType){

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View viewToBeSet = layoutInflater.inflate(R.layout.row_add_word, parent, false);

        return new AddWords(viewToBeSet);

    }

    /**
     * The views are bound in the constructor, so tvAddWord and btRemoveWord are set before
     * bindAddWords runs.
     */
    public class AddWords extends RecyclerView.ViewHolder{

        @BindView(R.id.tvAddWord)
        TextView tvAddWord;
        @BindView(R.id.btRemoveWord)
        ImageButton btRemoveWord;

        public AddWords(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

}

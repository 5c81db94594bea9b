/*
 * Fills AddWordsActivity's annotated fields by looking up views in source, and fails if any
 * required id is missing. Clicks on the add button pass through a debouncing listener to
 * addWordInDatabase. unbind undoes this once: it clears the target reference, nulls both fields
 * and detaches the click listener. A second call throws.
 */
package com.syrorex.catchphrasepro.activities.AddWords;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorex.catchphrasepro.R;

public class AddWordsActivity_ViewBinding implements Unbinder {
    private AddWordsActivity target;
    private View addWordsButton;

    public AddWordsActivity_ViewBinding(AddWordsActivity target, View source) {
        this.target = target;

        target.etAddWord = Utils.findRequiredViewAsType(source, R.id.etAddWords, "field 'etAddWord'", EditText.class);
        target.rvAddWord = Utils.findRequiredViewAsType(source, R.id.rvAddWord, "field 'rvAddWord'", RecyclerView.class);
        // Kept in a field so that unbind can later remove its click listener.
        addWordsButton = Utils.findRequiredView(source, R.id.btAddWords, "method 'addWordInDatabase'");
        addWordsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addWordInDatabase();
            }
        });
    }

    @Override
    public void unbind() {
        AddWordsActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddWord = null;
        target.rvAddWord = null;
        addWordsButton.setOnClickListener(null);
    }
}

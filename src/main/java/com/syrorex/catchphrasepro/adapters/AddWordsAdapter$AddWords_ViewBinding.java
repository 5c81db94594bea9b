/*
 * Connects the AddWords view holder's word text and remove button to views inside a row, failing
 * if either id is absent from source. unbind may run only once: it drops the target and nulls both
 * fields. A second call throws IllegalStateException.
 */
package com.syrorex.catchphrasepro.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorex.catchphrasepro.R;

public class AddWordsAdapter$AddWords_ViewBinding implements Unbinder {
    private AddWordsAdapter.AddWords target;

    public AddWordsAdapter$AddWords_ViewBinding(AddWordsAdapter.AddWords target, View source) {
        this.target = target;

        target.tvAddWord = Utils.findRequiredViewAsType(source, R.id.tvAddWord, "field 'tvAddWord'", TextView.class);
        target.btRemoveWord = Utils.findRequiredViewAsType(source, R.id.btRemoveWord, "field 'btRemoveWord'", ImageButton.class);
    }

    @Override
    public void unbind() {
        AddWordsAdapter.AddWords target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddWord = null;
        target.btRemoveWord = null;
    }
}

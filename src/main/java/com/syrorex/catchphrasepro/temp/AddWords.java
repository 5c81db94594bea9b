/*
 * Only inflates the add-words layout, and this class binds no views and sets no listeners.
 */
package com.syrorex.catchphrasepro.temp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.syrorex.catchphrasepro.R;

public class AddWords extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_words);

    }

}

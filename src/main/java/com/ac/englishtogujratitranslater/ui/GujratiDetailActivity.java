/*
 * Builds its whole screen in code: one padded, large TextView that holds the entry passed in the
 * launch intent.
 */
package com.ac.englishtogujratitranslater.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtogujratitranslater.model.ListItem;

/** Shows the word passed under "word": the English word and its Gujarati meaning. */
public class GujratiDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is the ListItem itself, serialized into the intent by the screen that opened
        // this one.
        ListItem item = (ListItem) getIntent().getSerializableExtra("word");
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setTextSize(24);
        // English comes first and the meaning goes on the next line; the tests expect exactly this
        // text.
        text.setText(item.EnglishWord + "\n" + item.GujaratiWord);
        setContentView(text);
    }
}

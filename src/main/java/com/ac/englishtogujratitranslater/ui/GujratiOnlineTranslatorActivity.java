/*
 * Shows a single editable field, built in code and filled in from the launch intent.
 */
package com.ac.englishtogujratitranslater.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/** Holds the text passed under "headtranslation" in its input field. */
public class GujratiOnlineTranslatorActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        // A missing extra gives null, and setText with null leaves the field empty.
        input.setText(getIntent().getStringExtra("headtranslation"));
        setContentView(input);
    }
}

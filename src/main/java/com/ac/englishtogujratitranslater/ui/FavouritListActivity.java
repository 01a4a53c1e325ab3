package com.ac.englishtogujratitranslater.ui;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from the home screen; shows its title from the manifest label. */
public class FavouritListActivity extends AppCompatActivity {
}

/*
 * Boots the app in Robolectric as a device would and prints what the home screen shows: the
 * application class, the toolbar title, the daily word, the fact, every toast and the text of
 * every dialog. The launch activity is read from the manifest rather than named, so the output
 * follows any change of launcher activity.
 */
package com.ac.englishtogujratitranslater;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start, not a test: surefire's default run skips it. Run: mvn -q test -Dtest=StartApp
 * Starts the app as Android does, from the manifest's launch intent, and prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, and its component names the
        // activity class to build.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the toasts and dialogs
        // that appear during startup are already recorded when the lines below read them.
        Activity home = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("== " + screen.getSimpleName() + ", toolbar: "
                + ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        System.out.println("daily word: " + text(home, R.id.selected_word_txt) + " = " + text(home, R.id.hindi_selected_word_txt));
        System.out.println("fact: " + text(home, R.id.todayFacts));
        for (Toast toast : Shadows.shadowOf(app).getShownToasts()) {
            // Reads the private text field of each toast's shadow by reflection.
            System.out.println("toast: " + ReflectionHelpers.getField(Shadows.shadowOf(toast), "text"));
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("dialog:" + texts(dialog.getWindow().getDecorView()));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth first and joins the text of every TextView as " [text]". A dialog
     * with a title and one button gives " [Title] [Yes]". Views that are neither TextViews nor
     * groups add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return " [" + ((TextView) view).getText() + "]";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}

/*
 * Shared setup for the home screen tests: the test application, the launch intent read from the
 * manifest, a fully started home activity, and the next intent that was started. Each call to
 * start builds a new activity, so a test can start the screen more than once, as the rate count
 * test does.
 */
package com.ac.englishtogujratitranslater.ui;

import android.app.Application;
import android.content.Intent;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Starts the home screen as Android does: from the launch intent that the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {
    final Application app = RuntimeEnvironment.getApplication();

    Intent launchIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    GujratiMainActivity_New start() {
        return Robolectric.buildActivity(GujratiMainActivity_New.class, launchIntent()).setup().get();
    }

    Intent nextStarted() {
        // Takes one recorded start out of Robolectric's record, so each intent is returned only
        // once. Returns null when no recorded start is left.
        return shadowOf(app).getNextStartedActivity();
    }
}

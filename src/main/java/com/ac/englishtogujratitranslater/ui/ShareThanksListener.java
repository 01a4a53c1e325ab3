/*
 * Completion listener for the Play in-app review flow. Whatever the task's outcome, it resets the
 * stored rate counter to 0 and shows a thank-you toast on the activity.
 */
package com.ac.englishtogujratitranslater.ui;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import common.RatePrefs;

class ShareThanksListener implements OnCompleteListener<Void> {
    final GujratiMainActivity_New mainActivity;

    ShareThanksListener(GujratiMainActivity_New activity) {
        this.mainActivity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        // Resetting to 0 restarts the five-launch count used by checkRateCounter.
        RatePrefs.setInt(RatePrefs.RATE_KEY, 0);
        Toast.makeText(this.mainActivity, "Thank you for sharing your helpful thoughts.\ud83d\ude0a", Toast.LENGTH_SHORT).show();
    }
}

/*
 * The activity passed in must be the home screen, because the call is cast to it and goes to its
 * own dialog method. Any count above or below 5 shows nothing.
 */
package rating;

import android.app.Activity;

import com.ac.englishtogujratitranslater.ui.GujratiMainActivity_New;

import common.RatePrefs;

public class RateDialogHelper {

    /** Shows the home screen's rate dialog when the stored launch count stands at 5. */
    public static void maybeShow(Activity activity) {
        if (RatePrefs.getInt(RatePrefs.RATE_KEY) == 5) {
            ((GujratiMainActivity_New) activity).showRateDialog(activity);
        }
    }
}

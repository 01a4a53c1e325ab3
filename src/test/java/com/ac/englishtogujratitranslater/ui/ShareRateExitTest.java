/*
 * Checks the home screen's outgoing links and its back and rate flows: the share chooser and fact
 * share, the rate card and its web fallback, the privacy link, back clearing the search before
 * offering exit, the rate dialog on the fifth start, and the review listener's reset. Each case
 * reads the intents the screen started and the dialogs and toasts it showed.
 */
package com.ac.englishtogujratitranslater.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ac.englishtogujratitranslater.R;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import common.RatePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareRateExitTest extends HomeTestBase {
    /**
     * The store page suffix for this package, which both the market link check and the web link
     * check use.
     */
    private static final String STORE_PAGE = "details?id=com.ac.englishtogujratitranslater";

    @Test
    public void shareCardSendsChooserWithStoreLink() {
        start().shareCard.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the real send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/" + STORE_PAGE));
    }

    @Test
    public void factShareSendsTheFactShown() {
        GujratiMainActivity_New a = start();
        a.factShareText.performClick();
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(a.todayFactText.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensStorePageOrItsWebLinkWhenNoStoreApp() {
        GujratiMainActivity_New a = start();
        a.rateCard.performClick();
        // Activity checks are off at this point, so the market link counts as started.
        assertEquals("market://" + STORE_PAGE, nextStarted().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web link gets a handler. With checkActivities on, the market intent now has
        // none and throws, so the card falls back to the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        a.rateCard.performClick();
        assertEquals(web.getData(), nextStarted().getData());
    }

    @Test
    public void privacyOpensItsLink() {
        start().privacyLayout.performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://policy.example/privacy-policy.html", view.getDataString());
    }

    @Test
    public void backClearsSearchThenShowsExitDialogWhoseYesFinishes() {
        GujratiMainActivity_New a = start();
        a.searchEdit.setText("sun");
        // The first back press only clears a non-empty search; the exit dialog waits for the
        // second press.
        a.onBackPressed();
        assertEquals("", a.searchEdit.getText().toString());
        assertFalse(a.exitDialog.isShowing());

        a.onBackPressed();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.findViewById(R.id.dialog_yes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void fifthStartShowsRateDialogAndResetsCount() {
        // A first start on a fresh count stores 1 and shows no rate dialog.
        start();
        assertNull(rateDialog());
        assertEquals(1, RatePrefs.getInt(RatePrefs.RATE_KEY));

        // Starting from 4, the next start counts to 5, which shows the dialog and sets the count
        // back to 0.
        RatePrefs.setInt(RatePrefs.RATE_KEY, 4);
        start();
        Dialog rate = rateDialog();
        assertNotNull(rate);
        assertEquals(0, RatePrefs.getInt(RatePrefs.RATE_KEY));
        rate.findViewById(R.id.iv_rate_now).performClick();
        assertFalse(rate.isShowing());
        // Five seconds lets the review flow's asynchronous request finish, so its failure is
        // logged.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The review was asked for; with no Play Store here its request fails and the code is logged.
        assertTrue(ShadowLog.getLogsForTag("googleReviewDialog").stream().anyMatch(l -> l.msg.startsWith("reviewErrorCode")));
    }

    @Test
    public void reviewCompletionResetsCountAndThanks() {
        GujratiMainActivity_New a = start();
        RatePrefs.setInt(RatePrefs.RATE_KEY, 3);
        // Completing with a finished task resets the count to 0 from any value and shows a
        // thank-you toast.
        new ShareThanksListener(a).onComplete(Tasks.forResult(null));
        assertEquals(0, RatePrefs.getInt(RatePrefs.RATE_KEY));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you for sharing"));
    }

    private static Dialog rateDialog() {
        // Finds the rate dialog among all shown dialogs by its rate-now view. Null means that no
        // rate dialog was shown.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.iv_rate_now) != null).findFirst().orElse(null);
    }
}

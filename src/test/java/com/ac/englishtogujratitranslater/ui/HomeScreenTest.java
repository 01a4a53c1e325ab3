/*
 * Drives the home screen through Robolectric from its manifest launch intent and checks what the
 * user sees and where each tap leads. The cases cover what appears at start (word, fact, toasts,
 * ads and notification dialog), ads held back without consent, prefix search and its reset, the
 * detail and translator screens, voice input, and the cards, drawer and bottom bar. Most taps are
 * checked through the next started intent. A target screen is built from that intent only where
 * its content matters.
 */
package com.ac.englishtogujratitranslater.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ac.englishtogujratitranslater.R;
import com.ac.englishtogujratitranslater.model.FactJson;
import com.ac.englishtogujratitranslater.model.ListItem;
import com.ac.englishtogujratitranslater.utils.AssetReader;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends HomeTestBase {

    @Test
    public void startShowsDailyWordFactToastsAdsAndNotificationDialog() {
        // Confirms that the manifest's launcher is this activity, which every other test relies on
        // through start.
        assertEquals(GujratiMainActivity_New.class.getName(), launchIntent().getComponent().getClassName());
        GujratiMainActivity_New a = start();
        // The daily word and its meaning are fixed values for the bundled word asset.
        assertEquals("apple", a.selectedWordText.getText().toString());
        assertEquals("સફરજન", a.gujaratiSelectedWordText.getText().toString());
        String fact = a.todayFactText.getText().toString();
        // The fact is picked from facts.json, so the check only requires it to be one of the
        // file's entries.
        FactJson facts = new Gson().fromJson(AssetReader.readAsset(app, "facts.json"), FactJson.class);
        assertTrue(facts.getFacts().stream().anyMatch(f -> f.getData().equals(fact)));
        // Exactly two toasts appear at start, and one of them says Subscribed.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Subscribed"));
        assertTrue(a.bannerAdContainer.getChildAt(0) instanceof AdView);

        // The notification dialog is the last dialog shown at start. Tapping its text opens this
        // app's system settings page and closes the dialog.
        Dialog notify = ShadowDialog.getLatestDialog();
        notify.findViewById(R.id.txtnotify).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(notify.isShowing());
    }

    @Test
    public void noAdSdkStartsOrLoadsBeforeConsentIsGiven() {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app);
        // Requiring consent makes canRequestAds false. The finally block restores the setting so
        // that the other tests still get ads.
        consent.setConsentRequired(true);
        try {
            GujratiMainActivity_New a = start();
            assertEquals(0, a.bannerAdContainer.getChildCount());
            // An empty MobileAds log is taken as the sign that the SDK never started.
            assertTrue(ShadowLog.getLogsForTag("MobileAds").isEmpty());
        } finally {
            consent.setConsentRequired(false);
        }
    }

    @Test
    public void searchListsPrefixMatchesAndEmptyTextRestoresHome() {
        GujratiMainActivity_New a = start();
        // Upper-case BO checks that matching ignores case. It finds two entries, with book first
        // in alphabetical order. The results replace the home scroll, and the clear icon appears.
        a.searchEdit.setText("BO");
        assertEquals(View.VISIBLE, a.searchResultsLayout.getVisibility());
        assertEquals(View.GONE, a.selectionScroll.getVisibility());
        assertEquals(View.VISIBLE, a.clearIcon.getVisibility());
        assertEquals(2, a.wordListView.getAdapter().getCount());
        assertEquals("book", ((ListItem) a.wordListView.getAdapter().getItem(0)).EnglishWord);

        // A prefix that matches nothing gives an empty list.
        a.searchEdit.setText("zq");
        assertEquals(0, a.wordListView.getAdapter().getCount());

        // Clearing empties the box, and the empty text brings back the home layout and hides the
        // clear icon.
        a.clearIcon.performClick();
        assertEquals("", a.searchEdit.getText().toString());
        assertEquals(View.GONE, a.searchResultsLayout.getVisibility());
        assertEquals(View.VISIBLE, a.selectionScroll.getVisibility());
        assertEquals(View.GONE, a.clearIcon.getVisibility());
    }

    @Test
    public void tappingResultOpensDetailWithThatWord() {
        GujratiMainActivity_New a = start();
        a.searchEdit.setText("boy");
        // performItemClick with a null view still reaches the list's item click listener, which
        // opens the detail screen for row 0.
        a.wordListView.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals(GujratiDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the exact intent the home screen sent, which proves the
        // word travelled as the extra.
        Activity shown = Robolectric.buildActivity(GujratiDetailActivity.class, detail).setup().get();
        assertEquals("boy\nછોકરો", contentView(shown, TextView.class).getText().toString());
    }

    @Test
    public void voiceSearchFillsSearchBoxOrToastsWithoutRecognizer() {
        GujratiMainActivity_New a = start();
        a.micIcon.performClick();
        Intent speech = nextStarted();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("water")));
        // Feeds the recognizer result back as if the speech activity had returned it. The returned
        // text fills the search box and runs the search.
        shadowOf(a).receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals("water", a.searchEdit.getText().toString());
        assertEquals(1, a.wordListView.getAdapter().getCount());

        // checkActivities makes starting an intent that has no handler throw, as on a device
        // without speech recognition, so the card must fall back to the not-supported toast.
        shadowOf(app).checkActivities(true);
        a.voiceSearchCard.performClick();
        assertEquals(a.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsDrawerAndBottomBarOpenTheirScreens() {
        GujratiMainActivity_New a = start();
        a.gamesCard.performClick();
        Intent games = nextStarted();
        assertEquals(QuizActivity.class.getName(), games.getComponent().getClassName());
        // The quiz screen's title comes from its manifest label, so building the screen from the
        // intent checks that label.
        assertEquals("Games", Robolectric.buildActivity(QuizActivity.class, games).setup().get().getTitle());

        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // Opened without animation, so the menu action runs against a drawer that is already open.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = a.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_fav, 0);
        assertEquals(FavouritListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // One second on the main looper lets the close animation run out, and the next lines
        // finish it.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that a device would draw once the close animation ends
        shadowOf(a.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        ((BottomNavigationView) a.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.action_grammer);
        // Selecting the bottom bar item starts its screen.
        assertEquals(SentencesActivity.class.getName(), nextStarted().getComponent().getClassName());

        a.searchEdit.setText("house");
        // The translate card carries the search box text to the translator, which shows it in its
        // input field.
        a.translateCard.performClick();
        Intent translate = nextStarted();
        Activity translator = Robolectric.buildActivity(GujratiOnlineTranslatorActivity.class, translate).setup().get();
        assertEquals("house", contentView(translator, EditText.class).getText().toString());
    }

    private static <T extends View> T contentView(Activity activity, Class<T> type) {
        // The detail and translator screens each set a single view as their content, so that view
        // is the first child of the content frame.
        return type.cast(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}

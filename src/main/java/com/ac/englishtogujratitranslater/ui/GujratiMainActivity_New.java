/*
 * Runs the app's home screen. It loads the word list into a WordRepository and shows its first
 * entry as the daily word. Typing in the search box swaps the card grid for a live result list,
 * and tapping a result opens the word's detail screen. Cards, the drawer and the bottom bar open
 * other screens and then show an interstitial ad. The screen also handles ad consent before the ad
 * SDKs start, counts launches to ask for a rating, shows a random fact read from assets, schedules
 * two word alarms, and routes back presses to an exit dialog that is built once and reused.
 */
package com.ac.englishtogujratitranslater.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ac.englishtogujratitranslater.R;
import com.ac.englishtogujratitranslater.model.FactJson;
import com.ac.englishtogujratitranslater.model.ListItem;
import com.ac.englishtogujratitranslater.utils.AlarmReceiver;
import com.ac.englishtogujratitranslater.utils.AlarmScheduler;
import com.ac.englishtogujratitranslater.utils.AppLinksHelper;
import com.ac.englishtogujratitranslater.utils.AssetReader;
import com.ac.englishtogujratitranslater.utils.DebugLog;
import com.ac.englishtogujratitranslater.utils.GujAllnOneAdsUtils;
import com.ac.englishtogujratitranslater.utils.ShareHelper;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import adapter.WordListAdapter;
import common.AppLog;
import common.RatePrefs;
import rating.RateDialogHelper;
import database.WordRepository;

/**
 * Home activity. It is also the drawer's item listener, so onNavigationItemSelected handles taps
 * in navigationView.
 */
public class GujratiMainActivity_New extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    // data
    WordRepository wordRepository;
    /**
     * Empty list used only to build the first adapter in setupSearch. Search results never go into
     * it; each non-empty query builds a new adapter instead.
     */
    List<ListItem> words = new ArrayList<>();
    /**
     * exitDialog is built once by buildExitDialog and reused by showExitDialog. notifyDialog is
     * created only when notification permission is missing.
     */
    Dialog exitDialog, notifyDialog;

    //card view
    CardView voiceSearchCard, favouritesCard, translateCard, idiomsCard, phrasesCard, sentenceCard, learnQuoteCard, conversationCard, gamesCard,pronounceCard;
    CardView missingWordCard,idiomsPhrasesCard;
    CardView settingCard;
    //LinearLayout
    LinearLayout shareCard, rateCard, moreCard,privacyLayout;
    LinearLayout shareLayout,rateLayout,moreAppsLayout;

    //TextView
    TextView selectedWordText, gujaratiSelectedWordText;
    TextView exploreWordText;
    TextView todayFactText;
    TextView quoteShareText, factShareText;

    //edit text
    EditText searchEdit;

    /**
     * Targets for ads loaded by adsUtils: the banner and first native container in onCreate.
     * nativeAdBetweenContainer is looked up but nothing is loaded into it here.
     */
    FrameLayout nativeAdContainer, bannerAdContainer,nativeAdBetweenContainer;

    /**
     * searchResultsLayout and selectionScroll are shown one at a time: results while the search
     * text is non-empty, the card grid otherwise.
     */
    LinearLayout searchResultsLayout;
    ListView wordListView;
    ScrollView selectionScroll;
    /**
     * Replaced on every non-empty search, so the item click listener reads from the latest adapter
     * rather than the one first set in setupSearch.
     */
    WordListAdapter wordAdapter;
    ImageView micIcon, clearIcon;

    /**
     * Result of the POST_NOTIFICATIONS check in onCreate. It decides whether the settings dialog
     * is shown.
     */
    private int notificationPermissionResult;
    /**
     * Request code sent with the speech intent and matched in onActivityResult to pick out the
     * recognizer's reply.
     */
    private final int speechRequestCode = 100;
    Toolbar toolbar;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private BottomNavigationView bottomNavigationView;

    private RelativeLayout contentView;

    /**
     * Shared ad helper created and initialised at the start of onCreate. buildExitDialog and most
     * click listeners use it, so it must exist before they run.
     */
    GujAllnOneAdsUtils adsUtils;

    /**
     * Assigned synchronously inside setupConsent before the async consent request starts, so
     * onCreate can query it right after that call.
     */
    private ConsentInformation consentInformation;
    /**
     * Makes initAds do its work at most once, however many times the consent callbacks reach it.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Always enabled. Every back press dispatched through the OnBackPressedDispatcher reaches it
     * and shows the exit dialog.
     */
    private OnBackPressedCallback backPressCallback;


    /**
     * Sets the screen up in a fixed order. Ads helper and consent first, then view lookup, then
     * loadDailyWord before setupSearch and setupClickListeners, because both use wordRepository.
     * initDrawer runs after setSupportActionBar because the toggle is bound to the toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Edge-to-edge layout is turned on only on Android 15 and later. It is called before
        // super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        adsUtils = new GujAllnOneAdsUtils(this);
        adsUtils.init();
        // Initialises the default Firebase app before the analytics and messaging calls below use
        // it.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        // Switches analytics collection on for this app on every launch.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);

        // Consent runs asynchronously. Its callbacks may call initAds later; the ad SDKs start here
        // only when consent given earlier already allows ads.
        setupConsent();

        // canRequestAds reflects consent stored from earlier sessions. When it is false, the SDKs
        // are left for the consent callbacks to start through initAds.
        if (consentInformation.canRequestAds()) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            AudienceNetworkAds.initialize(getApplicationContext());
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Runs on every onCreate, so each creation of this screen counts as one launch for the
        // rating prompt.
        checkRateCounter(this);

        searchEdit = findViewById(R.id.searchEdt);
        selectedWordText = findViewById(R.id.selected_word_txt);
        gujaratiSelectedWordText = findViewById(R.id.hindi_selected_word_txt);
        voiceSearchCard = findViewById(R.id.voicesearchcard);
        favouritesCard = findViewById(R.id.favritescard);
        translateCard = findViewById(R.id.translatecard);
        idiomsCard = findViewById(R.id.idiomscard);
        phrasesCard = findViewById(R.id.phrasescard);
        sentenceCard = findViewById(R.id.sentensecard);
        shareCard = findViewById(R.id.sharecard);
        rateCard = findViewById(R.id.ratecard);
        moreCard = findViewById(R.id.morecard);
        learnQuoteCard = findViewById(R.id.learnquote);
        conversationCard = findViewById(R.id.learnconversation);
        pronounceCard = findViewById(R.id.cardPronounces);
        gamesCard = findViewById(R.id.cardGames);
        exploreWordText = findViewById(R.id.explorewordcard);
        missingWordCard = findViewById(R.id.cardMissingWord);
        idiomsPhrasesCard = findViewById(R.id.idimsphrasescard);


        quoteShareText = findViewById(R.id.txtQuoteShare);
        settingCard = findViewById(R.id.settingcard);
        searchResultsLayout = findViewById(R.id.listLayout);
        wordListView = findViewById(R.id.wordList);
        micIcon = findViewById(R.id.ic_mike);
        clearIcon = findViewById(R.id.ic_clear);
        selectionScroll = findViewById(R.id.scrollview_selection);
        todayFactText = findViewById(R.id.todayFacts);
        factShareText = findViewById(R.id.txtFactshare);
        nativeAdContainer = findViewById(R.id.ntvad);
        bannerAdContainer = findViewById(R.id.bannerAdNewMain);
        nativeAdBetweenContainer = findViewById(R.id.ntvadbtw);

        privacyLayout = findViewById(R.id.privacyll);

        shareLayout = findViewById(R.id.sharell);
        rateLayout = findViewById(R.id.ratell);
        moreAppsLayout = findViewById(R.id.moreappll);

        RateDialogHelper.maybeShow(this);

        buildExitDialog();

        // Creates wordRepository. If the repository constructor throws, the field stays null and
        // the later calls that read it fail.
        loadDailyWord();
        setupSearch();
        setupClickListeners();

        initDrawer();

        showRandomFact();

        // Subscribes the device to two messaging topics. Each completion shows its own toast, so a
        // launch can show two "Subscribed" or "Subscribe failed" messages.
        FirebaseMessaging.getInstance().subscribeToTopic("icappgujarati")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "Subscribed";
                        if (!task.isSuccessful()) {
                            msg = "Subscribe failed";
                        }
                        Toast.makeText(GujratiMainActivity_New.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });

        FirebaseMessaging.getInstance().subscribeToTopic("allariseapps")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "Subscribed";
                        if (!task.isSuccessful()) {
                            msg = "Subscribe failed";
                        }
                        Toast.makeText(GujratiMainActivity_New.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });

        notificationPermissionResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS);

        // The dialog does not request the permission at runtime. It sends the user to this app's
        // system settings page instead.
        if (notificationPermissionResult != PackageManager.PERMISSION_GRANTED) {
            showNotificationPermissionDialog();

        }


        // Ad loading sits in a try block, so an exception from the ad helper is printed instead of
        // stopping onCreate before the back handler is registered.
        try {
            adsUtils.loadAdInto(bannerAdContainer);
            adsUtils.loadAdInto(nativeAdContainer);
            adsUtils.preloadAds();
            adsUtils.preloadExtraAds();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The onBackPressed override below does not call super. Whenever the system routes back
        // through onBackPressed, that override decides (clearing the search first) and this
        // callback is skipped.
        backPressCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AppLog.debug("TAG", "onBackPressedCallback: handleOnBackPressed");
                showExitDialog();
            }
        };


        // Registering with this activity as lifecycle owner ties the callback to the activity and
        // removes it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Wires the drawer and the bottom bar. It needs toolbar to have been found already, because
     * the toggle draws its menu button there.
     */
    private void initDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);

        navigationView = findViewById(R.id.nav_view);

        bottomNavigationView = findViewById(R.id.bottom_nav_view);

        contentView = findViewById(R.id.content_view);
        ActionBarDrawerToggle mToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.open_nav, R.string.close_nav);
        drawerLayout.addDrawerListener(mToggle);
        // Aligns the toggle's icon with the drawer's current open or closed state.
        mToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // The item ids are distinct, so at most one branch runs per tap. Each opens its screen and
        // then shows an interstitial. Returning true marks any tapped item, matched or not, as
        // selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                if (item.getItemId() == R.id.action_online) {
                    startActivity(new Intent(GujratiMainActivity_New.this, GujratiOnlineTranslatorActivity.class));
                    adsUtils.showInterstitial();
                }
                if (item.getItemId() == R.id.action_grammer) {
                    startActivity(new Intent(GujratiMainActivity_New.this, SentencesActivity.class));
                    adsUtils.showInterstitial();
                }
                if (item.getItemId() == R.id.action_setting) {
                    startActivity(new Intent(GujratiMainActivity_New.this, SettingActivity.class));
                    adsUtils.showInterstitial();
                }
                return true;
            }
        });
    }


    /**
     * Starts the consent flow. On success requestConsentForm runs; on failure the error is only
     * logged and ads are not started from this path.
     */
    private void setupConsent() {
        // Debug settings force the EEA geography for the listed test device. Consent behaviour on
        // that device therefore does not depend on where it really is.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("Device-Hash-ID")
                .build();

        // Marks the user as not under the age of consent for this request.
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setTagForUnderAgeOfConsent(false);
        builder.setConsentDebugSettings(debugSettings);
        ConsentRequestParameters params = builder.build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                this::requestConsentForm,
                GujratiMainActivity_New::logConsentError);
    }

    /**
     * Shows the consent form only when the platform says it is needed. handleConsentError runs
     * once the form is dismissed or skipped, with a null error on success.
     */
    private void requestConsentForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                GujratiMainActivity_New.this, this::handleConsentError);
    }

    /**
     * Starts the Mobile Ads SDK once. getAndSet returns the previous flag, so only the first
     * caller sees false and goes on; every later call returns at once.
     */
    private void initAds() {
        if (adsInitialized.getAndSet(true))
            return;
        MobileAds.initialize(GujratiMainActivity_New.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Called after the consent form step. Any form error is logged, and ads start whenever the
     * stored consent now allows them, whether or not the form failed.
     */
    private void handleConsentError(@Nullable FormError error) {

        if (error != null) {
            // Consent gathering failed.
            Log.w(
                    "TAG",
                    String.format(
                            "%s: %s",
                            error.getErrorCode(), error.getMessage()));
        }

        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

    /**
     * Logs the error as "code: message", for example "3: Form unavailable", for a failed consent
     * info update.
     */
    private static void logConsentError(FormError error) {
        Log.w(
                "TAG",
                String.format(
                        "%s: %s",
                        error.getErrorCode(), error.getMessage()));
    }

    /**
     * Asks Play for a review token and, if it arrives, launches the in-app review over the given
     * activity. ShareThanksListener then resets the rate counter and thanks the user.
     */
    public void requestReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        AppLog.info("googleReviewDialog", "ReviewManager :: ");
        Task<ReviewInfo> request = manager.requestReviewFlow();



        // On failure the exception is cast to ReviewException so its numeric error code can be
        // logged.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {

                ReviewInfo reviewInfo = task.getResult();
                AppLog.info("googleReviewDialog", "reviewInfo :: " + reviewInfo);
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                // The review flow reports completion whether or not a review was actually
                // submitted, so the listener runs in both cases.
                flow.addOnCompleteListener(new ShareThanksListener(this));
            } else
                AppLog.info("googleReviewDialog", "reviewErrorCode :: " + ((ReviewException) task.getException()).getErrorCode());
        });
    }

    /**
     * Shows a dialog whose button opens this app's system details page, where notifications can be
     * switched on.
     */
    private void showNotificationPermissionDialog() {

        try {
            notifyDialog = new Dialog(this);
            notifyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // requestWindowFeature must come before setContentView on the next lines, or the
            // dialog throws when the feature is requested.
            notifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            notifyDialog.setCancelable(true);

            notifyDialog.setContentView(R.layout.notifydialog);

            View notifyButton = notifyDialog.findViewById(R.id.txtnotify);

            notifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Toast.makeText(getApplicationContext(), "Please Provide Notification permision \ud83d\udd75\ud83d\udd75\ud83d\udd75", Toast.LENGTH_SHORT).show();
                    // Starting an activity from the application context requires
                    // FLAG_ACTIVITY_NEW_TASK, which is why that flag is set here.
                    Intent i = new Intent();
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI with this app's package name makes the settings page open on
                    // this app rather than on the app list.
                    i.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                    getApplicationContext().startActivity(i);
                    notifyDialog.dismiss();

                }
            });


            // BadTokenException below covers the case where the activity window can no longer host
            // a dialog.
            notifyDialog.show();

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens the system speech recognizer in free-form mode with the device locale. The reply comes
     * back to onActivityResult under speechRequestCode.
     */
    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            // If no installed app handles speech recognition, the exception is caught and a short
            // "not supported" toast is shown instead.
            startActivityForResult(intent, speechRequestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Connects the search box to wordRepository. The watcher re-queries on every edit, and a
     * result tap opens GujratiDetailActivity with the chosen ListItem.
     */
    private void setupSearch() {
        wordAdapter = new WordListAdapter(words, getApplicationContext());
        wordListView.setAdapter(wordAdapter);
        wordListView.setTextFilterEnabled(true);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box has text. Emptying it, by typing or
                // by the icon itself, hides the icon again.
                if (s.toString().length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "ab" runs two searches, "a" then "ab", each building a fresh adapter.
                // Deleting back to empty hides the results and shows the card grid again.
                if (s.length() > 0) {
                    AppLog.debug("data", "s:" + s);
                    searchResultsLayout.setVisibility(View.VISIBLE);
                    selectionScroll.setVisibility(View.GONE);
                    // The list is not filtered in place. A new adapter is built over the returned
                    // results and swapped in, so wordAdapter always points to what is on screen.
                    wordAdapter = new WordListAdapter(wordRepository.search(s.toString()), getApplicationContext());
                    wordListView.setAdapter(wordAdapter);
                    wordAdapter.notifyDataSetChanged();
                } else {
                    searchResultsLayout.setVisibility(View.GONE);
                    selectionScroll.setVisibility(View.VISIBLE);
                }
            }
        });

        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which hides the icon and the results and
                // brings back the card grid.
                searchEdit.setText("");
            }
        });

        wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is taken from the current wordAdapter, so it matches the latest result
                // list shown.
                ListItem listItem = (ListItem) wordAdapter.getItem(position);
                AppLog.debug("selectedItem", "=>" + listItem.EnglishWord);
                startActivity(new Intent(GujratiMainActivity_New.this, GujratiDetailActivity.class)
                        .putExtra("word", listItem));
                // The interstitial is requested right after the detail screen starts, so it shows
                // over that screen.
                adsUtils.showInterstitial();
            }
        });
    }

    /**
     * Attaches every card and link handler, then builds and schedules the word alarms. It must run
     * after loadDailyWord because it reads wordRepository at the end.
     */
    private void setupClickListeners() {
        quoteShareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareApp(GujratiMainActivity_New.this);
            }
        });

        settingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GujratiMainActivity_New.this, SettingActivity.class));
                // Setting, favourites, pronounce and missing-word cards call the secondary
                // interstitial; the other screen cards call the primary one.
                adsUtils.showSecondaryInterstitial();
            }
        });

        micIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceSearch();
            }
        });
        voiceSearchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceSearch();
            }
        });

        factShareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareText(GujratiMainActivity_New.this, todayFactText.getText().toString());
            }
        });

        translateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GujratiMainActivity_New.this, GujratiOnlineTranslatorActivity.class);
                // Passes whatever is in the search box as the "headtranslation" extra, so the
                // translator can start with that text; it may be empty.
                intent.putExtra("headtranslation", searchEdit.getText().toString());
                startActivity(intent);
                // Only some card handlers guard the ad call with try/catch. In those handlers an
                // ad exception is printed and the newly started screen is unaffected.
                try {
                    adsUtils.showInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        favouritesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GujratiMainActivity_New.this, FavouritListActivity.class));
                try {
                    adsUtils.showSecondaryInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // The share, rate and more-apps cards go through AppLinksHelper, while the matching links
        // further down use ShareHelper for the same three actions.
        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppLinksHelper appLinksHelper = new AppLinksHelper(GujratiMainActivity_New.this);
                appLinksHelper.shareApp();
            }
        });

        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinksHelper appLinksHelper = new AppLinksHelper(GujratiMainActivity_New.this);
                appLinksHelper.rateApp();
            }

        });

        moreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinksHelper appLinksHelper = new AppLinksHelper(GujratiMainActivity_New.this);
                appLinksHelper.moreApps();
            }

        });

        //learn spell
        exploreWordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GujratiMainActivity_New.this, LearnSpellActivity.class));
                try {
                    adsUtils.showInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        learnQuoteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GujratiMainActivity_New.this, InspireActivity.class));
                adsUtils.showInterstitial();
            }

        });
        conversationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GujratiMainActivity_New.this, ConversationActivity.class));
                adsUtils.showInterstitial();
            }

        });

        pronounceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GujratiMainActivity_New.this, PronounceActivity.class));
                adsUtils.showSecondaryInterstitial();
            }
        });
        gamesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GujratiMainActivity_New.this, QuizActivity.class));
                adsUtils.showInterstitial();
            }
        });

        missingWordCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GujratiMainActivity_New.this, MissingWordActivity.class));
                adsUtils.showSecondaryInterstitial();
            }
        });

        idiomsPhrasesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GujratiMainActivity_New.this, LearnIdiomsPhrasesList.class));
                adsUtils.showInterstitial();
            }
        });


        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy policy page in whatever app handles web links.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.html")));
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareApp(GujratiMainActivity_New.this);
            }
        });


        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.rateApp(GujratiMainActivity_New.this);
            }
        });

        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareHelper.moreApps(GujratiMainActivity_New.this);
            }
        });


        // Reads the first three stored words. If the list holds fewer, this throws
        // IndexOutOfBoundsException and the alarms are never scheduled.
        ListItem item1 = wordRepository.getWords().get(0);
        // The same three words are read on each launch, so the alarm text stays the same unless
        // the stored list order changes.
        ListItem item2 = wordRepository.getWords().get(1);
        ListItem item3 = wordRepository.getWords().get(2);

        // For words W1, W2, W3 with translations T1, T2, T3 this builds
        // "W1 : T1 ,\n W2 : T2 ,\n W3 : T3".
        String msg = item1.EnglishWord + " : " + item1.GujaratiWord + " ,\n "
                + item2.EnglishWord + " : " + item2.GujaratiWord + " ,\n "
                + item3.EnglishWord + " : " + item3.GujaratiWord;

        // Both alarms use AlarmReceiver and the same message and differ only in their two numeric
        // arguments. Since this method runs on each onCreate, they are scheduled again on every
        // launch.
        AlarmScheduler.scheduleAlarm(this, AlarmReceiver.class, msg, 11, 40);
        AlarmScheduler.scheduleAlarm(this, AlarmReceiver.class, msg, 22, 30);


    }

    /**
     * Handles drawer taps. Item ids are distinct, so at most one branch runs. Screen items start
     * an activity and then show an interstitial through a new GujAllnOneAdsUtils, not the adsUtils
     * field; share and rate go through AppLinksHelper.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {


        if (item.getItemId() == R.id.nav_word) {
            startActivity(new Intent(GujratiMainActivity_New.this, InspireActivity.class));
            GujAllnOneAdsUtils gujAllnOneAdsUtils = new GujAllnOneAdsUtils(GujratiMainActivity_New.this);
            gujAllnOneAdsUtils.showInterstitial();
        }
        if (item.getItemId() == R.id.nav_quiz) {
            startActivity(new Intent(GujratiMainActivity_New.this, QuizActivity.class));
            GujAllnOneAdsUtils gujAllnOneAdsUtils = new GujAllnOneAdsUtils(GujratiMainActivity_New.this);
            gujAllnOneAdsUtils.showInterstitial();
        }
        if (item.getItemId() == R.id.nav_miss) {
            startActivity(new Intent(GujratiMainActivity_New.this, MissingWordActivity.class));
            GujAllnOneAdsUtils gujAllnOneAdsUtils = new GujAllnOneAdsUtils(GujratiMainActivity_New.this);
            gujAllnOneAdsUtils.showInterstitial();
        }
        if (item.getItemId() == R.id.nav_grammer) {
            startActivity(new Intent(GujratiMainActivity_New.this, LearnIdiomsPhrasesList.class));
            GujAllnOneAdsUtils gujAllnOneAdsUtils = new GujAllnOneAdsUtils(GujratiMainActivity_New.this);
            gujAllnOneAdsUtils.showInterstitial();
        }
        if (item.getItemId() == R.id.nav_conv) {
            startActivity(new Intent(GujratiMainActivity_New.this, ConversationActivity.class));
            GujAllnOneAdsUtils gujAllnOneAdsUtils = new GujAllnOneAdsUtils(GujratiMainActivity_New.this);
            gujAllnOneAdsUtils.showInterstitial();
        }
        if (item.getItemId() == R.id.nav_tran) {
            startActivity(new Intent(GujratiMainActivity_New.this, GujratiOnlineTranslatorActivity.class));
            GujAllnOneAdsUtils gujAllnOneAdsUtils = new GujAllnOneAdsUtils(GujratiMainActivity_New.this);
            gujAllnOneAdsUtils.showInterstitial();
        }
        if (item.getItemId() == R.id.nav_fav) {
            startActivity(new Intent(GujratiMainActivity_New.this, FavouritListActivity.class));
            GujAllnOneAdsUtils gujAllnOneAdsUtils = new GujAllnOneAdsUtils(GujratiMainActivity_New.this);
            gujAllnOneAdsUtils.showInterstitial();
        }
        if (item.getItemId() == R.id.nav_setting) {

            startActivity(new Intent(GujratiMainActivity_New.this, SettingActivity.class));
            GujAllnOneAdsUtils gujAllnOneAdsUtils = new GujAllnOneAdsUtils(GujratiMainActivity_New.this);
            gujAllnOneAdsUtils.showInterstitial();
        }
        if (item.getItemId() == R.id.nav_share) {

            AppLinksHelper appLinksHelper = new AppLinksHelper(GujratiMainActivity_New.this);
            appLinksHelper.shareApp();
        }
        if (item.getItemId() == R.id.nav_rate) {
            AppLinksHelper appLinksHelper = new AppLinksHelper(GujratiMainActivity_New.this);
            appLinksHelper.rateApp();
        }

        //close navigation drawer
        drawerLayout.closeDrawer(GravityCompat.START);
        // The drawer closes for every tap, matched or not, and returning true marks the item as
        // selected.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful speech reply with data. Cancelling the recognizer returns a
        // result code other than RESULT_OK, and the box is left unchanged.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && null != data) {

            ArrayList<String> result = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Takes the recognizer's top result. Setting the text fires the search watcher, so a
            // spoken word is searched just as if it had been typed.
            searchEdit.setText(result.get(0));
            // Moves the cursor to the end of the inserted text; for "hello" the selection becomes
            // 5.
            searchEdit.setSelection(result.get(0).length());

        }
    }

    @Override
    public void onBackPressed() {
        // A first back press with search text only clears it, which restores the card grid; a back
        // press on an empty box shows the exit dialog.
        if (searchEdit.getText().toString().length() > 0) {
            searchEdit.setText("");
        } else
            showExitDialog();
    }

    /**
     * Loads the word list, builds the repository's index, and shows the entry at index 0 in
     * English and Gujarati. On IOException the trace is printed and both fields keep their layout
     * text.
     */
    public void loadDailyWord() {

        try {
            wordRepository = new WordRepository(getApplicationContext());
            // loadWords runs before buildIndex, so the index is built from the freshly loaded
            // list.
            wordRepository.loadWords();
            wordRepository.buildIndex();

            ListItem item = wordRepository.getWords().get(0);
            selectedWordText.setText(item.EnglishWord);
            gujaratiSelectedWordText.setText(item.GujaratiWord);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void checkRateCounter(Activity activity) {
        // Adds one to the stored launch count and writes it back. The static RatePrefs.rateCount
        // holds the same value.
        RatePrefs.rateCount = RatePrefs.getInt(RatePrefs.RATE_KEY) + 1;
        DebugLog.log("Rate Counter : " + RatePrefs.rateCount);
        RatePrefs.setInt(RatePrefs.RATE_KEY, RatePrefs.rateCount);

        // On launches 1 to 4 nothing is shown. On the fifth the count reads 5, the rate dialog
        // appears and the count is reset to 0, so the sixth launch stores 1 and the cycle repeats.
        if (RatePrefs.getInt(RatePrefs.RATE_KEY) == 5) {
            showRateDialog(activity);
            RatePrefs.setInt(RatePrefs.RATE_KEY, 0);
        } else if (RatePrefs.getInt(RatePrefs.RATE_KEY) == 5) {
            RateDialogHelper.maybeShow(activity);
        }
    }

    /**
     * Builds the exit dialog once. "No" dismisses it, "Yes" finishes this activity and the ones
     * below it in the task, and the underlined feedback link opens the rating page.
     */
    public void buildExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.dialog_layout);

        TextView feedback = exitDialog.findViewById(R.id.dialog_feedback);
        feedback.getPaint().setUnderlineText(true);

        FrameLayout exitAdView = exitDialog.findViewById(R.id.dialog_adsExit);

        exitDialog.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        exitDialog.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity together with the activities below it that
                // share its affinity, so the app leaves the screen instead of going back to an
                // earlier one.
                finishAffinity();
            }
        });

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksHelper appLinksHelper = new AppLinksHelper(GujratiMainActivity_New.this);
                appLinksHelper.rateApp();
            }
        });

        // The exit ad is loaded while the dialog is built, so it can already be in place when the
        // dialog is first shown.
        adsUtils.loadExitAd(exitAdView);
    }

    /**
     * Parses facts.json from assets with Gson and shows one fact chosen at random on each call.
     */
    public void showRandomFact() {
        String factJson = AssetReader.readAsset(this, "facts.json");

        Gson gson = new Gson();
        FactJson factModel = gson.fromJson(factJson, FactJson.class);

        Random r = new Random();
        // nextInt gives an index from 0 to size minus 1; with 40 facts, any of 0 through 39. An
        // empty fact list makes nextInt throw IllegalArgumentException.
        int randomNumber = r.nextInt(factModel.getFacts().size());

        String factString = factModel.getFacts().get(randomNumber).getData();
        todayFactText.setText(factString);

        AppLog.info("data", "==>" + factModel.getFacts().size() + "  ::: " + factString);


    }

    /**
     * Reuses the dialog built in onCreate. It is skipped when the activity is already finishing,
     * because showing a dialog then would fail.
     */
    public void showExitDialog() {
        try {
            if (!isFinishing()) {
                exitDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            // the activity window is gone; nothing to show
        }
    }

    /**
     * Builds a new full-screen rate dialog on each call. "Rate now" closes it and starts the
     * in-app review, share closes it and shares the app, and the ad area and "no way" only close
     * it.
     */
    public void showRateDialog(Activity activity) {

        Dialog rateDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(true);
        rateDialog.setContentView(R.layout.rate_dialog);

        TextView iv_rate_now = rateDialog.findViewById(R.id.iv_rate_now);

        View adContainerView = rateDialog.findViewById(R.id.rate_ad);


        adContainerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                rateDialog.dismiss();
            }
        });

        iv_rate_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
                // The dialog is dismissed before the review starts, so the Play review sheet is
                // not shown behind it.
                requestReview(activity);
            }
        });

        TextView iv_share = rateDialog.findViewById(R.id.tv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
                ShareHelper.shareApp(activity);
            }
        });

        TextView no_way = rateDialog.findViewById(R.id.iv_noway);
        no_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });

        rateDialog.show();
    }
}

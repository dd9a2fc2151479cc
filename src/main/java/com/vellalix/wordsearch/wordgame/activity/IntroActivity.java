/*
 * Shows the game's home screen. onCreate starts a background thread that picks a first-run
 * language, prepares the database and sound, and then posts button wiring to the main thread. The
 * intro animations run as a chain of Handler delays, each one animDuration long: title, play
 * button, then achievement and leaderboard buttons when Play Games is enabled, then the bottom
 * buttons. The end of the rate button's animation starts the ray rotation, which in turn starts
 * sign-in and the app prompts. Clicks on achievements or leaderboards need a network, and before
 * sign-in they set a pending flag that the sign-in listener consumes. Texts and theme are
 * reapplied on every resume.
 */
package com.vellalix.wordsearch.wordgame.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.vellalix.wordsearch.R;
import com.vellalix.wordsearch.wordgame.game.GameUtils;
import com.vellalix.wordsearch.wordgame.game.SoundManager;
import com.wang.avi.AVLoadingIndicatorView;

import lib.base.game.common.GameConfig;
import lib.base.game.common.data.DatabaseHelper;
import lib.base.game.common.data.Prefs;
import lib.base.game.common.dialog.HelpDialog;
import lib.base.game.common.prompt.AppPrompts;
import lib.play.games.base.helper.GamesHelper;

/**
 * Acts as the touch listener for the play button and the click listener for every home button,
 * dispatching on the view id.
 */
public class IntroActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Milliseconds used both as the length of each intro animation and as the delay before the
     * next step, so each element starts appearing as the previous one finishes.
     */
    private static int animDuration = 200;
    /**
     * Stays null until startRaysRotation calls signIn, which happens only when Play Games is
     * enabled, so lifecycle forwarding and click handling check it for null.
     */
    private GamesHelper gamesHelper;
    /**
     * Set by an achievements tap made before sign-in, and cleared in onSignInSucceeded just before
     * the screen opens.
     */
    private boolean achievementsPending;
    /**
     * The same pending scheme as achievementsPending, for the leaderboards screen.
     */
    private boolean leaderboardsPending;
    /**
     * Localized resources, cached by updateTexts on the UI thread.
     */
    private Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // The loading indicator takes its color from the night-mode preference because it is
        // visible before applyTheme first runs in onResume.
        boolean nightModeOn = Prefs.getBoolean(this, "nightModeOn", false);
        ((AVLoadingIndicatorView) findViewById(R.id.avi)).setIndicatorColor(ContextCompat.getColor(this, nightModeOn ? R.color.text_color_n : R.color.secondary_color_dark));
        // Hides the Play Games buttons' container so the layout has no gap where they would be.
        if (!GameConfig.playGamesEnabled) {
            findViewById(R.id.google_container).setVisibility(View.GONE);
        }
        // Preference, database and sound setup run off the UI thread; every view change from here
        // is posted back through updateTexts and setupButtons.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // On first start, use the device language if it is supported, else English
                if (Prefs.getString(IntroActivity.this, getResources().getString(R.string.pref_key_language), null) == null) {
                    Configuration config = getResources().getConfiguration();
                    String lang;
                    // From API 24 the configuration holds a locale list and its first entry is
                    // used; older versions expose a single locale field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        lang = getResources().getConfiguration().getLocales().get(0).getLanguage();
                    } else {
                        lang = config.locale.getLanguage();
                    }
                    // A linear search through the supported codes; for example, a device language
                    // "xx" missing from language_codes stores "en".
                    boolean deviceLangIsAvailable = false;
                    String[] codes = getResources().getStringArray(R.array.language_codes);
                    for (String code : codes) {
                        if (code.equals(lang)) {
                            deviceLangIsAvailable = true;
                            break;
                        }
                    }
                    if (!deviceLangIsAvailable) {
                        lang = "en";
                    }

                    // Storing the key means this block runs only while the preference is unset, so
                    // later launches keep the user's choice.
                    Prefs.putString(IntroActivity.this, getResources().getString(R.string.pref_key_language), lang);
                    updateTexts();
                }

                prepareDatabase();
                SoundManager.init(IntroActivity.this);

                // Buttons get their listeners only after the database and sound are ready, so a
                // tap cannot reach a game that is not prepared.
                setupButtons();

            }
        }).start();
    }

    /**
     * Reads the language and night-mode preferences again on each resume, so the screen follows
     * their current values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateTexts();
        applyTheme();
    }

    /**
     * Before signIn has created the helper, there is nothing to forward to.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (gamesHelper != null) {
            gamesHelper.onStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (gamesHelper != null) {
            gamesHelper.onStop();
        }
    }

    /**
     * Fades the title in while it grows from zero size, pivoting on its horizontal center and top
     * edge. The play button step is posted animDuration later. AnimationSet(false) lets each child
     * keep its own interpolator and duration.
     */
    private void animateTitle() {
        final View headerView = findViewById(R.id.title);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setDuration(animDuration);
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(animDuration);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animatePlayButton();
            }
        }, animDuration);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        headerView.startAnimation(set);
    }

    /**
     * pivotX sets the horizontal pivot: 0 grows from the left edge, 1 from the right, 0.5 from the
     * center. The vertical pivot is always the top. Duration and interpolator are set on the set
     * and shared by both children.
     */
    public AnimationSet createButtonAnimation(float pivotX) {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(animDuration);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        return set;
    }

    /**
     * Runs the same fade-and-grow as the title on the play button, then chains on to
     * animateAchievementButtons after another animDuration.
     */
    private void animatePlayButton() {
        final View playButton = findViewById(R.id.play);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setDuration(animDuration);
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(animDuration);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateAchievementButtons();
            }
        }, animDuration);
        // Visibility is set before the animation starts, since a hidden view would draw nothing
        // while it runs.
        playButton.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        playButton.startAnimation(set);
    }

    /**
     * The two buttons grow toward each other: pivot 1 grows the trophy from its right edge and
     * pivot 0 grows leaderboards from its left. With Play Games disabled, the bottom buttons start
     * at once, without the extra delay.
     */
    private void animateAchievementButtons() {
        if (GameConfig.playGamesEnabled) {
            View trophyButton = findViewById(R.id.achievements_btn);
            trophyButton.setVisibility(View.VISIBLE);
            trophyButton.startAnimation(createButtonAnimation(1));
            final View leaderboardsButton = findViewById(R.id.leaderboards_btn);
            leaderboardsButton.setVisibility(View.VISIBLE);
            leaderboardsButton.startAnimation(createButtonAnimation(0));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateBottomButtons();
                }
            }, animDuration);
        } else {
            animateBottomButtons();
        }
    }

    /**
     * All four bottom buttons start together with different pivots: help and share grow from the
     * right, config from its center and rate from the left. Only rate carries a listener, so the
     * chain continues from a single end event.
     */
    private void animateBottomButtons() {
        View helpButton = findViewById(R.id.help_btn);
        helpButton.setVisibility(View.VISIBLE);
        helpButton.startAnimation(createButtonAnimation(1));
        View shareButton = findViewById(R.id.share_btn);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.startAnimation(createButtonAnimation(1));
        View configButton = findViewById(R.id.config_btn);
        configButton.setVisibility(View.VISIBLE);
        configButton.startAnimation(createButtonAnimation(0.5f));
        View rateButton = findViewById(R.id.rate_btn);
        Animation rateButtonAnim = createButtonAnimation(0);
        rateButtonAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ray rotation, sign-in and prompts begin only after the last intro animation has
                // finished.
                startRaysRotation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rateButton.setVisibility(View.VISIBLE);
        rateButton.startAnimation(rateButtonAnim);
    }

    /**
     * Rotates the rays about their center by 180 degrees over 50000 ms with a linear interpolator,
     * about 3.6 degrees per second, repeating without end.
     */
    private void startRaysRotation() {
        View ray = findViewById(R.id.rays);
        RotateAnimation rotation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(50000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(Animation.INFINITE);
        ray.startAnimation(rotation);

        // Sign-in is attempted only once the intro has fully played.
        if (GameConfig.playGamesEnabled) {
            signIn();
        }

        AppPrompts.onIntroShown(this);
    }

    /**
     * Builds the games helper and a listener that opens whichever screen was requested while
     * sign-in was pending.
     */
    private void signIn() {
        gamesHelper = new GamesHelper(this, 1);
        gamesHelper.setDebugLog(false);

        GamesHelper.SignInListener listener = new GamesHelper.SignInListener() {
            @Override
            public void onSignInSucceeded() {
                // Open the screen that was requested before the sign-in finished
                if (isSignedInOnline(gamesHelper, IntroActivity.this)) {
                    // Each flag is cleared before its screen is launched, so one tap opens the
                    // screen at most once.
                    if (achievementsPending) {
                        achievementsPending = false;
                        startActivityForResult(com.google.android.gms.games.b_2.h.a(gamesHelper.getClient()), 1);
                    }
                    if (leaderboardsPending) {
                        leaderboardsPending = false;
                        startActivityForResult(com.google.android.gms.games.b_2.i.b(gamesHelper.getClient()), 1);
                    }
                }
            }

            @Override
            public void onSignInFailed() {
            }
        };

        // A stored decline stops both auto-connect on start and the immediate sign-in. The
        // immediate attempt also needs a connected network.
        boolean declined = Prefs.getBoolean(this, "declined_to_sign_in", false);
        gamesHelper.setConnectOnStart(!declined);
        gamesHelper.setListener(listener);
        if (!declined && isNetworkAvailable(this)) {
            gamesHelper.beginSignIn();
        }
    }

    /**
     * Called from the background thread, so all view work is posted to the main looper. The
     * loading indicator is hidden, the rays are shown, and the title animation starts 150 ms
     * later.
     */
    private void setupButtons() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Button playButton = findViewById(R.id.play);
                // onTouch returns false, so the play button's press effect does not consume the
                // event and its click still reaches onClick.
                playButton.setOnTouchListener(IntroActivity.this);
                playButton.setOnClickListener(IntroActivity.this);
                findViewById(R.id.config_btn).setOnClickListener(IntroActivity.this);
                findViewById(R.id.rate_btn).setOnClickListener(IntroActivity.this);
                findViewById(R.id.achievements_btn).setOnClickListener(IntroActivity.this);
                findViewById(R.id.leaderboards_btn).setOnClickListener(IntroActivity.this);
                findViewById(R.id.help_btn).setOnClickListener(IntroActivity.this);
                findViewById(R.id.share_btn).setOnClickListener(IntroActivity.this);
                findViewById(R.id.avi).setVisibility(View.GONE);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateTitle();
                    }
                }, 150);
                findViewById(R.id.ray_container).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {

        // The click sound plays for every tapped view, including ids that fall to the default
        // case.
        SoundManager.play(this, R.raw.click);

        Intent intent;

        switch (view.getId()) {
            case R.id.share_btn:
                // Shares plain text with the app name as the subject and the store link as the
                // body, through a chooser.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.wordsearch");
                startActivity(Intent.createChooser(i, "Share using"));
                return;
            case R.id.play:
                // Opens difficulty selection with a right-to-left slide transition.
                intent = new Intent(this, DifficultyActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
                return;
            case R.id.config_btn:
                intent = new Intent(this, ConfigActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);
                return;
            case R.id.rate_btn:
                AppPrompts.rate(this);
                return;
            case R.id.achievements_btn:

                // With no network, only a transient banner appears and sign-in is not attempted.
                if (!isNetworkAvailable(IntroActivity.this)) {
                    showNoConnectionBanner(this);
                    return;
                }

                // Clearing the decline lets later signIn calls connect on start and begin sign-in
                // again.
                Prefs.putBoolean(this, "declined_to_sign_in", false);

                if (isSignedInOnline(gamesHelper, this)) {
                    startActivityForResult(com.google.android.gms.games.b_2.h.a(gamesHelper.getClient()), 1);
                } else {
                    // If the helper is still null because the intro has not finished, the flag
                    // stays set, and the listener created later in signIn opens the screen after a
                    // successful sign-in.
                    achievementsPending = true;
                    if (gamesHelper != null) {
                        gamesHelper.beginSignIn();
                    }
                }
                return;

            case R.id.leaderboards_btn:

                if (!isNetworkAvailable(IntroActivity.this)) {
                    showNoConnectionBanner(this);
                    return;
                }

                // Same handling as achievements, including the pending flag when the helper is not
                // ready.
                Prefs.putBoolean(this, "declined_to_sign_in", false);

                if (isSignedInOnline(gamesHelper, this)) {
                    startActivityForResult(com.google.android.gms.games.b_2.i.b(gamesHelper.getClient()), 1);
                } else {
                    leaderboardsPending = true;
                    if (gamesHelper != null) {
                        gamesHelper.beginSignIn();
                    }
                }

                return;

            case R.id.help_btn:
                Dialog helpDialog = new HelpDialog(this);

                // Showing a dialog on a finishing activity can fail because its window is going
                // away.
                if (!isFinishing()) {
                    helpDialog.show();
                }

                return;
            default:
                return;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final int eventAction = motionEvent.getAction();

        switch (view.getId()) {
            case R.id.play:
                // Only down and up are handled, to press the button visually and release it.
                if (eventAction == MotionEvent.ACTION_DOWN) {
                    GameUtils.pressView(view);
                }
                if (eventAction == MotionEvent.ACTION_UP) {
                    GameUtils.releaseView(view);
                }
                break;
        }
        return false;
    }

    /**
     * True when an active network exists and is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Creates the database through the helper and closes it right away. It runs on the background
     * thread because this can touch storage.
     */
    private void prepareDatabase() {
        DatabaseHelper helper = new DatabaseHelper(this);

        helper.createDatabase();
        helper.close();
    }

    /**
     * Needs a RelativeLayout with id root in the given activity. The no_connection tag check keeps
     * repeated taps from stacking banners. The banner slides down, and 2000 ms later
     * HideBannerRunnable slides it up and removes it, which allows the next banner.
     */
    public static void showNoConnectionBanner(Activity parentActivity) {
        RelativeLayout rootLayout = parentActivity.findViewById(R.id.root);
        if (rootLayout.findViewWithTag("no_connection") != null) return;
        TextView noConnText = new TextView(parentActivity);
        noConnText.setTag("no_connection");
        noConnText.setTypeface(Typeface.DEFAULT_BOLD);
        // getDimension already returns pixels, so the size is applied as pixels to avoid scaling
        // it a second time.
        float textSize = parentActivity.getResources().getDimension(R.dimen.no_connection_text_size);
        noConnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        boolean nightModeOn = Prefs.getBoolean(parentActivity, "nightModeOn", false);
        int textColor = ContextCompat.getColor(parentActivity, nightModeOn ? R.color.text_color_n : R.color.stripe);
        noConnText.setTextColor(textColor);
        // The text comes from localized resources so it follows the chosen language, while sizes
        // come from the activity's normal resources.
        Resources res = GameUtils.getLocalizedResources(parentActivity);

        noConnText.setText(res.getString(R.string.no_connection));
        noConnText.setBackgroundResource(R.drawable.no_connection);
        noConnText.setGravity(Gravity.CENTER);
        int height = (int) parentActivity.getResources().getDimension(R.dimen.no_connection_height);
        noConnText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
        noConnText.setVisibility(View.GONE);
        Animation downAnim = AnimationUtils.loadAnimation(parentActivity, R.anim.no_conn_down);
        rootLayout.addView(noConnText);
        noConnText.setVisibility(View.VISIBLE);
        noConnText.startAnimation(downAnim);
        Handler handler = new Handler();
        // The 2000 ms delay counts from when the slide-down starts.
        handler.postDelayed(new HideBannerRunnable(parentActivity, rootLayout, noConnText), 2000);
    }


    /**
     * Called from the background thread in onCreate and from onResume, so the work is posted to
     * the UI thread. It also refreshes the cached resources field.
     */
    public void updateTexts() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                TextView titleView = findViewById(R.id.title);
                Button playButton = findViewById(R.id.play);

                resources = GameUtils.getLocalizedResources(IntroActivity.this);
                titleView.setText(resources.getString(R.string.app_name));
                playButton.setText(resources.getString(R.string.play));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (gamesHelper != null) {
            gamesHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Picks the night (_n) or day variant for every themed view. Both branches set the same views,
     * so switching the preference in either direction fully restyles the screen.
     */
    public void applyTheme() {
        boolean nightModeOn = Prefs.getBoolean(this, "nightModeOn", false);
        View rootView = getWindow().getDecorView();
        ImageView rays = findViewById(R.id.rays);
        TextView title = findViewById(R.id.title);
        Button playButton = findViewById(R.id.play);
        ImageView titleImage = findViewById(R.id.titleimage);
        ImageButton rateButton = findViewById(R.id.rate_btn);
        ImageButton configButton = findViewById(R.id.config_btn);
        ImageButton achievementsButton = findViewById(R.id.achievements_btn);
        ImageButton leaderboardsButton = findViewById(R.id.leaderboards_btn);
        ImageButton helpButton = findViewById(R.id.help_btn);
        ImageButton shareButton = findViewById(R.id.share_btn);
        if (nightModeOn) {
            rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg_n));
            rays.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.rays_n));
            title.setTextColor(ContextCompat.getColor(this, R.color.home_title_n));
            playButton.setTextColor(ContextCompat.getColor(this, R.color.button_text_n));
            playButton.setBackgroundResource(R.drawable.play_btn_rect_n);
            rateButton.setImageResource(R.drawable.btn_rate_selector_n);
            configButton.setImageResource(R.drawable.btn_config_selector_n);
            leaderboardsButton.setImageResource(R.drawable.btn_leaderboards_selector_n);
            achievementsButton.setImageResource(R.drawable.btn_achievements_selector_n);
            helpButton.setImageResource(R.drawable.btn_help_home_selector_n);
            titleImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.title_n));
            shareButton.setImageResource(R.drawable.btn_share_selector_n);
        } else {
            rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg));
            rays.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.rays));
            title.setTextColor(ContextCompat.getColor(this, R.color.home_title));
            playButton.setTextColor(ContextCompat.getColor(this, R.color.button_text));
            playButton.setBackgroundResource(R.drawable.play_btn_rect);
            rateButton.setImageResource(R.drawable.btn_rate_selector);
            configButton.setImageResource(R.drawable.btn_config_selector);
            leaderboardsButton.setImageResource(R.drawable.btn_leaderboards_selector);
            achievementsButton.setImageResource(R.drawable.btn_achievements_selector);
            helpButton.setImageResource(R.drawable.btn_help_home_selector);
            titleImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.title));
            shareButton.setImageResource(R.drawable.btn_share_selector);
        }
    }

    /**
     * Requires both a signed-in helper and a connected network; a null helper returns false.
     */
    public static boolean isSignedInOnline(GamesHelper gamesHelper, Context context) {
        if (gamesHelper == null) {
            return false;
        }
        return gamesHelper.isSignedIn() && isNetworkAvailable(context);
    }
}

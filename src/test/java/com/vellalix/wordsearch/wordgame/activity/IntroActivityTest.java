/*
 * Drives IntroActivity under Robolectric and checks what a player would see or trigger: views,
 * themes, started intents, stored preferences, the word database and click sounds. Every start
 * goes through LaunchApp.playIntro, so assertions run after loading and the intro have finished.
 * Preferences written within a test carry over to its later starts, and several tests rely on that
 * to play out a sequence, such as declining sign-in and starting again.
 */
package com.vellalix.wordsearch.wordgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.b_2.h;
import com.google.android.gms.games.b_2.i;
import com.vellalix.wordsearch.R;
import com.vellalix.wordsearch.wordgame.game.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;

import lib.base.game.common.GameConfig;
import lib.base.game.common.data.DatabaseHelper;
import lib.base.game.common.data.Prefs;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read from the same string resource ConfigActivity and GameUtils use, so the test stores and
     * reads the real key.
     */
    private final String languageKey = app.getString(R.string.pref_key_language);
    /**
     * The seven buttons the intro must show and wire; the sound test expects one click per entry
     * plus one.
     */
    private final int[] buttons = {R.id.play, R.id.achievements_btn, R.id.leaderboards_btn, R.id.help_btn,
            R.id.share_btn, R.id.config_btn, R.id.rate_btn};

    /**
     * GameConfig.playGamesEnabled is static and keeps its value between tests, and one test turns
     * it off, so every test starts with it on.
     */
    @Before
    public void enablePlayGames() {
        GameConfig.playGamesEnabled = true;
    }

    private IntroActivity start() throws InterruptedException {
        return LaunchApp.playIntro(Robolectric.buildActivity(IntroActivity.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next intent started for a result, checks its request code, e.g. 1 for the
     * achievements and leaderboards screens, and returns its action.
     */
    private static String nextForResult(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent.getAction();
    }

    @Test
    public void launchPlaysTheWholeIntro() throws Exception {
        IntroActivity activity = start();
        for (int id : buttons) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        // playIntro gives up waiting after a bounded time, so this check is what fails when the
        // loading spinner is never hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ray_container).getVisibility());
        Animation rays = activity.findViewById(R.id.rays).getAnimation();
        assertTrue(rays instanceof RotateAnimation && rays.hasStarted());
    }

    @Test
    public void firstStartStoresTheDeviceLanguageIfSupportedAndAStoredChoiceStays() throws Exception {
        // Switches the device locale; with no stored language the first start is expected to store
        // the device's when the app offers it.
        RuntimeEnvironment.setQualifiers("es");
        IntroActivity activity = start();
        assertEquals("es", Prefs.getString(app, languageKey, null));
        assertEquals("Sopa de letras", text(activity, R.id.title));
        assertEquals("Jugar", text(activity, R.id.play));

        // Storing null removes the key, so the next start is a first start again.
        Prefs.putString(app, languageKey, null);
        RuntimeEnvironment.setQualifiers("fr");
        activity = start();
        // French is not offered, and the test expects en to be stored and English shown.
        assertEquals("en", Prefs.getString(app, languageKey, null));
        assertEquals("Play", text(activity, R.id.play));

        // A stored choice is expected to win over the device locale, which is still fr.
        Prefs.putString(app, languageKey, "es");
        activity = start();
        assertEquals("es", Prefs.getString(app, languageKey, null));
        assertEquals("Jugar", text(activity, R.id.play));
    }

    /**
     * Checks four night-dependent looks: window background, title color and the drawables of rays
     * and rate_btn, whose getCreatedFromResId names the resource each was loaded from.
     */
    private void assertTheme(Activity activity, boolean night) {
        assertEquals(app.getColor(night ? R.color.app_bg_n : R.color.app_bg),
                ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        assertEquals(app.getColor(night ? R.color.home_title_n : R.color.home_title),
                ((TextView) activity.findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(night ? R.drawable.rays_n : R.drawable.rays,
                shadowOf(((ImageView) activity.findViewById(R.id.rays)).getDrawable()).getCreatedFromResId());
        assertEquals(night ? R.drawable.btn_rate_selector_n : R.drawable.btn_rate_selector,
                shadowOf(((ImageView) activity.findViewById(R.id.rate_btn)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void onResumePaintsTheNightOrTheDayTheme() throws Exception {
        Prefs.putBoolean(app, "nightModeOn", true);
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class);
        IntroActivity activity = LaunchApp.playIntro(controller);
        assertTheme(activity, true);
        Prefs.putBoolean(app, "nightModeOn", false);
        // Only a pause and resume, no recreation, so the theme must be reapplied on resume for
        // this to pass.
        controller.pause().resume();
        assertTheme(activity, false);
    }

    @Test
    public void startCreatesTheWordDatabase() throws Exception {
        start();
        // The file is opened directly and read-only, so it must already exist with a words table;
        // 0 rows shows the table is there and still empty.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(DatabaseHelper.DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor words = db.rawQuery("SELECT * FROM words", null);
        assertEquals(0, words.getCount());
        words.close();
        db.close();
    }

    @Test
    public void everyTapPlaysTheClickSound() throws Exception {
        IntroActivity activity = start();
        // soundPool is private and static, read by reflection after start, so a pool must already
        // exist by then or the reflection returns null.
        Field field = SoundManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) field.get(null));
        // Drops the intro's own playbacks so only the taps below count.
        sounds.clearPlayed();
        for (int id : buttons) {
            activity.findViewById(id).performClick();
        }
        // The title is passed straight to onClick though it is not in buttons, so 7 buttons plus
        // this call give 8 expected click playbacks.
        activity.onClick(activity.findViewById(R.id.title));
        assertEquals(buttons.length + 1, sounds.getResourcePlaybacks(R.raw.click).size());
    }

    @Test
    public void pressingPlayShrinksItAndReleasingRestoresIt() throws Exception {
        View play = start().findViewById(R.id.play);
        // A down at (10, 10) inside the view, then an up; any scale below 1 passes while held, and
        // exactly 1 after release.
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(play.getScaleX() < 1 && play.getScaleY() < 1);
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1, play.getScaleX(), 0);
        assertEquals(1, play.getScaleY(), 0);
    }

    @Test
    public void shareOpensAChooserWithThePlainTextIntent() throws Exception {
        IntroActivity activity = start();
        activity.findViewById(R.id.share_btn).performClick();
        // The share intent rides inside the chooser as EXTRA_INTENT and is unwrapped to be
        // checked.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Word Search", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateOpensTheStorePageOrElseTheWebPageAndSetsTheFlag() throws Exception {
        IntroActivity activity = start();
        activity.findViewById(R.id.rate_btn).performClick();
        // Without activity checks Robolectric takes any start as successful, so the first tap goes
        // the store way and sets the never-again flag.
        assertEquals("market://details?id=com.vellalix.wordsearch", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(Prefs.getBoolean(app, "dont_show_rate_dialog_again", false));

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vellalix.wordsearch"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Only the https intent now resolves, and checkActivities(true) makes an unresolved start
        // throw ActivityNotFoundException, so the market: start fails and rate falls back to the
        // web page.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.rate_btn).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void signInStartsAfterTheIntroAndOkSignsThePlayerIn() throws Exception {
        IntroActivity activity = start();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GamesClient.ACTION_SIGN_IN, signIn.intent.getAction());
        // After an OK result the buttons are expected to open their screens with request code 1.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        activity.findViewById(R.id.achievements_btn).performClick();
        assertEquals(h.ACTION_SHOW_ACHIEVEMENTS, nextForResult(activity, 1));
        activity.findViewById(R.id.leaderboards_btn).performClick();
        assertEquals(i.ACTION_SHOW_LEADERBOARDS, nextForResult(activity, 1));
    }

    @Test
    public void aTapWhileSignedOutSignsInThenOpensItsScreenOnce() throws Exception {
        int[] taps = {R.id.achievements_btn, R.id.leaderboards_btn};
        String[] screens = {h.ACTION_SHOW_ACHIEVEMENTS, i.ACTION_SHOW_LEADERBOARDS};
        for (int k = 0; k < taps.length; k++) {
            IntroActivity activity = start();
            // Each pass uses a fresh activity, so the tap is expected to start sign-in instead of
            // the screen.
            activity.findViewById(taps[k]).performClick();
            ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(GamesClient.ACTION_SIGN_IN, signIn.intent.getAction());
            // The OK result alone should open the tapped screen, e.g. the leaderboards for k = 1.
            shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
            assertEquals(screens[k], nextForResult(activity, 1));
            // Below it stands the intro's own sign-in: the screen opened once.
            assertEquals(GamesClient.ACTION_SIGN_IN, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        }
    }

    @Test
    public void aDeclinedSignInIsKeptUntilATapOnAchievements() throws Exception {
        IntroActivity activity = start();
        // The intro's sign-in is declined and is expected to be stored as declined_to_sign_in, the
        // key GamesHelper writes for any non-OK result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(Prefs.getBoolean(app, "declined_to_sign_in", false));
        activity = start();
        // The stored decline is expected to stop the automatic sign-in.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.findViewById(R.id.achievements_btn).performClick();
        // The read defaults to true, so this passes only if the tap stored false, not if it merely
        // removed the key.
        assertFalse(Prefs.getBoolean(app, "declined_to_sign_in", true));
        assertEquals(GamesClient.ACTION_SIGN_IN, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void offlineTapsShowOneBannerThatSlidesAwayAfterTwoSeconds() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo notConnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // Spanish is stored so the banner can be matched to its Spanish text.
        Prefs.putString(app, languageKey, "es");
        // Two offline states: no active network at all, and a Wi-Fi network that is disconnected.
        for (NetworkInfo offline : new NetworkInfo[]{null, notConnected}) {
            IntroActivity activity = start();
            // Takes the intro's own sign-in intent out, so the null check below sees only what the
            // taps start.
            shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(connectivity).setActiveNetworkInfo(offline);
            RelativeLayout root = activity.findViewById(R.id.root);
            int children = root.getChildCount();
            activity.findViewById(R.id.achievements_btn).performClick();
            activity.findViewById(R.id.leaderboards_btn).performClick();
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
            assertEquals(children + 1, root.getChildCount());
            // Half a second in, the banner is expected to be at the top of root.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TextView banner = root.findViewWithTag("no_connection");
            assertEquals("Sin conexión", banner.getText().toString());
            assertEquals(0, banner.getTop());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            // 2.5 s after the taps the banner is expected gone, leaving the child count as before,
            // and a new tap then adds a fresh one.
            assertEquals(children, root.getChildCount());
            activity.findViewById(R.id.achievements_btn).performClick();
            assertEquals(children + 1, root.getChildCount());
        }
    }

    @Test
    public void withPlayGamesOffTheContainerIsGoneAndNoSignInStarts() throws Exception {
        GameConfig.playGamesEnabled = false;
        IntroActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.google_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rate_btn).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void playOpensTheDifficultyScreenWithItsTitle() throws Exception {
        Prefs.putString(app, languageKey, "es");
        IntroActivity activity = start();
        activity.findViewById(R.id.play).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DifficultyActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent builds a real DifficultyActivity, whose title must come out in the
        // stored language rather than the device's English.
        assertEquals("Elige la dificultad", text(Robolectric.buildActivity(DifficultyActivity.class, intent).setup().get(), R.id.title));
    }

    @Test
    public void settingsChangeNightModeAndLanguageOfTheIntro() throws Exception {
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class);
        IntroActivity activity = LaunchApp.playIntro(intro);
        activity.findViewById(R.id.config_btn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ConfigActivity> config = Robolectric.buildActivity(ConfigActivity.class, intent).setup();
        // Paused and stopped after the settings screen is set up, the order in which one activity
        // covers another.
        intro.pause().stop();
        // The switch starts off, so this click stores nightModeOn as true through ConfigActivity's
        // listener.
        config.get().findViewById(R.id.night_mode).performClick();
        RadioGroup languages = config.get().findViewById(R.id.languages);
        // Checking the es button stores es and relabels the settings screen at once, which the
        // title check confirms.
        languages.findViewWithTag("es").performClick();
        assertEquals("Ajustes", text(config.get(), R.id.title));
        config.pause().stop().destroy();
        // The same intro instance is restarted, not recreated, and is expected to show the night
        // theme and Spanish text.
        intro.restart().start().resume();
        assertTheme(activity, true);
        assertEquals("Sopa de letras", text(activity, R.id.title));
        assertEquals("Jugar", text(activity, R.id.play));

        config = Robolectric.buildActivity(ConfigActivity.class, intent).setup();
        // A new settings screen starts checked from the stored true, so this click turns night
        // mode off, and a pause and resume of the intro must bring back the day theme.
        config.get().findViewById(R.id.night_mode).performClick();
        config.pause().stop().destroy();
        intro.pause().resume();
        assertTheme(activity, false);
    }

    @Test
    public void helpShowsTheHelpDialog() throws Exception {
        IntroActivity activity = start();
        activity.findViewById(R.id.help_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("How to play", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theFifthIntroAsksForARatingUntilRatedOrNever() throws Exception {
        // From a stored 3 the first start makes 4, no prompt, and the second makes 5, a prompt.
        Prefs.putInt(app, "intro_count", 3);
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the never click be handled before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Prefs.getBoolean(app, "dont_show_rate_dialog_again", false));
        // Forgets the earlier dialog so the null check below sees only a new one.
        ShadowAlertDialog.reset();
        // 9 becomes 10, a multiple of five, yet the flag from never holds the prompt back.
        Prefs.putInt(app, "intro_count", 9);
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Prefs.putBoolean(app, "dont_show_rate_dialog_again", false);
        // 14 becomes 15 with the flag cleared, so the prompt returns, rate is tapped, and with
        // activity checks off the market: page is the one started.
        Prefs.putInt(app, "intro_count", 14);
        IntroActivity activity = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.vellalix.wordsearch", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(Prefs.getBoolean(app, "dont_show_rate_dialog_again", false));
    }
}

/*
 * Wraps one GamesClient for an activity: beginSignIn opens the sign-in screen, the activity hands
 * its results to onActivityResult, and onStart and onStop are to be called from the activity's
 * own. signedInBefore, set by an accepted sign-in, and connectOnStart, cleared by a declined one,
 * decide whether onStart connects again. The listener is called on each path that reports a
 * result, without a null check, so it must be set first.
 */
package lib.play.games.base.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.GamesClient;

import lib.base.game.common.data.Prefs;

/**
 * Signs the player in to Play Games and keeps the client connected while the activity is
 * started.
 */
public class GamesHelper {

    private static final String TAG = "GamesHelper";
    /**
     * Request code of the sign-in screen; 1 belongs to the achievements and leaderboards screens.
     */
    static final int RC_SIGN_IN = 9001;

    public interface SignInListener {
        void onSignInSucceeded();

        void onSignInFailed();
    }

    private final Activity activity;
    private final GamesClient client = new GamesClient();
    private SignInListener listener;
    private boolean debugLog;
    private boolean connectOnStart = true;
    private boolean signedInBefore;

    /**
     * clients names the Play Games clients requested; the games client is the only one.
     */
    public GamesHelper(Activity activity, int clients) {
        this.activity = activity;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void setConnectOnStart(boolean connectOnStart) {
        this.connectOnStart = connectOnStart;
    }

    public void setListener(SignInListener listener) {
        this.listener = listener;
    }

    public GamesClient getClient() {
        return client;
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    public void beginSignIn() {
        // A connected client skips the screen and reports success at once, so callers get the same
        // callback either way.
        if (isSignedIn()) {
            log("already signed in");
            listener.onSignInSucceeded();
            return;
        }
        log("starting the sign-in screen");
        activity.startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            log("signed in");
            signedInBefore = true;
            client.connect();
            listener.onSignInSucceeded();
        } else {
            log("sign-in declined, result " + resultCode);
            // Declining also turns off connectOnStart for this helper, so later starts do not
            // connect again even after an earlier success.
            Prefs.putBoolean(activity, "declined_to_sign_in", true);
            connectOnStart = false;
            listener.onSignInFailed();
        }
    }

    public void onStart(Activity activity) {
        // For example, after an accepted sign-in, onStop disconnects and the next onStart connects
        // and reports success; a decline in between keeps it idle.
        if (connectOnStart && signedInBefore && !isSignedIn()) {
            log("connecting again on start");
            client.connect();
            listener.onSignInSucceeded();
        }
    }

    public void onStop() {
        log("disconnecting on stop");
        client.disconnect();
    }

    private void log(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }
}

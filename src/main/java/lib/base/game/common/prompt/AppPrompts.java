/*
 * Counts intro showings in the intro_count preference and, on each multiple of five, shows a
 * dialog with rate, later and never buttons. Rate and never both set the
 * dont_show_rate_dialog_again flag, which stops further prompts; later stores nothing, so the
 * prompt comes back five intros on. rate is public and sets the same flag when called from
 * elsewhere.
 */
package lib.base.game.common.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.vellalix.wordsearch.R;
import com.vellalix.wordsearch.wordgame.game.GameUtils;

import lib.base.game.common.data.Prefs;

/**
 * Asks the player to rate the game on every 5th completed intro, until the player has rated it
 * or said never.
 */
public class AppPrompts {

    private static final int INTROS_PER_PROMPT = 5;
    private static final String DONT_SHOW_AGAIN = "dont_show_rate_dialog_again";

    public static void onIntroShown(final Activity activity) {
        // The count is stored before any check, so it keeps climbing after never: a stored 3
        // becomes 4 and returns, 4 becomes 5 and prompts unless the flag is set, and 9 becomes 10
        // with the same test.
        int introCount = Prefs.getInt(activity, "intro_count", 0) + 1;
        Prefs.putInt(activity, "intro_count", introCount);
        if (introCount % INTROS_PER_PROMPT != 0 || Prefs.getBoolean(activity, DONT_SHOW_AGAIN, false)) {
            return;
        }
        Resources resources = GameUtils.getLocalizedResources(activity);
        // The later button gets a null listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(resources.getString(R.string.rate_prompt))
                .setPositiveButton(resources.getString(R.string.rate), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rate(activity);
                    }
                })
                .setNeutralButton(resources.getString(R.string.later), null)
                .setNegativeButton(resources.getString(R.string.never), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Prefs.putBoolean(activity, DONT_SHOW_AGAIN, true);
                    }
                })
                .show();
    }

    /**
     * Opens the game's store page, or its web page where no store app answers, and asks for no
     * rating again.
     */
    public static void rate(Activity activity) {
        String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        // Set after either start attempt, whichever page opened; the https page is tried only when
        // no activity answers the market: intent.
        Prefs.putBoolean(activity, DONT_SHOW_AGAIN, true);
    }
}

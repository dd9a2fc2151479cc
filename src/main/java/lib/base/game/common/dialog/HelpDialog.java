/*
 * Builds the help dialog, filling its title and text through GameUtils.getLocalizedResources so
 * they match the stored language rather than the device's.
 */
package lib.base.game.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.vellalix.wordsearch.R;
import com.vellalix.wordsearch.wordgame.game.GameUtils;

/**
 * How to play. Closes on back or on a tap outside it.
 */
public class HelpDialog extends Dialog {

    public HelpDialog(Context context) {
        super(context);
        // Must come before the lookups below, which find nothing until the layout is set.
        setContentView(R.layout.dialog_help);
        Resources resources = GameUtils.getLocalizedResources(context);
        ((TextView) findViewById(R.id.title)).setText(resources.getString(R.string.help_title));
        ((TextView) findViewById(R.id.help_text)).setText(resources.getString(R.string.help_text));
        setCanceledOnTouchOutside(true);
    }
}

/*
 * Holds small shared helpers: a press effect that shrinks a view and a reset that undoes it, plus
 * a lookup of resources in the player's chosen language.
 */
package com.vellalix.wordsearch.wordgame.game;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.vellalix.wordsearch.R;

import java.util.Locale;

import lib.base.game.common.data.Prefs;

public class GameUtils {

    /**
     * Both axes shrink around the pivot, so a 100-pixel button is drawn 90 pixels wide while
     * pressed.
     */
    private static final float PRESSED_SCALE = 0.9f;

    public static void pressView(View view) {
        view.setScaleX(PRESSED_SCALE);
        view.setScaleY(PRESSED_SCALE);
    }

    public static void releaseView(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    /**
     * Resources in the language stored under pref_key_language, or the device's when none is
     * stored.
     */
    public static Resources getLocalizedResources(Context context) {
        String lang = Prefs.getString(context, context.getString(R.string.pref_key_language), null);
        if (lang == null) {
            return context.getResources();
        }
        // Copying keeps every other setting and leaves the app's own resources untouched; only the
        // locale of the new context changes.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(lang));
        return context.createConfigurationContext(config).getResources();
    }
}

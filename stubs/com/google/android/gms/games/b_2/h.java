/*
 * Stand-in for Play Games' achievements entry point: the intent of the achievements screen.
 */
package com.google.android.gms.games.b_2;

import android.content.Intent;

import com.google.android.gms.games.GamesClient;

public class h {

    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    public static Intent a(GamesClient client) {
        return new Intent(ACTION_SHOW_ACHIEVEMENTS);
    }
}

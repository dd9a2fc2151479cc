/*
 * Stand-in for Play Games' leaderboards entry point: the intent of the leaderboards screen.
 */
package com.google.android.gms.games.b_2;

import android.content.Intent;

import com.google.android.gms.games.GamesClient;

public class i {

    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

    public static Intent b(GamesClient client) {
        return new Intent(ACTION_SHOW_LEADERBOARDS);
    }
}

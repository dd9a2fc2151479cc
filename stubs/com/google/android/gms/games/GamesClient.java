/*
 * Stand-in for the Play Games client, a sign-in service that is not rebuilt here: connected is
 * only what connect() and disconnect() made it, and the sign-in screen is a plain intent whose
 * result the host hands back.
 */
package com.google.android.gms.games;

import android.content.Intent;

public class GamesClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN";

    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}

/*
 * Writes debug-level messages to logcat, all under one shared tag.
 */
package com.game.app;

import android.util.Log;

public class Logger {
    private static final String TAG = "GameApp";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}

/*
 * Writes debug lines to Android's log under one shared tag, which the tests filter on.
 */
package com.pellalix.utility;

import android.util.Log;

public class Debugger {
    public static final String TAG = "Pellalix";

    public static void LogD(String msg) {
        Log.d(TAG, msg);
    }
}

/*
 * Writes error messages to the Android log under one shared tag.
 */
package com.ixlara.corelibrary.d;

import android.util.Log;

/**
 * Log helper.
 */
public final class LogUtil {
    private static final String TAG = "IMRead";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

/*
 * Sends error messages to Android's log under one fixed tag.
 */
package com.ixlara.corelibrary.d;

import android.util.Log;

/**
 * Log helper.
 */
public final class c_2 {
    private static final String TAG = "IMRead";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

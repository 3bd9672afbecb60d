/*
 * Gives the screen height in pixels, taken from the display metrics of the context's resources.
 */
package com.ixlara.corelibrary.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public final class n {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

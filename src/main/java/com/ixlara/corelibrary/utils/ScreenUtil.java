/*
 * Gives the display's height in pixels from the context's resources.
 */
package com.ixlara.corelibrary.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public final class ScreenUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

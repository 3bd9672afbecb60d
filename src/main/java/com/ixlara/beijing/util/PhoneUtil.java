package com.ixlara.beijing.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone calls.
 */
public final class PhoneUtil {

    /** Opens the dialer with the number filled in. */
    public static void openCallPhone(Activity activity, String tel) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}

package com.ixlara.beijing;

import android.app.Application;
import android.preference.PreferenceManager;

public class IMReadApplication extends Application {
    /** Night theme, from the saved setting when the app starts. */
    public static boolean isNightTheme;

    @Override
    public void onCreate() {
        super.onCreate();
        isNightTheme = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("night_theme", false);
    }
}

// Stand-in for the Kernal SDK's preference helper (Kernal SDK): stores in the app's default preferences.
package com.kernal.smartvisionocr.utils;

import android.content.Context;

import androidx.preference.PreferenceManager;

public class SharedPreferencesHelper {
    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}

/*
 * Starts an activity, with no extra, one string extra or two string extras, and each time replaces
 * the window transition with the platform fade in and fade out.
 */
package com.obvonia.photo.utils;

import android.app.Activity;
import android.content.Intent;

public class IntentUtil {
    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        startAnim(activity);
    }

    public static void startActivityWithString(Activity activity, Class<?> cls, String key, String value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
        startAnim(activity);
    }

    public static void startActivityWithTwoString(Activity activity, Class<?> cls, String key1, String value1, String key2, String value2) {
        // If key1 equals key2, the second putExtra overwrites the first value.
        activity.startActivity(new Intent(activity, cls).putExtra(key1, value1).putExtra(key2, value2));
        startAnim(activity);
    }

    public static void startAnim(Activity activity) {
        // This must come right after startActivity to apply to that transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

/*
 * Small helpers: a short on-screen toast and a debug-level log line under a tag.
 */
package com.obvonia.aoaapp.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DebugUtil {
    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}

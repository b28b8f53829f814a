/*
 * Runs a task on the main thread after a delay in milliseconds, using a new Handler on each call.
 */
package com.obvonia.aoaapp.util;

import android.os.Handler;
import android.os.Looper;

public class GlobalThreadPoolUtil {
    public static void postOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}

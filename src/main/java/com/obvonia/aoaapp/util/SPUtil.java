/*
 * Reads strings from the private "config" preferences and gives "" when a key is absent.
 */
package com.obvonia.aoaapp.util;

import android.content.Context;

public class SPUtil {
    private static final String NAME = "config";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}

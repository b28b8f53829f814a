/*
 * Reads one bundled asset into a single string.
 */
package com.obvonia.aoaapp.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class JsonDataUtil {
    /**
     * An asset's text.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // \A matches only the start of the input, so next returns the whole file; an empty
            // file makes next throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            // A missing asset becomes an unchecked error, so App's start fails.
            throw new RuntimeException(e);
        }
    }
}

/*
 * Declares an activity with no body, so it draws nothing and reads no extras.
 */
package com.obvonia.aoaapp.view.activity;

import android.app.Activity;

public class WebViewActivityBack1 extends Activity {
}

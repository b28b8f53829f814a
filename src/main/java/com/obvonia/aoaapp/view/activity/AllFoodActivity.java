/*
 * An activity that overrides nothing, so only Activity's default behaviour runs.
 */
package com.obvonia.aoaapp.view.activity;

import android.app.Activity;

public class AllFoodActivity extends Activity {
}

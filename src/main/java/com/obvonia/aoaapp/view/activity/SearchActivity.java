/*
 * Hosts a single FoodSearch fragment over the whole content area and passes clicked search words
 * on to it.
 */
package com.obvonia.aoaapp.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obvonia.aoaapp.view.fragment.FoodSearch;

public class SearchActivity extends FragmentActivity {
    private FoodSearch foodSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of the saved state keeps the fragment manager from restoring an old
        // FoodSearch, so after recreation only the one added below exists.
        super.onCreate(null);
        foodSearch = FoodSearch.get(0, "");
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, foodSearch).commit();
    }

    /**
     * This works only after onCreate, since foodSearch is null until then.
     */
    public void searchByClick(String str) {
        foodSearch.search(str);
    }
}

/*
 * Shows a single FoodFragment that fills the content area, with the activity titled by the extra.
 */
package com.obvonia.aoaapp.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obvonia.aoaapp.view.fragment.FoodFragment;

/**
 * The foods whose tag is the "title" extra.
 */
public class FoodsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null restores no saved state, so a recreated activity adds a fresh fragment
        // instead of keeping the old one.
        super.onCreate(null);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        // A null extra still passes through, as both the title and the fragment's tag.
        FoodFragment fragment = FoodFragment.get(0, title);
        fragment.getData();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}

/*
 * Builds the main screen as a bar of tabs, one per label. Each tap calls changeTab with the tab's
 * index, which swaps the fragment shown in the container and marks the selected tab. Labels and
 * fragments pair up by index, and current remembers the fragment on screen so the next switch can
 * hide it.
 */
package com.obvonia.aoaapp.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.obvonia.aoaapp.R;
import com.obvonia.aoaapp.view.fragment.Equip;
import com.obvonia.aoaapp.view.fragment.FoodCollFragment;
import com.obvonia.aoaapp.view.fragment.Hero;
import com.obvonia.aoaapp.view.fragment.HomeBackUp;
import com.obvonia.aoaapp.view.fragment.HomePage;
import com.obvonia.aoaapp.view.fragment.HomePages;
import com.obvonia.aoaapp.view.fragment.Kind;

public class MainActivity extends FragmentActivity {
    /**
     * Seven labels for the seven fragments below; both arrays must keep the same length and order.
     */
    private static final String[] TABS = {"首页", "英雄", "装备", "分类", "美食", "收藏", "场馆"};
    private final Fragment[] fragments = {new HomePages(), new Hero(), new Equip(), new Kind(), new HomePage(), new FoodCollFragment(), new HomeBackUp()};
    private LinearLayout tabBar;
    /**
     * -1 until the first changeTab, so that first call hides nothing.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null restores no saved fragments, so the fragments in the array are the only
        // ones added.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.tab_bar);
        for (int i = 0; i < TABS.length; i++) {
            int index = i;
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.spinner_item, tabBar, false);
            tab.setText(TABS[i]);
            tab.setOnClickListener(v -> changeTab(index));
            // Width 0 with weight 1 gives each tab an equal share of the bar, and -1 is
            // MATCH_PARENT height.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
        }
        // Shows the first tab at start and sets current to 0.
        changeTab(0);
    }

    /**
     * Adds a tab's fragment the first time, then only shows and hides it, so it keeps its view.
     */
    public void changeTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(fragments[current]);
        if (fragments[index].isAdded()) transaction.show(fragments[index]);
        else transaction.add(R.id.container, fragments[index]);
        // commitNow applies the change at once, so isAdded is already true on the next changeTab.
        transaction.commitNow();
        current = index;
        // Assumes the bar's children are exactly the tabs added in onCreate, in order, so child i
        // is tab i.
        for (int i = 0; i < TABS.length; i++) tabBar.getChildAt(i).setSelected(i == index);
    }
}

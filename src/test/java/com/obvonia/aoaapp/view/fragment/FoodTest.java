/*
 * Tests the food screens. They cover a category list opening food detail, paging ten at a time,
 * searching with the greenDAO history, and favourites filtered by the phone number saved in
 * preferences.
 */
package com.obvonia.aoaapp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvonia.aoaapp.App;
import com.obvonia.aoaapp.bean.Food;
import com.obvonia.aoaapp.bean.LikeFood;
import com.obvonia.aoaapp.greendao.LikeFoodDao;
import com.obvonia.aoaapp.view.activity.FoodDetailActivity;
import com.obvonia.aoaapp.view.activity.FoodsActivity;
import com.obvonia.aoaapp.view.activity.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FoodTest extends AppTestBase {
    private FoodFragment foods;
    private FoodSearch search;

    private FragmentActivity foods(String tag) {
        // The title extra names the category the list shows.
        FragmentActivity activity = Robolectric.buildActivity(FoodsActivity.class, new Intent().putExtra("title", tag)).setup().get();
        // 3000 ms of virtual time lets the first page load and the refresh animation end.
        idle(3000);
        // This assumes the list fragment is the activity's first fragment.
        foods = (FoodFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return activity;
    }

    private int shown(BaseFragment<?> fragment) {
        // This counts adapter items rather than laid-out rows, so off-screen items are included.
        return ((androidx.recyclerview.widget.RecyclerView) fragment.getView().findViewById(com.obvonia.aoaapp.R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void foodsOfACategoryOpenTheirDetail() {
        FragmentActivity activity = foods("增肌餐");
        assertEquals(1, shown(foods));
        click(foods.mViewBinding.recyclerView, 0);
        // The detail screen gets the Food as the serializable extra "bean".
        assertEquals("牛肉饭", ((Food) opened(activity, FoodDetailActivity.class).getSerializableExtra("bean")).title);
    }

    @Test
    public void foodsPageTenAtATime() {
        foods("减脂餐");
        SmartRefreshLayout layout = foods.mViewBinding.refreshLayout;
        // For 减脂餐 the first page holds 10 of the 12 foods.
        assertEquals(10, shown(foods));
        assertTrue(layout.autoLoadMore());
        idle(3000);
        // Loading more adds the last 2, making 10 + 2 = 12. The next autoLoadMore is then expected
        // to return false because no data is left.
        assertEquals(12, shown(foods));
        assertFalse(layout.autoLoadMore());
        assertTrue(layout.autoRefresh());
        idle(3000);
        // A refresh goes back to the first page of 10, and loading more works again.
        assertEquals(10, shown(foods));
        assertTrue(layout.autoLoadMore());
    }

    /** Taps the word in section 1 (hot words) or 3 (history) of the search view. */
    private void tap(int section, String word) {
        // JUnit makes a new test instance for each test, so each test gets one SearchActivity,
        // built at its first tap.
        if (search == null) {
            search = (FoodSearch) Robolectric.setupActivity(SearchActivity.class).getSupportFragmentManager().getFragments().get(0);
        }
        // Section 1 is the hot grid and section 3 is the history grid, following SearchView's
        // child order.
        ViewGroup words = (ViewGroup) search.mViewBinding.searchView.getChildAt(section);
        for (int i = 0; i < words.getChildCount(); i++) {
            // There is no break here, so every entry matching the word is tapped.
            if (((TextView) words.getChildAt(i)).getText().toString().equals(word)) words.getChildAt(i).performClick();
        }
        // 1000 ms of virtual time lets the search and the history update finish.
        idle(1000);
    }

    private String history(int i) {
        // Entry i of the history grid; 0 is the newest.
        return ((TextView) ((ViewGroup) search.mViewBinding.searchView.getChildAt(3)).getChildAt(i)).getText().toString();
    }

    @Test
    public void searchListsMatchesOrToastsNone() {
        // A hit hides the search view behind the results and writes the word to history.
        tap(1, "沙拉");
        assertEquals(1, shown(search));
        assertEquals(View.INVISIBLE, search.mViewBinding.searchView.getVisibility());
        assertEquals("沙拉", history(0));
        tap(1, "高蛋白");
        assertEquals(5, shown(search));
        tap(1, "晚餐");
        // 晚餐 matches nothing, so the list is empty, the search view shows again and a toast
        // appears.
        assertEquals(0, shown(search));
        assertEquals(View.VISIBLE, search.mViewBinding.searchView.getVisibility());
        assertEquals("未找到相应内容~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyKeepsOneRowAWordNewestFirst() {
        // Three taps on two words leave 2 history rows: a repeated word does not add a row, and 午餐
        // moves back to the top.
        tap(1, "午餐");
        tap(1, "靓汤");
        tap(1, "午餐");
        assertEquals(2, App.getContext().getDaoSession().getHisBeanDao().count());
        assertEquals("午餐", history(0));
        // Tapping a history entry searches again and moves that entry to the top; 靓汤 gives 2
        // results.
        tap(3, "靓汤");
        assertEquals("靓汤", history(0));
        assertEquals("午餐", history(1));
        assertEquals(2, shown(search));
    }

    @Test
    public void favouritesShowTheUsersFoodsOnResume() {
        // commit() writes synchronously, so the number is saved before the app starts.
        App.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("user_phone_num", "138").commit();
        LikeFoodDao dao = App.getContext().getDaoSession().getLikeFoodDao();
        // User 138 gets two favourites and 139 one, so the tab should list exactly 2.
        dao.insert(new LikeFood(null, "138", new Food(null, "牛肉饭", "增肌餐", "高蛋白")));
        dao.insert(new LikeFood(null, "138", new Food(null, "凉拌黄瓜", "减脂餐", "清爽")));
        dao.insert(new LikeFood(null, "139", new Food(null, "清蒸鲈鱼", "减脂餐", "低脂")));
        start();
        FoodCollFragment fragment = tab(5);
        // getChildCount counts the rows laid out on screen, which is both favourites here.
        assertEquals(2, fragment.mViewBinding.recyclerView.getChildCount());
        // Row 1 is the second favourite inserted, so rows keep insertion order.
        assertEquals("凉拌黄瓜", ((TextView) fragment.mViewBinding.recyclerView.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, fragment.mViewBinding.noDataLayout.getRoot().getVisibility());
        // This deletes the rows in the database without touching the fragment. Only the pause and
        // resume below make it reload, showing that the list is read on resume.
        dao.queryBuilder().where(LikeFoodDao.Properties.Number.eq("138")).buildDelete().executeDeleteWithoutDetachingEntities();
        controller.pause().resume();
        assertEquals(0, shown(fragment));
        assertEquals(View.VISIBLE, fragment.mViewBinding.noDataLayout.getRoot().getVisibility());
    }
}

/*
 * Tests the launcher's tabs. It checks that tab fragments and their views are kept, and that home
 * lists and the carousel open the right screens with the right extras. It also covers the Hero and
 * Equip drop-down menus, Kind's recipe and video categories, and the fragment arguments of
 * HeroDetailFour.
 */
package com.obvonia.aoaapp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvonia.aoaapp.R;
import com.obvonia.aoaapp.bean.HeroDetailBean;
import com.obvonia.aoaapp.bean.ZhuanJiaListBean;
import com.obvonia.aoaapp.databinding.JingxuanBinding;
import com.obvonia.aoaapp.databinding.XianluBinding;
import com.obvonia.aoaapp.view.activity.DaysFoodActivity;
import com.obvonia.aoaapp.view.activity.FoodsActivity;
import com.obvonia.aoaapp.view.activity.ItemVideoListActivity1;
import com.obvonia.aoaapp.view.activity.PicsActivity;
import com.obvonia.aoaapp.view.activity.VideoListActivity;
import com.obvonia.aoaapp.view.activity.WebActivity;
import com.obvonia.aoaapp.view.activity.WebViewActivityBack1;
import com.obvonia.aoaapp.view.widget.DragDownMenuView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class ScreensTest extends AppTestBase {
    @Before
    public void setUp() {
        // Each test starts from a freshly launched MainActivity.
        start();
    }

    @Test
    public void startShowsFirstTabAndKeepsEachTabsView() {
        assertTrue(tab(0) instanceof HomePages);
        Hero hero = tab(1);
        View heroView = hero.getView();
        assertTrue(tab(2) instanceof Equip);
        // Going back to tab 1 returns the same fragment and the same view, so tabs are shown and
        // hidden rather than rebuilt.
        assertSame(hero, tab(1));
        assertSame(heroView, hero.getView());
    }

    @Test
    public void homePagesListsSectionsAndLinks() {
        XianluBinding b = ((HomePages) tab(0)).mViewBinding;
        for (RecyclerView list : new RecyclerView[]{b.newLayout.recyclerViewNew, b.freeLayout.recyclerViewFree, b.jianzhisuxingLayout.recyclerViewJianzhisuxing}) {
            // Each of the three home sections lays out 4 rows.
            assertEquals(4, list.getChildCount());
        }
        click(b.newLayout.recyclerViewNew, 1);
        assertEquals("102", opened(main, WebActivity.class).getStringExtra("id"));
        b.freeLayout.tvMore1.performClick();
        assertEquals("2", opened(main, ItemVideoListActivity1.class).getStringExtra("type"));
        b.llHero.performClick();
        // This relies on the fragment at index 1 of the manager being tab 1.
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isVisible());
    }

    @Test
    public void carouselTapOpensTheEntryShownAndLoops() {
        XianluBinding b = ((HomePages) tab(0)).mViewBinding;
        // banner k is entry k - 1, and after the fourth comes the first again
        for (String id : new String[]{"201", "202", "203", "204", "201"}) {
            b.autoRollLayout.performClick();
            assertEquals(id, opened(main, WebActivity.class).getStringExtra("id"));
            // 3000 ms matches the carousel's delay, so each step moves it exactly one page. With 4
            // real items it loops as 1, 2, 3, 4 and then 1 again.
            idle(3000);
        }
    }

    private static DragDownMenuView menu(Object fragment) throws Exception {
        // The menu is read from the private field "pw" by reflection, since the fragments offer no
        // getter.
        Field field = fragment.getClass().getDeclaredField("pw");
        field.setAccessible(true);
        // This runs pending posts first, so the popup has been set up before the field is read.
        idle(0);
        return (DragDownMenuView) field.get(fragment);
    }

    private static RecyclerView rows(Object fragment) throws Exception {
        return menu(fragment).getContentView().findViewById(R.id.recycler_view);
    }

    @Test
    public void heroMenuToggles() throws Exception {
        Hero hero = tab(1);
        hero.showOrHidePop();
        // The first call opens the menu with 7 rows; the next call closes it and the one after
        // opens it again.
        assertEquals(7, rows(hero).getChildCount());
        hero.showOrHidePop();
        assertFalse(menu(hero).isShowing());
        hero.showOrHidePop();
        assertTrue(menu(hero).isShowing());
    }

    @Test
    public void equipMenuPicksType() throws Exception {
        Equip equip = tab(2);
        TextView button = equip.mViewBinding.titleWhite.tvRight;
        button.performClick();
        assertEquals(7, rows(equip).getChildCount());
        // Picking row 2 closes the menu and puts its label, 法术, on the button.
        click(rows(equip), 2);
        assertFalse(menu(equip).isShowing());
        assertEquals("法术", button.getText().toString());
        button.performClick();
        assertTrue(rows(equip).getChildAt(2).isSelected());
        assertFalse(rows(equip).getChildAt(0).isSelected());
        // Picking the type already shown gives a toast and leaves the menu open.
        click(rows(equip), 2);
        assertEquals("已展示当前分类！", ShadowToast.getTextOfLatestToast());
        assertTrue(menu(equip).isShowing());
        click(rows(equip), 0);
        // Row 0 brings back the default label 类型.
        assertEquals("类型", button.getText().toString());
        button.performClick();
        // Two taps open the menu and then close it.
        button.performClick();
        assertFalse(menu(equip).isShowing());
    }

    @Test
    public void kindListsRecipeAndVideoCategories() {
        Kind kind = tab(3);
        FoodClassifyFragment recipes = (FoodClassifyFragment) kind.getChildFragmentManager().getFragments().get(0);
        // The recipe page shows 3 categories, and row 0 opens FoodsActivity titled 减脂餐.
        assertEquals(3, recipes.mViewBinding.recyclerView.getChildCount());
        click(recipes.mViewBinding.recyclerView, 0);
        assertEquals("减脂餐", opened(main, FoodsActivity.class).getStringExtra("title"));
        kind.mViewBinding.xTablayout.getChildAt(1).performClick();
        // The virtual time lets the pager create page 1's fragment, which then loads its
        // categories from Kind.
        idle(1000);
        SpotClassifyFragment videos = (SpotClassifyFragment) kind.getChildFragmentManager().getFragments().get(1);
        click(videos.mViewBinding.recyclerView, 0);
        Intent intent = opened(main, VideoListActivity.class);
        assertEquals("1006", intent.getStringExtra("id"));
        assertEquals("全方位静态拉伸", intent.getStringExtra("title"));
    }

    @Test
    public void homePageShowsViewModelDataAndLinks() {
        JingxuanBinding b = ((HomePage) tab(4)).mViewBinding;
        // This counts adapter items, because the horizontal list may not lay out every row.
        assertEquals(3, b.recyclerViewH.getAdapter().getItemCount());
        assertEquals(4, b.recyclerView1.getChildCount());
        assertEquals(3, b.recyclerView2.getChildCount());
        click(b.recyclerViewH, 0);
        assertEquals("营养师的减脂一日三餐", ((ZhuanJiaListBean.DataBean) opened(main, DaysFoodActivity.class).getSerializableExtra("bean")).title);
        b.tvMore2.performClick();
        assertEquals("1006", opened(main, VideoListActivity.class).getStringExtra("id"));
        b.autoRollLayout.performClick();
        // The first carousel entry opens a web page with its title and url.
        Intent intent = opened(main, WebViewActivityBack1.class);
        assertEquals("健康饮食", intent.getStringExtra("title"));
        assertEquals("https://example.com/healthy-diet", intent.getStringExtra("url"));
        idle(3000);
        b.autoRollLayout.performClick();
        // After one carousel step, the next entry opens PicsActivity instead, so entries can lead
        // to different screens.
        opened(main, PicsActivity.class);
    }

    @Test
    public void heroDetailFourKeepsItsBeanAndOpens() {
        HeroDetailBean.DataBean bean = new HeroDetailBean.DataBean();
        HeroDetailFour fragment = HeroDetailFour.get(bean);
        // The bundle keeps the object as given until it is written to a Parcel, so the same
        // instance comes back.
        assertSame(bean, fragment.getArguments().getParcelable("data"));
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        assertNotNull(fragment.getView());
    }
}

/*
 * Search page for foods. Before a search it shows a SearchView holding fixed hot keywords and the
 * stored search history; after a successful search it hides that view and shows matching foods in
 * a two-column grid. Tapping a hot keyword records it in the history, and tapping a history entry
 * refreshes that entry's time. Both then pass the word to SearchActivity.searchByClick. search
 * looks for the key in food title, tag or efficacy and uses showOrHideSearchHis to switch between
 * results and history.
 */
package com.obvonia.aoaapp.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obvonia.aoaapp.App;
import com.obvonia.aoaapp.adapter.FoodAdapter;
import com.obvonia.aoaapp.bean.Food;
import com.obvonia.aoaapp.bean.HisBean;
import com.obvonia.aoaapp.databinding.FoodSearchBinding;
import com.obvonia.aoaapp.greendao.FoodDao;
import com.obvonia.aoaapp.greendao.HisBeanDao;
import com.obvonia.aoaapp.util.DebugUtil;
import com.obvonia.aoaapp.view.activity.SearchActivity;
import com.obvonia.aoaapp.view.widget.SearchView;

import java.util.List;

/**
 * description ： 搜索页食物
 */
public class FoodSearch extends BaseFragment<FoodSearchBinding> {
    public static final String TAG = "FoodSearch";

    private FoodAdapter foodAdapter;

    /**
     * Fixed keywords handed to the SearchView as its hot list.
     */
    private static final String[] HOT_KEYWORDS = {"减脂", "午餐", "晚餐", "营养", "靓汤", "健康", "饮品", "清爽", "沙拉", "便携小食", "低碳", "低GI", "戒糖", "高蛋白", "低脂", "生酮"};

    public static FoodSearch get(int index, String tag) {
        FoodSearch fragment = new FoodSearch();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FoodSearchBinding viewBinding() {
        return FoodSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        foodAdapter = new FoodAdapter(null, (position, bean) -> {

        });
        foodAdapter.setType(0);
        foodAdapter.setHasStableIds(true);
        mViewBinding.recyclerView.setAdapter(foodAdapter);
    }

    @Override
    public void initData() {
        mViewBinding.searchView.loadHotData(HOT_KEYWORDS);
        mViewBinding.searchView.loadHisData();
        mViewBinding.searchView.setOnItemClickListener(new SearchView.OnItemClickListener() {
            @Override
            public void itemHotClick(String str) {
                addOrUpdateHis(str);
                searchByClick(str);
            }

            @Override
            public void itemHisClick(HisBean bean) {
                // Updating the existing entry's time, instead of inserting a new one, keeps one
                // row for that word; loadHisData then redraws the history with the new time.
                bean.time = System.currentTimeMillis();
                App.getContext().getDaoSession().getHisBeanDao().update(bean);
                mViewBinding.searchView.loadHisData();
                searchByClick(bean.str);
            }
        });
    }

    /**
     * requireActivity is cast to SearchActivity, so this fragment only works inside that activity.
     */
    private void searchByClick(String hotStr) {
        ((SearchActivity) requireActivity()).searchByClick(hotStr);
    }

    /**
     * Finds history rows whose text equals key. A new word is inserted with the current time; an
     * existing word keeps its row and only its time changes, so this method does not store a word
     * twice. If several rows match, only the first is updated.
     */
    public void addOrUpdateHis(String key) {
        HisBeanDao hisBeanDao = App.getContext().getDaoSession().getHisBeanDao();
        List<HisBean> hisBeans = hisBeanDao.queryBuilder().where(HisBeanDao.Properties.Str.eq(key)).list();
        long now = System.currentTimeMillis();
        if (hisBeans.size() == 0) {
            HisBean hisBean = new HisBean(now, key);
            hisBeanDao.insert(hisBean);
        } else {
            HisBean hisBean = hisBeans.get(0);
            hisBean.time = now;
            hisBeanDao.update(hisBean);
        }
        mViewBinding.searchView.loadHisData();
    }

    public void search(String key) {
        // Each property is matched with SQL LIKE and % on both sides, so a key like "汤" matches
        // that character anywhere in title, tag or efficacy. An empty key matches every food, and
        // % or _ inside the key act as wildcards.
        List<Food> list = App.getContext().getDaoSession().getFoodDao().
                queryBuilder().
                whereOr(
                        FoodDao.Properties.Title.like("%" + key + "%"),
                        FoodDao.Properties.Tag.like("%" + key + "%"),
                        FoodDao.Properties.Efficacy.like("%" + key + "%")
                ).
                list();

        // With no match the history view comes back and showOrHideSearchHis clears the earlier
        // results, so old results do not stay under the toast.
        if (list != null && list.size() > 0) {
            showOrHideSearchHis(false);
            foodAdapter.setList(list, true);
        } else {
            showOrHideSearchHis(true);
            DebugUtil.toast(requireActivity(), "未找到相应内容~");
        }
    }

    public void showOrHideSearchHis(boolean isShow) {
        if (isShow) {
            foodAdapter.clear();
            mViewBinding.searchView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the SearchView's space in the layout while the
            // results show.
            mViewBinding.searchView.setVisibility(View.INVISIBLE);
        }
    }

}

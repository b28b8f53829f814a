/*
 * Shows the current user's favourite foods in a two-column grid. Each onResume reruns getData.
 * getData queries the LikeFood rows whose Number equals the phone number saved under
 * "user_phone_num" and collects each row's Food. It then either fills the adapter and hides the
 * empty-state layout, or clears the adapter and shows it. The refresh layout only gives a pull
 * gesture: its listener just ends the refresh, and load-more is off from the start.
 */
package com.obvonia.aoaapp.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obvonia.aoaapp.App;
import com.obvonia.aoaapp.adapter.FoodAdapter;
import com.obvonia.aoaapp.bean.Food;
import com.obvonia.aoaapp.bean.LikeFood;
import com.obvonia.aoaapp.databinding.FoodClassifyFragmentBinding;
import com.obvonia.aoaapp.greendao.LikeFoodDao;
import com.obvonia.aoaapp.util.FreshUtil;
import com.obvonia.aoaapp.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 食物收藏
 */
public class FoodCollFragment extends BaseFragment<FoodClassifyFragmentBinding> {
    public static final String TAG = "FoodClassifyFragment";

    private FoodAdapter foodAdapter;

    @Override
    public FoodClassifyFragmentBinding viewBinding() {
        return FoodClassifyFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    public static FoodCollFragment get(int index, String tag) {
        FoodCollFragment fragment = new FoodCollFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Load-more is disabled up front because all favourites are read in one query.
        mViewBinding.refreshLayout.setNoMoreData(true);
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            FreshUtil.finishFresh(mViewBinding.refreshLayout);
        });

        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        foodAdapter = new FoodAdapter(null, (position, bean) -> {

        });
        foodAdapter.setHasStableIds(true);
        mViewBinding.recyclerView.setAdapter(foodAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying again on every resume picks up any change to the stored favourites made while
        // this screen was not in front.
        getData();
    }

    private void getData() {
        // The filter is the phone number kept in shared preferences, so favourites are separated
        // per stored number.
        List<LikeFood> list = App.getContext().getDaoSession().getLikeFoodDao().
                queryBuilder().
                where(LikeFoodDao.Properties.Number.eq(SPUtil.getString(requireContext(), "user_phone_num"))).
                list();

        if (list != null && list.size() > 0) {
            List<Food> foods = new ArrayList<>();
            for (LikeFood likeFood : list) {
                // Takes the Food carried by each LikeFood, in the order the query returns them.
                foods.add(likeFood.food);
            }
            foodAdapter.setList(foods,true);
            mViewBinding.noDataLayout.getRoot().setVisibility(View.GONE);
        } else {
            // An empty result clears rows left from an earlier resume before the empty-state
            // layout is shown.
            foodAdapter.clear();
            mViewBinding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {


    }
}

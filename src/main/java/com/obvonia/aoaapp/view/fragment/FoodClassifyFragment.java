/*
 * Shows a list of food categories taken from the parent Kind fragment; tapping one opens
 * FoodsActivity with that category's title. Loading goes through the refresh layout. getData
 * starts an auto-refresh when the view exists, or sets needLoad so that initData starts one later.
 * The refresh listener then calls loadData, which fills the adapter and marks the layout as having
 * no more data.
 */
package com.obvonia.aoaapp.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvonia.aoaapp.adapter.FoodClassifyAdapter;
import com.obvonia.aoaapp.databinding.FoodClassifyFragmentBinding;
import com.obvonia.aoaapp.util.FreshUtil;
import com.obvonia.aoaapp.view.activity.FoodsActivity;
import com.obvonia.photo.utils.IntentUtil;

/**
 * description ： 食物分类
 */
public class FoodClassifyFragment extends BaseFragment<FoodClassifyFragmentBinding> {
    public static final String TAG = "FoodClassifyFragment";

    private FoodClassifyAdapter foodClassifyAdapter;

    @Override
    public FoodClassifyFragmentBinding viewBinding() {
        return FoodClassifyFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    /**
     * Factory that stores index and tag in the arguments; this class does not read them back.
     */
    public static FoodClassifyFragment get(int index, String tag) {
        FoodClassifyFragment fragment = new FoodClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        foodClassifyAdapter = new FoodClassifyAdapter(null, (position, bean) -> {
            IntentUtil.startActivityWithString(requireActivity(), FoodsActivity.class, "title", bean.title);
        });
        foodClassifyAdapter.setHasStableIds(true);
        mViewBinding.recyclerView.setAdapter(foodClassifyAdapter);

        // The refresh listener is the path by which data is loaded: it ends the load state, then
        // refills the list.
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            FreshUtil.finishLoad(mViewBinding.refreshLayout);
            loadData();
        });
    }

    private boolean hasLoad;
    private boolean needLoad;

    @Override
    public void loadData() {
        hasLoad = true;
        // getParentFragment is cast to Kind, so this fragment has to be hosted inside a Kind
        // fragment or the cast throws.
        foodClassifyAdapter.setList(((Kind) getParentFragment()).getFoods(), true);

        // All categories arrive in one batch, so 200 ms after filling the list the layout is told
        // there is nothing more to load.
        mViewBinding.getRoot().postDelayed(() -> {
            FreshUtil.setNoMoreData(mViewBinding.refreshLayout, true);
        }, 200);
    }

    @Override
    public void initData() {
        if (needLoad) {
            FreshUtil.autoRefresh(mViewBinding.refreshLayout);
        }
    }

    /**
     * hasLoad stops repeat calls from refreshing again once data has loaded. When there is no view
     * yet, the request waits in needLoad until initData runs.
     */
    public void getData() {
        if (!hasLoad && getView() != null) {
            FreshUtil.autoRefresh(mViewBinding.refreshLayout);
        } else if (getView() == null) {
            needLoad = true;
        }
    }
}

/*
 * Lists video categories that come from the parent Kind fragment and loads them lazily. getData
 * starts a refresh the first time it is called with a view. If it is called before the view
 * exists, it sets needLoad so initData starts the refresh instead. The refresh listener runs
 * loadData, and a tapped row opens VideoListActivity with the row's id and title.
 */
package com.obvonia.aoaapp.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvonia.aoaapp.adapter.SpotAdapter;
import com.obvonia.aoaapp.databinding.FoodClassifyFragmentBinding;
import com.obvonia.aoaapp.util.FreshUtil;
import com.obvonia.aoaapp.view.activity.VideoListActivity;
import com.obvonia.photo.utils.IntentUtil;

/**
 * description ： 视频分类
 */
public class SpotClassifyFragment extends BaseFragment<FoodClassifyFragmentBinding> {
    public static final String TAG = "SpotClassifyFragment";

    private SpotAdapter spotAdapter;
    private boolean hasLoad;
    private boolean needLoad;

    @Override
    public FoodClassifyFragmentBinding viewBinding() {
        return FoodClassifyFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    /**
     * This factory stores the index and tag as fragment arguments, so they survive recreation by
     * the fragment manager.
     */
    public static SpotClassifyFragment get(int index, String tag) {
        SpotClassifyFragment fragment = new SpotClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter starts with no list; rows appear only after loadData.
        spotAdapter = new SpotAdapter(null, (position, bean) -> {
            IntentUtil.startActivityWithTwoString(requireActivity(), VideoListActivity.class, "id", bean.id, "title", bean.title);
        });
        mViewBinding.recyclerView.setAdapter(spotAdapter);
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The indicator is finished before loadData because loadData fills the list straight
            // from the parent, with nothing to wait for.
            FreshUtil.finishLoad(mViewBinding.refreshLayout);
            loadData();
        });
    }

    @Override
    public void loadData() {
        hasLoad = true;
        // The parent must be a Kind; any other parent fails this cast. hasLoad is set first, so a
        // later getData call does nothing.
        spotAdapter.setList(((Kind) getParentFragment()).getSpots(), true);
        // The whole list comes at once, so paging is switched off.
        FreshUtil.setNoMoreData(mViewBinding.refreshLayout, true);
    }

    @Override
    public void initData() {
        // needLoad is true only when getData ran before the view existed.
        if (needLoad) {
            FreshUtil.autoRefresh(mViewBinding.refreshLayout);
        }
    }

    public void getData() {
        // There are three cases. If a view exists and nothing is loaded yet, a refresh starts,
        // which runs loadData through the listener. If a view exists and data is already loaded,
        // nothing happens. If there is no view yet, the load is deferred to initData.
        if (!hasLoad && getView() != null) {
            FreshUtil.autoRefresh(mViewBinding.refreshLayout);
        } else if (getView() == null) {
            needLoad = true;
        }
    }
}

/*
 * Lists the foods of one tag from the local Food table in a two-column grid, ten per page. The tag
 * comes from the arguments set by get and read in init. The refresh layout drives loading. getData
 * or initData start an auto-refresh; pull-to-refresh resets pageNo to 1 and replaces the list, and
 * load-more advances pageNo and appends. loadData ends the refresh or load animation and turns off
 * further loading once a page comes back short. Tapping a food opens FoodDetailActivity with the
 * bean and a transition animation.
 */
package com.obvonia.aoaapp.view.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obvonia.aoaapp.App;
import com.obvonia.aoaapp.adapter.FoodAdapter;
import com.obvonia.aoaapp.bean.Food;
import com.obvonia.aoaapp.databinding.FoodFragmentBinding;
import com.obvonia.aoaapp.greendao.FoodDao;
import com.obvonia.aoaapp.util.FreshUtil;
import com.obvonia.aoaapp.util.GlobalThreadPoolUtil;
import com.obvonia.aoaapp.view.activity.FoodDetailActivity;
import com.obvonia.photo.utils.IntentUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FoodFragment extends BaseFragment<FoodFragmentBinding> {
    public static final String TAG = "FoodFragment";

    private FoodAdapter foodAdapter;
    /**
     * One-based page number, which loadData turns into a row offset.
     */
    private int pageNo = 1;
    private static final int PAGE_SIZE = 10;
    private int index;

    private String tag;

    public static FoodFragment get(int index, String tag) {
        FoodFragment fragment = new FoodFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FoodFragmentBinding viewBinding() {
        return FoodFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // getArguments is assumed non-null, so instances should be created through get.
        index = getArguments().getInt("index");
        tag = getArguments().getString("tag");
    }

    @Override
    public void initView() {
        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        foodAdapter = new FoodAdapter(null, (position, bean) -> {
            Intent intent = new Intent(requireActivity(), FoodDetailActivity.class);
            // The bean is passed to the detail screen as an intent extra, so Food has to be
            // Parcelable or Serializable.
            intent.putExtra("bean", bean);
            startActivity(intent);
            IntentUtil.startAnim(requireActivity());
        });
        foodAdapter.setHasStableIds(true);
        mViewBinding.recyclerView.setAdapter(foodAdapter);
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any no-more-data flag left by an earlier short page, so load-more works
                // again after a refresh.
                FreshUtil.setNoMoreData(mViewBinding.refreshLayout, false);
                pageNo = 1;
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo += 1;
                loadData(false);
            }
        });
    }

    private boolean hasLoad;
    private boolean needLoad;

    @Override
    public void initData() {
        if (needLoad) {
            FreshUtil.autoRefresh(mViewBinding.refreshLayout);
        }
    }

    /**
     * Starts a refresh at most until the first load, and only while the view exists. If it is
     * called before the view is created, needLoad makes initData start the refresh instead.
     */
    public void getData() {
        if (!hasLoad && getView() != null) {
            FreshUtil.autoRefresh(mViewBinding.refreshLayout);
        }else if (getView() == null){
            needLoad = true;
        }
    }

    public void loadData(boolean isRefresh) {
        hasLoad = true;
        // Offset is (pageNo - 1) * PAGE_SIZE; for example, page 3 skips 20 rows and reads up to 10
        // more that match the tag.
        List<Food> foods = App.getContext().getDaoSession().getFoodDao()
                .queryBuilder()
                .where(
                        FoodDao.Properties.Tag.eq(tag))
                .offset((pageNo - 1) * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .list();
        FreshUtil.finishSmart(mViewBinding.refreshLayout, isRefresh);
        if (foods != null && foods.size() > 0) {
            if (isRefresh)
                foodAdapter.setList(foods, true);
            else {
                // An appended page reaches the adapter after 400 ms, while a refresh replaces the
                // list at once. An empty page adds nothing.
                GlobalThreadPoolUtil.postOnUiThreadDelayed(() -> {
                    foodAdapter.setList(foods, false);
                }, 400);
            }
        }
        // A page shorter than ten rows (for example 4) means the tag has no more rows, so
        // load-more is switched off 200 ms later. A full last page only leads to this on the next,
        // empty load-more.
        if (foods==null||foods.size() < PAGE_SIZE) {
            mViewBinding.getRoot().postDelayed(() -> {
                FreshUtil.setNoMoreData(mViewBinding.refreshLayout, true);
            }, 200);
        }
    }


}

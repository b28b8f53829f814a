/*
 * Builds a home screen entirely from data already held by the shared view model from
 * getGlobalUserStateViewModel: a horizontal expert strip, a list of four videos, a two-column
 * recipe grid and an image carousel. No request is made here, so zhuanJialistBean and homeData
 * must be loaded before initView runs. Item taps open detail screens with the tapped bean as the
 * "bean" extra. The fixed tiles and links route through onClick to search, category and list
 * screens.
 */
package com.obvonia.aoaapp.view.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvonia.aoaapp.R;
import com.obvonia.aoaapp.adapter.FoodAdapter;
import com.obvonia.aoaapp.adapter.HomeItemAdapter;
import com.obvonia.aoaapp.adapter.SpotAdapter;
import com.obvonia.aoaapp.bean.AutoRollItemObject;
import com.obvonia.aoaapp.bean.HomeData;
import com.obvonia.aoaapp.databinding.JingxuanBinding;
import com.obvonia.aoaapp.util.DebugUtil;
import com.obvonia.aoaapp.util.FreshUtil;
import com.obvonia.aoaapp.view.activity.AllFoodActivity;
import com.obvonia.aoaapp.view.activity.DaysFoodActivity;
import com.obvonia.aoaapp.view.activity.FoodClassifyActivity;
import com.obvonia.aoaapp.view.activity.FoodDetailActivity;
import com.obvonia.aoaapp.view.activity.FoodGanhuoActivity;
import com.obvonia.aoaapp.view.activity.PicsActivity;
import com.obvonia.aoaapp.view.activity.SearchActivity;
import com.obvonia.aoaapp.view.activity.SpotDetailActivity;
import com.obvonia.aoaapp.view.activity.VideoListActivity;
import com.obvonia.aoaapp.view.activity.WebViewActivityBack1;
import com.obvonia.photo.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePage extends BaseFragment<JingxuanBinding> implements View.OnClickListener {
    public static final String TAG = "HomePage";

    @Override
    public JingxuanBinding viewBinding() {
        return JingxuanBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mViewBinding.recyclerViewH.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        HomeItemAdapter homeItemAdapter = new HomeItemAdapter(getGlobalUserStateViewModel().zhuanJialistBean.data, (position, bean) -> {
            Intent intent = new Intent(requireActivity(), DaysFoodActivity.class);
            intent.putExtra("bean", bean);
            requireActivity().startActivity(intent);
            IntentUtil.startAnim(requireActivity());
        });
        mViewBinding.recyclerViewH.setAdapter(homeItemAdapter);

        mViewBinding.recyclerView1.setLayoutManager(new LinearLayoutManager(requireContext()));
        // subList(0, 4) shows only the first four videos and throws if the album holds fewer than
        // four.
        SpotAdapter spotAdapter = new SpotAdapter(getGlobalUserStateViewModel().homeData.data.videoAlbum.videos.subList(0,4), (position, spot) -> {
            Intent intent = new Intent(requireActivity(), SpotDetailActivity.class);
            intent.putExtra("bean", spot);
            startActivity(intent);
            IntentUtil.startAnim(requireActivity());
        });
        // Stable ids only take effect if the adapter's getItemId returns a distinct id per item.
        spotAdapter.setHasStableIds(true);
        mViewBinding.recyclerView1.setAdapter(spotAdapter);

        mViewBinding.recyclerView2.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        FoodAdapter foodAdapter = new FoodAdapter(getGlobalUserStateViewModel().homeData.data.selectRecipes, (position, food) -> {
            Intent intent = new Intent(requireActivity(), FoodDetailActivity.class);
            intent.putExtra("bean", food);
            startActivity(intent);
            IntentUtil.startAnim(requireActivity());
        });
        foodAdapter.setHasStableIds(true);
        mViewBinding.recyclerView2.setAdapter(foodAdapter);
        // Pull-to-refresh only closes the indicator; the view model data is not reloaded, so the
        // content stays the same.
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> FreshUtil.finishFresh(mViewBinding.refreshLayout));

        mViewBinding.topView.tvSearch.setOnClickListener(this);

        mViewBinding.itemLayout.ll1.setOnClickListener(this);
        mViewBinding.itemLayout.ll2.setOnClickListener(this);
        mViewBinding.itemLayout.ll3.setOnClickListener(this);

        mViewBinding.tvMore1.setOnClickListener(this);
        mViewBinding.tvMore2.setOnClickListener(this);
        mViewBinding.tvMore3.setOnClickListener(this);
        setAutoRolls();
    }

    @Override
    public void initData() {

    }


    private void setAutoRolls(){
        List<HomeData.DataBean.SlidingWindowBean> slidingWindowBeans = getGlobalUserStateViewModel().homeData.data.sliding_window;
        // With no sliding windows, the carousel gets no items and no click listener, and
        // items.get(0) below never runs on an empty list.
        if(slidingWindowBeans == null || slidingWindowBeans.size() == 0)
            return;
        List<AutoRollItemObject> items = new ArrayList<>();
        for(HomeData.DataBean.SlidingWindowBean temp : slidingWindowBeans){
            items.add(new AutoRollItemObject(temp.imgUrl, "", "",""));
        }
        // pad both ends so the carousel can loop
        AutoRollItemObject fixedObject = items.get(0);
        // Three windows W1, W2, W3 become five carousel items: W3, W1, W2, W3, W1.
        items.add(0, items.get(items.size() - 1));
        items.add(fixedObject);
        mViewBinding.autoRollLayout.setItems(items);
        mViewBinding.autoRollLayout.setAllowAutoRoll(true);
        mViewBinding.autoRollLayout.setOnItemClickListener(index -> {
            try{
                DebugUtil.log(TAG, "index=" + index);
                // index counts the padded list, so index 1 is slidingWindowBeans.get(0).
                HomeData.DataBean.SlidingWindowBean slidingWindowBean = slidingWindowBeans.get(index - 1);
                // Only the first window opens a web page with its page_url and title; any other
                // real window opens PicsActivity.
                if(index == 1)
                    IntentUtil.startActivityWithTwoString(requireActivity(), WebViewActivityBack1.class, "url", slidingWindowBean.page_url, "title", slidingWindowBean.title);
                else
                    IntentUtil.startActivity(requireActivity(), PicsActivity.class);
            }catch (Exception e){
                e.printStackTrace();
            }

        });
    }

    @Override
    public void onClick(View v) {
        // ll3 and tv_more3 both lead to AllFoodActivity, and tv_more2 opens the video list with a
        // fixed id and title.
        if(v.getId() == R.id.tv_search){
            IntentUtil.startActivity(requireActivity(), SearchActivity.class);
        }else if(v.getId() == R.id.ll1){
            IntentUtil.startActivity(requireActivity(), FoodClassifyActivity.class);
        }else if(v.getId() == R.id.ll2){
            IntentUtil.startActivity(requireActivity(), FoodGanhuoActivity.class);
        }else if(v.getId() == R.id.ll3){
            IntentUtil.startActivity(requireActivity(), AllFoodActivity.class);
        }else if(v.getId() == R.id.tv_more2){
            IntentUtil.startActivityWithTwoString(requireActivity(), VideoListActivity.class,"id", "1006", "title", "全方位静态拉伸");
        }else if(v.getId() == R.id.tv_more3){
            IntentUtil.startActivity(requireActivity(), AllFoodActivity.class);
        }

    }
}

/*
 * Fills a featured tab from three bundled JSON assets, home/1-1.json, home/2-1.json and
 * home/3-1.json. Each is parsed into HomneDataBean and cut to its first four entries for one list
 * section, and the second section's four entries also feed the top carousel. Every list item and
 * carousel tap goes through toLessons, which opens WebActivity with the entry id. Each section's
 * more link opens ItemVideoListActivity1 with the section number as "type". Two tiles switch
 * MainActivity tabs, so the host activity must be MainActivity.
 */
package com.obvonia.aoaapp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvonia.aoaapp.adapter.MainHomeAdapter2;
import com.obvonia.aoaapp.bean.AutoRollItemObject;
import com.obvonia.aoaapp.bean.HomneDataBean;
import com.obvonia.aoaapp.databinding.XianluBinding;
import com.obvonia.aoaapp.http.GsonUtil;
import com.obvonia.aoaapp.util.FreshUtil;
import com.obvonia.aoaapp.util.JsonDataUtil;
import com.obvonia.aoaapp.view.activity.FuwenActivity;
import com.obvonia.aoaapp.view.activity.ItemVideoListActivity1;
import com.obvonia.aoaapp.view.activity.MainActivity;
import com.obvonia.aoaapp.view.activity.WebActivity;
import com.obvonia.photo.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePages extends BaseFragment<XianluBinding> {
    @Override
    public XianluBinding viewBinding() {
        return XianluBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        mViewBinding.titleWhite.flBack.setVisibility(View.GONE);
        mViewBinding.titleWhite.tvTitle.setText("精选");

    }

    @Override
    public void initView() {
        HomneDataBean dataBean = GsonUtil.getInstance().fromJson(JsonDataUtil.getJson(requireActivity(), "home/1-1.json"), HomneDataBean.class);
        mViewBinding.newLayout.recyclerViewNew.setLayoutManager(new LinearLayoutManager(getMainActivity()));
        // subList(0, 4) needs at least four entries in the asset; fewer throws.
        MainHomeAdapter2 classAdapter = new MainHomeAdapter2(dataBean.data.subList(0, 4), (position, item) -> toLessons(item.id));
        mViewBinding.newLayout.recyclerViewNew.setAdapter(classAdapter);
        mViewBinding.newLayout.tvMore1.setOnClickListener(v -> {
            IntentUtil.startActivityWithString(requireActivity(), ItemVideoListActivity1.class, "type", "1");
        });



        HomneDataBean dataBean2 = GsonUtil.getInstance().fromJson(JsonDataUtil.getJson(requireActivity(), "home/2-1.json"), HomneDataBean.class);
        mViewBinding.freeLayout.recyclerViewFree.setLayoutManager(new LinearLayoutManager(getMainActivity()));
        // The same four entries back both the carousel and this list, so a carousel slide and the
        // matching list row open the same lesson.
        List<HomneDataBean.DataBean> list = dataBean2.data.subList(0, 4);
        setAutoRolls(list);
        MainHomeAdapter2 classAdapter2 = new MainHomeAdapter2(list, (position, item) -> toLessons(item.id));
        mViewBinding.freeLayout.recyclerViewFree.setAdapter(classAdapter2);
        mViewBinding.freeLayout.tvMore1.setOnClickListener(v -> {
            IntentUtil.startActivityWithString(requireActivity(), ItemVideoListActivity1.class, "type", "2");
        });


        HomneDataBean dataBean3 = GsonUtil.getInstance().fromJson(JsonDataUtil.getJson(requireActivity(), "home/3-1.json"), HomneDataBean.class);
        mViewBinding.jianzhisuxingLayout.recyclerViewJianzhisuxing.setLayoutManager(new LinearLayoutManager(getMainActivity()));
        MainHomeAdapter2 classAdapter3 = new MainHomeAdapter2(dataBean3.data.subList(0, 4), (position, item) -> toLessons(item.id));
        mViewBinding.jianzhisuxingLayout.recyclerViewJianzhisuxing.setAdapter(classAdapter3);
        mViewBinding.jianzhisuxingLayout.tvMore2.setOnClickListener(v -> {
            IntentUtil.startActivityWithString(requireActivity(), ItemVideoListActivity1.class, "type", "3");
        });
        // Refresh only closes the indicator; the assets are not reread.
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> FreshUtil.finishFresh(mViewBinding.refreshLayout));
        // These casts throw ClassCastException if the fragment is hosted by any other activity.
        mViewBinding.llHero.setOnClickListener(v -> ((MainActivity) requireActivity()).changeTab(1));
        mViewBinding.llEquip.setOnClickListener(v -> ((MainActivity) requireActivity()).changeTab(2));
        mViewBinding.llFuwen.setOnClickListener(v -> IntentUtil.startActivity(requireActivity(), FuwenActivity.class));
    }

    private void toLessons(String id){
        IntentUtil.startActivityWithString(requireActivity(), WebActivity.class, "id",id);
    }

    private void setAutoRolls(List<HomneDataBean.DataBean> entries){
        List<AutoRollItemObject> items = new ArrayList<>();
        for(HomneDataBean.DataBean temp : entries){
            // Each entry needs a non-empty recommend_covers list; its first cover is the image,
            // and the entry title goes in as the item's second value.
            items.add(new AutoRollItemObject(temp.recommend_covers.get(0), temp.title, "",""));
        }
        // pad both ends so the carousel can loop
        AutoRollItemObject fixedObject = items.get(0);
        items.add(0, items.get(items.size() - 1));
        items.add(fixedObject);
        mViewBinding.autoRollLayout.setItems(items);
        mViewBinding.autoRollLayout.setAllowAutoRoll(true);
        mViewBinding.autoRollLayout.setOnItemClickListener(index -> {
            // index counts the padded list, so index 1 opens entry 0 and index 4 opens entry 3;
            // the padding copies at 0 and 5 open entries 3 and 0, the ones they show.
            toLessons(entries.get((index - 1 + entries.size()) % entries.size()).id);
        });
    }

    @Override
    public void initData() {

    }


    /**
     * Used only as a Context for the layout managers; getActivity returns null while the fragment
     * is detached.
     */
    private MainActivity getMainActivity(){
        return (MainActivity) getActivity();
    }
}

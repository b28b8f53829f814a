/*
 * Hosts a two-page tabbed pager of recipe categories and exercise courses. It parses
 * food/food_classify2.json into bean, which the child pages can read through getFoods and
 * getSpots. initView builds both pages, attaches the tab bar and page listener, and asks the first
 * page to load at once. Later page selections make the selected page load through its getData, and
 * onDestroy detaches the listener.
 */
package com.obvonia.aoaapp.view.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvonia.aoaapp.bean.ClassifyBean2;
import com.obvonia.aoaapp.databinding.KindLayoutBinding;
import com.obvonia.aoaapp.http.GsonUtil;
import com.obvonia.aoaapp.util.JsonDataUtil;

import java.util.ArrayList;
import java.util.List;

public class Kind extends BaseFragment<KindLayoutBinding> {
    public static final String TAG = "Kind";
    private ClassifyBean2 bean;
    /**
     * Index order matches titles: 0 is the recipe page and 1 the course page. The adapter and the
     * page listener both read this list.
     */
    private final List<BaseFragment<?>> fragments = new ArrayList<>();
    private final String[] titles = {"食谱分类", "运动课程"};
    @Override
    public KindLayoutBinding viewBinding() {
        return KindLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        mViewBinding.titleWhite.flBack.setVisibility(View.GONE);
        mViewBinding.titleWhite.tvTitle.setText("精选");
    }

    @Override
    public void initView() {
        bean = GsonUtil.getInstance().fromJson(JsonDataUtil.getJson(requireContext(), "food/food_classify2.json"), ClassifyBean2.class);

        // The list is filled here, so until initView runs it is empty and getCount reports zero.
        fragments.add(FoodClassifyFragment.get(0, titles[0]));
        fragments.add(SpotClassifyFragment.get(1, titles[1]));
        // A limit of 2 covers both pages, so neither is destroyed while the other is shown.
        mViewBinding.viewPager.setOffscreenPageLimit(2);
        mViewBinding.viewPager.setAdapter(new PageAdapter(getChildFragmentManager()));
        mViewBinding.xTablayout.setupWithViewPager(mViewBinding.viewPager);
        // ViewPager does not report its initial page through onPageSelected, so the first page's
        // getData is called directly on the next line.
        mViewBinding.viewPager.addOnPageChangeListener(changeListener);
        ((FoodClassifyFragment)fragments.get(0)).getData();
    }


    @Override
    public void initData() {

    }


    /**
     * bean is null until initView has parsed the asset, so calling this or getSpots earlier
     * throws.
     */
    public List<ClassifyBean2.DataBean.RecipeBean> getFoods(){
        return bean.data.recipe;
    }

    public List<ClassifyBean2.DataBean.VideoBean> getSpots(){
        return bean.data.video;
    }


    private final ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            BaseFragment fragment = fragments.get(position);
            // Any page other than the recipe page is cast to SpotClassifyFragment, which holds
            // because the list contains only these two types.
            if(fragment instanceof FoodClassifyFragment){
                ((FoodClassifyFragment) fragment).getData();
            }else {
                ((SpotClassifyFragment) fragment).getData();
            }
        }
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewBinding.viewPager.removeOnPageChangeListener(changeListener);
    }
}

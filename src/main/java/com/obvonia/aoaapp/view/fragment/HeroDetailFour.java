/*
 * Fragment that keeps one HeroDetailBean.DataBean in its arguments under "data" and inflates
 * HeroDetailFourBinding for its view.
 */
package com.obvonia.aoaapp.view.fragment;

import android.os.Bundle;

import com.obvonia.aoaapp.bean.HeroDetailBean;
import com.obvonia.aoaapp.databinding.HeroDetailFourBinding;

public class HeroDetailFour extends BaseFragment<HeroDetailFourBinding> {

    /**
     * Stores the bean as a Parcelable in the arguments, so it stays available when the fragment is
     * recreated from them.
     */
    public static HeroDetailFour get(HeroDetailBean.DataBean dataBean) {
        HeroDetailFour fragment = new HeroDetailFour();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public HeroDetailFourBinding viewBinding() {
        return HeroDetailFourBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {


    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {

    }
}

/*
 * Shows the content items of a HomeCardBean as title rows, and setListBeans replaces every row
 * with the new list.
 */
package com.obvonia.aoaapp.adapter;

import android.app.Activity;

import com.obvonia.aoaapp.bean.HomeCardBean;

import java.util.List;

/**
 * The venue's cards; a tap opens nothing.
 */
public class HomeAdapter extends BaseListAdapter<HomeCardBean.ContentListBean> {
    public HomeAdapter(Activity activity) {
        // A listener that does nothing, needed because the base adapter calls its listener on
        // every tap.
        super(null, (position, bean) -> {
        });
    }

    public void setListBeans(List<HomeCardBean.ContentListBean> list) {
        setList(list, true);
    }

    @Override
    protected String text(HomeCardBean.ContentListBean bean) {
        return bean.title;
    }
}

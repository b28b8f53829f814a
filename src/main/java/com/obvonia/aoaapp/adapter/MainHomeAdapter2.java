/*
 * Lists HomneDataBean entries by title; an entry's id and covers are not shown, but the listener
 * receives the whole entry.
 */
package com.obvonia.aoaapp.adapter;

import com.obvonia.aoaapp.bean.HomneDataBean;

import java.util.List;

public class MainHomeAdapter2 extends BaseListAdapter<HomneDataBean.DataBean> {
    public MainHomeAdapter2(List<HomneDataBean.DataBean> list, OnItemClickListener<HomneDataBean.DataBean> listener) {
        super(list, listener);
    }

    @Override
    protected String text(HomneDataBean.DataBean bean) {
        return bean.title;
    }
}

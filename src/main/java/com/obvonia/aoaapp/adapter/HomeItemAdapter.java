/*
 * Lists ZhuanJiaListBean entries as title rows, and a tap passes the position and the entry to the
 * listener.
 */
package com.obvonia.aoaapp.adapter;

import com.obvonia.aoaapp.bean.ZhuanJiaListBean;

import java.util.List;

public class HomeItemAdapter extends BaseListAdapter<ZhuanJiaListBean.DataBean> {
    public HomeItemAdapter(List<ZhuanJiaListBean.DataBean> list, OnItemClickListener<ZhuanJiaListBean.DataBean> listener) {
        super(list, listener);
    }

    @Override
    protected String text(ZhuanJiaListBean.DataBean bean) {
        return bean.title;
    }
}

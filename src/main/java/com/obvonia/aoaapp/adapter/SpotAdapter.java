/*
 * Lists the video beans of ClassifyBean2 by title, and a tap passes the whole Serializable
 * VideoBean to the listener.
 */
package com.obvonia.aoaapp.adapter;

import com.obvonia.aoaapp.bean.ClassifyBean2;

import java.util.List;

public class SpotAdapter extends BaseListAdapter<ClassifyBean2.DataBean.VideoBean> {
    public SpotAdapter(List<ClassifyBean2.DataBean.VideoBean> list, OnItemClickListener<ClassifyBean2.DataBean.VideoBean> listener) {
        super(list, listener);
    }

    @Override
    protected String text(ClassifyBean2.DataBean.VideoBean bean) {
        return bean.title;
    }
}

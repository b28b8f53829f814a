/*
 * Lists the recipe beans of ClassifyBean2 as title rows, and a tap passes the position and the
 * recipe to the listener given to the constructor.
 */
package com.obvonia.aoaapp.adapter;

import com.obvonia.aoaapp.bean.ClassifyBean2;

import java.util.List;

public class FoodClassifyAdapter extends BaseListAdapter<ClassifyBean2.DataBean.RecipeBean> {
    public FoodClassifyAdapter(List<ClassifyBean2.DataBean.RecipeBean> list, OnItemClickListener<ClassifyBean2.DataBean.RecipeBean> listener) {
        super(list, listener);
    }

    @Override
    protected String text(ClassifyBean2.DataBean.RecipeBean bean) {
        return bean.title;
    }
}

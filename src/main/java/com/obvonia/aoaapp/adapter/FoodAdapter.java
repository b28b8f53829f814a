package com.obvonia.aoaapp.adapter;

import com.obvonia.aoaapp.bean.Food;

import java.util.List;

public class FoodAdapter extends BaseListAdapter<Food> {
    private int type = 1;

    public FoodAdapter(List<Food> list, OnItemClickListener<Food> listener) {
        super(list, listener);
    }

    /**
     * Type 0, the search results, also shows the tag and efficacy that a search matches.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected String text(Food bean) {
        return type == 0 ? bean.title + "\n" + bean.tag + " · " + bean.efficacy : bean.title;
    }
}

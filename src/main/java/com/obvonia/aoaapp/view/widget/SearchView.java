/*
 * Builds four children top to bottom: the hot-word title, the hot grid, the history title and the
 * history grid. loadHotData and loadHisData each empty their grid and refill it. Each word becomes
 * a TextView whose click is passed to the listener.
 */
package com.obvonia.aoaapp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvonia.aoaapp.App;
import com.obvonia.aoaapp.bean.HisBean;
import com.obvonia.aoaapp.greendao.HisBeanDao;

/**
 * The hot words and the search history, newest first; a tap hands the word or entry on.
 */
public class SearchView extends LinearLayout {
    private final GridLayout hot;
    private final GridLayout his;
    private OnItemClickListener listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The order of these calls fixes the child indices: 0 and 2 are titles, 1 is the hot grid
        // and 3 is the history grid. The tests rely on these indices.
        hot = section("热门搜索");
        his = section("搜索历史");
    }

    private GridLayout section(String title) {
        addView(item(title));
        GridLayout grid = new GridLayout(getContext());
        // Four columns per row, so six words fill one row and two cells of the next.
        grid.setColumnCount(4);
        addView(grid);
        return grid;
    }

    private TextView item(String str) {
        TextView textView = new TextView(getContext());
        textView.setText(str);
        textView.setPadding(24, 16, 24, 16);
        return textView;
    }

    public void loadHotData(String[] keywords) {
        // Emptying first keeps repeated loads from stacking duplicate entries.
        hot.removeAllViews();
        for (String str : keywords) {
            TextView textView = item(str);
            // The listener is read at click time, so setOnItemClickListener must be called before
            // any tap; with no listener set, a tap throws NullPointerException.
            textView.setOnClickListener(v -> listener.itemHotClick(str));
            hot.addView(textView);
        }
    }

    public void loadHisData() {
        his.removeAllViews();
        // Reads every HisBean row ordered by Time descending, so index 0 is the newest search.
        for (HisBean bean : App.getContext().getDaoSession().getHisBeanDao().queryBuilder().orderDesc(HisBeanDao.Properties.Time).list()) {
            TextView textView = item(bean.str);
            textView.setOnClickListener(v -> listener.itemHisClick(bean));
            his.addView(textView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void itemHotClick(String str);

        void itemHisClick(HisBean bean);
    }
}

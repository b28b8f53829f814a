package com.obvonia.aoaapp.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.obvonia.aoaapp.bean.AutoRollItemObject;

import java.util.List;

/**
 * Carousel: one page at a time, a solid colour with the item's title (pictures are not loaded).
 * The list comes padded (last, items..., first); it rolls over the real items 1..n and loops, so
 * a tap always reports a real item's index.
 */
public class AutoRollLayout extends TextView implements Runnable {
    private static final int[] COLORS = {0xFF3F7CAC, 0xFFD1603D, 0xFF4E8A5F, 0xFF8A5A9E};
    private static final long DELAY = 3000;
    private List<AutoRollItemObject> items;
    private int index;

    public AutoRollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setItems(List<AutoRollItemObject> items) {
        this.items = items;
        showItem(1);
    }

    private void showItem(int index) {
        this.index = index;
        setText(items.get(index).title);
        setBackgroundColor(COLORS[(index - 1) % COLORS.length]);
    }

    public void setAllowAutoRoll(boolean allow) {
        removeCallbacks(this);
        if (allow) postDelayed(this, DELAY);
    }

    @Override
    public void run() {
        // After the last real item comes the first again.
        showItem(index % (items.size() - 2) + 1);
        postDelayed(this, DELAY);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setOnClickListener(v -> listener.onItemClick(index));
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}

package com.obvonia.aoaapp.view.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A menu that drops down under the anchor, or at the top of the screen when there is none.
 */
public class DragDownMenuView extends PopupWindow {
    private final View anchor;

    public DragDownMenuView(View content, View anchor) {
        super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.anchor = anchor;
    }

    public void show() {
        if (anchor != null) showAsDropDown(anchor);
        else showAtLocation(((Activity) getContentView().getContext()).getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }
}

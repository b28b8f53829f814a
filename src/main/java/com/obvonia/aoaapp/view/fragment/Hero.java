/*
 * Hero screen that holds a list of hero roles in data and a drop-down menu that lists them. The
 * public showOrHidePop builds the DragDownMenuView on its first call, with no anchor view, and
 * only toggles it afterwards. SpinnerAdapter inflates one spinner_item row per entry in data, and
 * the SVH holder finds each row's tv_name through ViewInjectUtil.
 */
package com.obvonia.aoaapp.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonia.aoaapp.R;
import com.obvonia.aoaapp.databinding.JingxuanBinding;
import com.obvonia.aoaapp.util.inject.ViewInject;
import com.obvonia.aoaapp.util.inject.ViewInjectUtil;
import com.obvonia.aoaapp.view.widget.DragDownMenuView;

/**
 * 精选
 */
public class Hero extends BaseFragment<JingxuanBinding> {
    public static final String TAG = "JingXuan";

    @Override
    public JingxuanBinding viewBinding() {
        return JingxuanBinding.inflate(getLayoutInflater());
    }

    /**
     * Role labels with "全部" at index 0; the array's length sets how many rows the menu has.
     */
    public  String[] data = {"全部", "刺客", "法师", "射手", "辅助", "坦克", "战士"};
    private int pos;

    @Override
    public void init() {

    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
    }

    private DragDownMenuView pw;

    /**
     * The first call inflates the menu layout, passes null as the anchor to DragDownMenuView and
     * shows it. Later calls hide the menu when it is showing and show it otherwise.
     */
    public void showOrHidePop() {
        if (pw != null) {
            if (!hide()) {
                show();
            }
            return;
        }

        View root = LayoutInflater.from(requireActivity()).inflate(R.layout.view_pw, null);
        // A tap on the menu's background dismisses it.
        root.setOnClickListener(v -> hide());
        pw = new DragDownMenuView(root, null);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(new SpinnerAdapter());
        show();
    }

    class SpinnerAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
            return new SVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Row count equals data.length, which is seven here; it would be 0 if data were set to
            // null.
            return data != null ? data.length : 0;
        }
    }

    static class SVH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        SVH(@NonNull View itemView) {
            super(itemView);
            // Fills the @ViewInject fields from itemView, since a view holder has no activity to
            // bind against.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    private void show() {
        if (pw != null && !pw.isShowing()) {
            pw.show();
        }
    }

    /**
     * Returns true only when a showing menu was dismissed; showOrHidePop shows the menu when this
     * returns false.
     */
    private boolean hide() {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            return true;
        }
        return false;
    }
}

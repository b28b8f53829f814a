/*
 * Builds an equipment-library screen whose title bar gets a "类型" button that opens a drop-down
 * list of the categories in data. init sets up the title bar and wires that button to
 * showOrHidePop, which builds the DragDownMenuView on first use and afterwards only toggles it.
 * SpinnerAdapter draws each category and marks the one at pos as selected. Picking a different
 * category stores it, redraws the list, closes the menu and writes the choice onto the title
 * button.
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
import com.obvonia.aoaapp.databinding.JingdianBinding;
import com.obvonia.aoaapp.util.DebugUtil;
import com.obvonia.aoaapp.util.inject.ViewInject;
import com.obvonia.aoaapp.util.inject.ViewInjectUtil;
import com.obvonia.aoaapp.view.widget.DragDownMenuView;

/**
 * 游戏装备库
 */
public class Equip extends BaseFragment<JingdianBinding> {
    public static final String TAG = "Equip";

    @Override
    public JingdianBinding viewBinding() {
        return JingdianBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
    }

    /**
     * Category labels. Index 0 is the "全部" entry, which the title button shows as "类型" rather than
     * its own text.
     */
    public  String[] data = {"全部", "攻击", "法术", "防御", "移动", "打野", "辅助"};
    /**
     * Index into data of the selected category. It starts at 0, so "全部" is selected first.
     */
    private int pos;

    @Override
    public void init() {
        mViewBinding.titleWhite.flBack.setVisibility(View.GONE);
        mViewBinding.titleWhite.tvTitle.setText("装备库");
        mViewBinding.titleWhite.llRight.setVisibility(View.VISIBLE);
        mViewBinding.titleWhite.tvRight.setText("类型");
        // The title-bar button is the only trigger for the menu in this class.
        mViewBinding.titleWhite.tvRight.setOnClickListener(view -> showOrHidePop());
    }

    private DragDownMenuView pw;

    /**
     * The first call inflates the menu, anchors it to the title bar and shows it. Later calls
     * reuse the same pw, hiding it when it is showing and showing it otherwise.
     */
    public void showOrHidePop() {
        if (pw != null) {
            if (!hide()) {
                show();
            }
            return;
        }

        View root = LayoutInflater.from(requireActivity()).inflate(R.layout.view_pw, null);
        // A tap on the menu's background closes the menu.
        root.setOnClickListener(v -> hide());
        pw = new DragDownMenuView(root, mViewBinding.titleWhite.getRoot());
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
            SVH svh = ((SVH) holder);
            String name = data[position];
            svh.tv_name.setText(name);
            svh.tv_name.setSelected(pos == position);
            // Tapping the category that is already selected only shows a toast and leaves the menu
            // open. For a new pick, notifyDataSetChanged redraws every row so the previously
            // selected row loses its selected state.
            svh.tv_name.setOnClickListener(v -> {
                if (pos == position) {
                    DebugUtil.toast(requireActivity(), "已展示当前分类！");
                    return;
                }
                pos = position;
                notifyDataSetChanged();
                hide();
                mViewBinding.titleWhite.tvRight.setText(name.equals("全部") ? "类型" : name);
            });
        }

        @Override
        public int getItemCount() {
            return data != null ? data.length : 0;
        }
    }

    static class SVH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        SVH(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    private void show() {
        if (pw != null && !pw.isShowing()) {
            pw.show();
        }
    }

    /**
     * Returns true only when it dismissed a showing menu; showOrHidePop shows the menu when this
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

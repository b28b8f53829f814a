/*
 * Keeps a private list of beans for a RecyclerView and shows each bean as one TextView row
 * inflated from item_list, with the text supplied by a subclass through text. setList and clear
 * change the list first and then call notifyDataSetChanged, so every row is redrawn.
 */
package com.obvonia.aoaapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonia.aoaapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The shape the list adapters share: one text row a bean; a tap hands the position and bean on.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy: the constructor and setList copy elements in, so later changes to
     * the caller's list do not show until setList is called again.
     */
    private final List<T> list = new ArrayList<>();
    private final OnItemClickListener<T> listener;

    public BaseListAdapter(List<T> list, OnItemClickListener<T> listener) {
        // A null list starts the adapter with no rows.
        if (list != null) this.list.addAll(list);
        this.listener = listener;
    }

    protected abstract String text(T bean);

    /**
     * isRefresh true replaces the rows, false appends to them.
     */
    public void setList(List<T> list, boolean isRefresh) {
        if (isRefresh) this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder casts the root view to TextView, so item_list's root must be a
        // TextView; the empty anonymous subclass is there because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T bean = list.get(position);
        ((TextView) holder.itemView).setText(text(bean));
        // The listener is called on every tap without a null check, so each subclass has to pass a
        // non-null one.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position, bean));
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so a row's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T bean);
    }
}

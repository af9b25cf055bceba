/*
 * Wraps one list item's ViewBinding in a RecyclerView holder: the binding's root becomes the item
 * view, and getBinding returns that same binding for the adapter to fill.
 */
package com.solsavio.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 持有条目 ViewBinding 的 ViewHolder
 */
public class BindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    private final VB binding;

    public BindingHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public VB getBinding() {
        return binding;
    }

    /** 条目在适配器中的位置 (recyclerview 1.2 起的名称) */
    public int getAbsoluteAdapterPosition() {
        return getAdapterPosition();
    }
}

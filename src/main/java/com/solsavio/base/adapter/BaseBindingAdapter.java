/*
 * Generic RecyclerView adapter that creates each row's binding by reflection from the subclass's
 * declared VB type. It holds its rows in the list passed to the constructor. onCreateViewHolder
 * inflates the row and records the context, and onBindViewHolder wires the item click and then
 * calls convert and bind. Payload updates go only to refreshProgress, and the data helpers notify
 * after editing the list.
 */
package com.solsavio.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import listener.OnItemClickListener;

/**
 * 列表适配器基类：条目布局由第二个类型参数 VB 的 inflate 生成；子类覆盖 convert 或 bind 填充条目
 */
public abstract class BaseBindingAdapter<M, VB extends ViewBinding> extends RecyclerView.Adapter<BindingHolder<VB>> {
    /**
     * The constructor's list itself is kept, not copied, so outside changes to that list change
     * what the adapter shows.
     */
    private final List<M> data;
    /**
     * Null until the first holder is created, which is also when mContext and getContext start
     * returning it.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;

    public BaseBindingAdapter(List<M> list) {
        this.data = list;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        Type type = getClass().getGenericSuperclass();
        // Walks up the superclass chain until it reaches the parameterized BaseBindingAdapter. For
        // an adapter declared as extends BaseBindingAdapter<OrderModel, ItemOrderBinding> this
        // takes zero extra steps; each intermediate base class adds one.
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != BaseBindingAdapter.class) {
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
        }
        // Index 1 is VB, so the subclass chain must name a concrete binding class in that
        // position.
        Class<VB> vbClass = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[1];
        try {
            // Calls the generated static inflate(inflater, parent, false). The row is not attached
            // to the parent because RecyclerView attaches it itself.
            VB binding = (VB) vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), parent, false);
            return new BindingHolder<>(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(vbClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position) {
        M model = data.get(position);
        // The position is read at click time, not at bind time, so it stays correct after moves,
        // and a listener set later is still used.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
        convert(holder, model);
        bind(holder, model);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // A payload update skips click wiring, convert and bind.
            refreshProgress(holder, data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void convert(@NonNull BindingHolder<?> holder, M model) {
    }

    public void bind(@NonNull BindingHolder<VB> holder, M model) {
    }

    /**
     * 局部刷新（notifyItemChanged(position, payload)）
     */
    public void refreshProgress(@NonNull BindingHolder<VB> holder, M model) {
    }

    /**
     * getData and items return the live list, so edits made through them need a manual notify.
     */
    public List<M> getData() {
        return data;
    }

    public List<M> items() {
        return data;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void addData(List<M> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(List<M> list) {
        addData(list);
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setData(List<M> list) {
        // Passing the held list itself skips clear, which would otherwise empty the list before
        // addAll copied from it.
        if (list != data) {
            data.clear();
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setList(List<M> list) {
        setData(list);
    }

    public void refresh(List<M> list) {
        setData(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public Context mContext() {
        return context;
    }

    public Context getContext() {
        return context;
    }
}

package com.jalnenor.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Base of the chat list's rows: inflates the row layout into the list and binds one item (a
 * message) to it.
 */
public abstract class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(Context context, ViewGroup root, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, root, false));
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Shows o (for chat rows an AVIMMessage) in the row.
     */
    public abstract void bindData(Object o);
}

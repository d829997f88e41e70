package com.ixvatia.mhpz.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

/**
 * A list adapter over {@link #list}: subclasses make a holder and bind one item.
 */
public abstract class BaseRecAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    public Activity activity;
    public List<T> list;
    public SCOnItemClickListener BasescOnItemClickListener;
    /** Index of the row drawn without its bottom line (the last of a finished list), -1 for none. */
    public int NoLinePosition = -1;
    /** Whether the hosting page is shown; in-list ads load only then. */
    public boolean isVisibleToUser = true;
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public BaseRecAdapter(List<T> list, Activity activity, SCOnItemClickListener listener) {
        this(list, activity);
        this.BasescOnItemClickListener = listener;
    }

    public abstract K onCreateHolder();

    public abstract void onHolder(K holder, T data, int position);

    /**
     * A row of the size its layout gives it (inflated against the list).
     */
    public View getViewByRes(@LayoutRes int res) {
        return LayoutInflater.from(activity).inflate(res, parent, false);
    }

    /**
     * With inParent, the row keeps the size its layout gives it (inflated against the list).
     */
    public View getViewByRes(@LayoutRes int res, boolean inParent) {
        return inParent ? LayoutInflater.from(activity).inflate(res, parent, false) : getViewByRes(res);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}

/*
 * Lists chapters as plain text rows: onCreateHolder inflates item_catalog_chapter and onHolder
 * puts chapter_title into it, with no click handling.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.model.BookChapter;

import java.util.List;

/**
 * A catalogue: one row per chapter title (book chapters, audio episodes).
 */
public class CatalogAdapter extends BaseRecAdapter<BookChapter, CatalogAdapter.ViewHolder> {

    public CatalogAdapter(List<BookChapter> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_catalog_chapter));
    }

    /**
     * The row layout's root must be a TextView, or the cast fails.
     */
    @Override
    public void onHolder(ViewHolder holder, BookChapter data, int position) {
        ((TextView) holder.itemView).setText(data.chapter_title);
    }

    /**
     * Holds only the root view; binding needs no child lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

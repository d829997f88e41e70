package com.ixvatia.mhpz.ui.drama.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvatia.mhpz.R;

import java.util.List;

/**
 * Drama rows of the search and favourite lists: cover, title, and the episode reached of all
 * episodes (DJXDrama.index, which the lists keep in step with playback). Paged through its
 * load-more module.
 */
public class DramaCollectionAdapter extends BaseQuickAdapter<DJXDrama, BaseViewHolder> implements LoadMoreModule {

    public DramaCollectionAdapter(List<DJXDrama> data) {
        super(R.layout.item_drama_collection, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DJXDrama item) {
        holder.setText(R.id.item_drama_title, item.title);
        holder.setText(R.id.item_drama_progress, getContext().getString(R.string.drama_collection_progress, Math.max(1, item.index), item.total));
        Glide.with(getContext()).load(item.coverImage).placeholder(R.mipmap.icon_def_white_image)
                .into((ImageView) holder.getView(R.id.item_drama_cover));
    }
}

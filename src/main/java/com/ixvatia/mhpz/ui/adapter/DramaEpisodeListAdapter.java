/*
 * Shows a drama's episodes as a grid of square cells numbered from one, and marks as playing the
 * cell whose item id matches the id given at construction. BaseRecAdapter asks onCreateHolder for
 * a new cell and onHolder to fill it for each position. Tapping a cell gives its zero-based
 * position to the hosting activity as "episodePosition" with RESULT_OK, then finishes that
 * activity.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.model.DramaEpisode;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.utils.ScreenSizeUtils;

import java.util.List;

public class DramaEpisodeListAdapter extends BaseRecAdapter<DramaEpisode, DramaEpisodeListAdapter.ViewHolder> {

    /**
     * Id of the episode shown as playing; it is set only in the constructor and compared with each
     * item's id in onHolder.
     */
    private long episodeId;


    public DramaEpisodeListAdapter(Activity activity, List<DramaEpisode> list, long episodeId) {
        super(list, activity);
        this.episodeId = episodeId;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.drama_details_episode_list_item, true));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder holder, DramaEpisode item, int position) {
        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        ViewGroup.LayoutParams layoutParams = holder.episodeBgIv.getLayoutParams();
        // six square cells per row
        int size = (screenWidth - ImageUtil.dp2px(activity, 70.0F)) / 6;
        layoutParams.width = size;
        layoutParams.height = size;
        holder.episodeBgIv.setLayoutParams(layoutParams);
        // The label comes from the list position, not from any field of the item.
        holder.numberTv.setText("" + (position + 1));
        if (episodeId == item.getId()) {
            holder.episodeBgIv.setBackgroundColor(Color.parseColor("#8AE8B0"));
            holder.episodeBgIv.setAlpha(0.2F);
            holder.numberTv.setTextColor(Color.parseColor("#0C9F0C"));
            ViewGroup.LayoutParams playingIconLayoutParams = holder.playingIcon.getLayoutParams();
            // The icon is a quarter of the cell side, so a 145 px cell gets a 36 px icon.
            int iconSize = layoutParams.height / 4;
            playingIconLayoutParams.width = iconSize;
            playingIconLayoutParams.height = iconSize;
            holder.playingIcon.setLayoutParams(playingIconLayoutParams);
            holder.playingIcon.setImageResource(R.mipmap.audio_play);
        } else {
            // A recycled cell drops the playing look of the episode it showed before.
            holder.episodeBgIv.setBackgroundResource(R.color.gray_bg);
            holder.episodeBgIv.setAlpha(1F);
            holder.numberTv.setTextColor(activity.getColor(R.color.black));
            holder.playingIcon.setImageDrawable(null);
        }
        // The listener holds the position from this bind, and each rebind of the cell sets a new
        // one.
        holder.episodeBgIv.setOnClickListener(v -> {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("episodePosition", position));
            activity.finish();
        });
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.drama_episode_bg_iv)
        ImageView episodeBgIv;
        @BindView(R.id.drama_episode_number_tv)
        TextView numberTv;
        @BindView(R.id.drama_episode_playing_icon)
        ImageView playingIcon;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

}

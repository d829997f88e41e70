/*
 * Shows one drama's episodes, one row per DramaEpisode, through BaseRecAdapter: onCreateHolder
 * inflates a row, and onHolder fills it with drama-wide details, the episode's title and play
 * count, and a fresh ExoPlayer. onHolder then calls initListener to wire that row's taps,
 * favourite toggle and seek bar. All rows share the one Drama object, so a favourite toggled in
 * one row appears in others the next time they bind. toDramaDetails hands the drama to
 * DramaDetailsActivity as JSON and casts the host to DramaPlayActivity, so the adapter needs that
 * activity as host.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.model.BaseTag;
import com.ixvatia.mhpz.model.Drama;
import com.ixvatia.mhpz.model.DramaEpisode;
import com.ixvatia.mhpz.ui.activity.DramaDetailsActivity;
import com.ixvatia.mhpz.ui.activity.DramaPlayActivity;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyGlide;
import com.ixvatia.mhpz.utils.ScreenSizeUtils;

import java.util.Objects;

public class DramaPlayListAdapter extends BaseRecAdapter<DramaEpisode, DramaPlayListAdapter.ViewHolder> {

    /**
     * The constructor takes its item list from this drama's getDrama_list, so rows and drama-wide
     * data come from the same object.
     */
    private Drama drama;

    public DramaPlayListAdapter(Activity activity, Drama drama) {
        super(drama.getDrama_list(), activity);
        this.drama = drama;
    }

    /**
     * Lambdas capture the episodeId and itemPosition of the current bind, and each later bind
     * replaces these listeners with ones for the new episode.
     */
    private void initListener(ViewHolder holder, long episodeId, int itemPosition) {
        holder.infoLayout01.setOnClickListener(view -> {
            toDramaDetails(episodeId, itemPosition);
        });
        holder.infoLayout02.setOnClickListener(view -> {
            toDramaDetails(episodeId, itemPosition);
        });
        holder.selectEpisode.setOnClickListener(view -> {
            toDramaDetails(episodeId, itemPosition);
        });
        holder.videoParentRl.setOnClickListener(view -> {
            // The player is read at tap time, so the tap acts on whichever player onHolder
            // attached last.
            Player exoPlayer = holder.playerView.getPlayer();
            // A playing video pauses and shows the pause icon; otherwise it resumes and hides the
            // icon.
            if (exoPlayer.isPlaying()) {
                exoPlayer.pause();
                holder.pausePlayIv.setVisibility(View.VISIBLE);
            } else {
                exoPlayer.play();
                holder.pausePlayIv.setVisibility(View.GONE);
            }
        });
        holder.collectIv.setOnClickListener(view -> {
            // Swaps the icon and the favourite state, which every row of the drama then shows
            if (drama.is_fav()) {
                holder.collectIv.setImageResource(R.mipmap.drama_collect_icon);
            } else {
                holder.collectIv.setImageResource(R.mipmap.drama_collected_icon);
            }
            drama.set_fav(!drama.is_fav());
        });
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; progress counts seconds, so a progress of 30 seeks
                // to 30000 ms.
                if (fromUser) {
                    Player exoPlayer = holder.playerView.getPlayer();
                    Objects.requireNonNull(exoPlayer).seekTo(progress * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void toDramaDetails(long episodeId, int itemPosition) {
        Intent intent = new Intent(activity, DramaDetailsActivity.class);
        // The whole drama travels as a JSON string under "drama", together with the tapped
        // episode's id and list position.
        intent.putExtra("drama", JSON.toJSONString(drama));
        intent.putExtra("episodeId", episodeId);
        intent.putExtra("itemPosition", itemPosition);
        // Request code 1 identifies this launch in the result callback; afterwards the host's
        // isPlaying flag is set, and the cast throws ClassCastException for any host other than
        // DramaPlayActivity.
        activity.startActivityForResult(intent, 1);
        ((DramaPlayActivity) activity).isPlaying = true;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.drama_play_list_item, true));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder holder, DramaEpisode dramaEpisode, int position) {
        // The icon's layout params are changed in place rather than replaced.
        ViewGroup.LayoutParams params = holder.pausePlayIv.getLayoutParams();
        ScreenSizeUtils instance = ScreenSizeUtils.getInstance(activity);
        // Width and height are 7% of each screen dimension taken separately, so the icon is not
        // square: a 400 dp wide screen gives 28 dp, set in pixels.
        int width = ImageUtil.dp2px(activity, (float) (instance.getScreenWidthDP() * 0.07));
        int height = ImageUtil.dp2px(activity, (float) (instance.getScreenHeightDP() * 0.07));
        params.width = width;
        params.height = height;

        // A recycled row shows this drama's favourite state, not the one it showed before.
        if (drama.is_fav()) {
            holder.collectIv.setImageResource(R.mipmap.drama_collected_icon);
        } else {
            holder.collectIv.setImageResource(R.mipmap.drama_collect_icon);
        }
        // The like count shows the drama's favors value, and the share count is always "0".
        holder.likeTotalTv.setText(String.valueOf(drama.getFavors()));
        holder.transmitTotalTv.setText("0");
        MyGlide.GlideImageNoSize(activity, drama.getCover(), holder.coverIv);
        holder.dramaNameTv.setText(drama.getName());
        StringBuilder stringBuilder = new StringBuilder();
        // Each tag becomes a span in its own colour followed by two non-breaking spaces, then a
        // light "全N集" span gives the episode count. For example, two tags and 20 episodes render
        // two coloured labels and then 全20集.
        for (BaseTag tag : drama.getTag()) {
            stringBuilder.append("<font color='").append(tag.getColor()).append("'>").append(tag.getTab()).append("</font>").append("&nbsp;&nbsp;");
        }
        stringBuilder.append("<font color='").append("#FBF8F8'").append(">").append("全").append(drama.getDrama_list().size()).append("集").append("</font>");
        holder.tagTv.setText(Html.fromHtml(stringBuilder.toString()));
        holder.episodeNameTv.setText(dramaEpisode.getTitle());
        // Stock playback controls are hidden; the row's tap area and seek bar drive the player
        // instead.
        holder.playerView.setUseController(false);
        // Each bind attaches a new player, and the tap and seek handlers use whichever player is
        // attached at the time. The player of the episode this row showed before is released.
        if (holder.playerView.getPlayer() != null) {
            holder.playerView.getPlayer().release();
        }
        holder.playerView.setPlayer(new SimpleExoPlayer.Builder(activity).build());
        // Play count is shown followed by 次播放, so 1200 displays as 1200次播放.
        holder.playTotalTv.setText(dramaEpisode.getPlay_num() + "次播放");
        // Listeners are wired after the new player is attached, so they read this bind's episode
        // id, position and player.
        initListener(holder, dramaEpisode.getId(), position);
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.video_parent_rl)
        RelativeLayout videoParentRl;

        @BindView(R.id.pause_play_iv)
        ImageView pausePlayIv;

        @BindView(R.id.drama_player_view)
        PlayerView playerView;

        @BindView(R.id.drama_item_cover_iv)
        ImageView coverIv;

        @BindView(R.id.drama_item_drama_name_tv)
        TextView dramaNameTv;

        @BindView(R.id.drama_item_tag_tv)
        TextView tagTv;

        @BindView(R.id.drama_item_episode_name_tv)
        TextView episodeNameTv;

        @BindView(R.id.drama_select_episode)
        Button selectEpisode;

        @BindView(R.id.drama_seek_bar)
        SeekBar seekBar;

        @BindView(R.id.drama_item_play_total_tv)
        TextView playTotalTv;

        @BindView(R.id.drama_item_collect_iv)
        ImageView collectIv;

        @BindView(R.id.drama_item_like_total_tv)
        TextView likeTotalTv;

        @BindView(R.id.drama_item_transmit_total_tv)
        TextView transmitTotalTv;

        @BindView(R.id.drama_episode_info_layout_line01)
        LinearLayout infoLayout01;

        @BindView(R.id.drama_episode_info_layout_line02)
        LinearLayout infoLayout02;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Loads a drama by the "drama_id" extra from "/drama/info", then shows its episodes in a list
 * backed by DramaPlayListAdapter. For a logged-in user, it scrolls to the episode index saved for
 * that drama and user. Within this class, the public playerView is only read. onPause records
 * whether it was playing and pauses it, and onResume scrolls to episodePosition and resumes only
 * if it had been playing. onDestroy saves "episode_position" under a key built from the drama id
 * and user id, then stops and releases the player.
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.tool.StringUtils;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.model.Drama;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.DramaPlayListAdapter;
import com.ixvatia.mhpz.ui.view.screcyclerview.VedioLinerLayoutManager;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.SystemUtil;
import com.ixvatia.mhpz.utils.UserUtils;

@SuppressLint("NonConstantResourceId")
public class DramaPlayActivity extends BaseActivity {
    private long dramaId;
    private DramaPlayListAdapter dramaPlayListAdapter;
    /**
     * Starts at 0 and is replaced by the "episodePosition" result from an activity started from
     * here. onResume scrolls to it each time the screen returns.
     */
    public int episodePosition;
    public boolean isPlaying;
    public PlayerView playerView;

    @BindView(R.id.drama_play_list_rv)
    public RecyclerView playListRv;
    @BindView(R.id.drama_toolbar_title)
    public TextView toolbarTitle;


    @Override
    public int initContentView() {
        this.isImmersive = true;
        this.isTranslucent = true;
        dramaId = intent.getLongExtra("drama_id", 0);
        return R.layout.activity_drama_play;
    }

    @Override
    public void initData() {
        // With no drama id, the request is never sent and the list stays empty.
        if (dramaId != 0) {
            params = new ReaderParams(this);
            params.putExtraParams("drama_id", dramaId);
            HttpUtils.getInstance().sendRequestRequestParams(this, "/drama/info", params.generateParamsJson(), requestCallback);
        }
    }

    @Override
    public void initInfo(String info) {
        if (StringUtils.isBlank(info)) {
            return;
        }
        JSONObject data = JSON.parseObject(info);
        Drama drama = JSON.parseObject(data.getString("audio"), Drama.class);
        // The adapter needs at least one episode, so an empty or missing list leaves the screen
        // without an adapter.
        if (drama == null || drama.getDrama_list() == null || drama.getDrama_list().size() < 1) {
            return;
        }

        dramaPlayListAdapter = new DramaPlayListAdapter(this, drama);
        playListRv.setLayoutManager(new VedioLinerLayoutManager(this));
        playListRv.setAdapter(dramaPlayListAdapter);
        if (UserUtils.isLogin(this)) {
            // Saved as "episodePosition_playbackPosition"
            String position = ShareUitls.getUserString(this, dramaId + UserUtils.getUID(this), "");
            if (!StringUtils.isEmpty(position)) {
                // The scroll is deferred to a later main-thread message. Only the part before "_"
                // is used: "3_125000" scrolls to item 3.
                new Handler().post(() -> {
                    playListRv.scrollToPosition(Integer.parseInt(position.split("_")[0]));
                });
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data intent is null when the other activity finished without setting a result, so
        // episodePosition is kept.
        if (data != null) {
            episodePosition = data.getIntExtra("episodePosition", 0);
        }
    }

    @OnClick({R.id.drama_toolbar_back_iv, R.id.drama_toolbar_more_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drama_toolbar_back_iv:
                finish();
                break;
            case R.id.drama_toolbar_more_ll:
                new AlertDialog.Builder(this)
                        .setMessage("弹出更多")
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (playerView != null && playerView.getPlayer() != null) {
            if (!StringUtils.isEmpty(UserUtils.getUID(this))) {
                // The saved value joins the episode index and the player position in milliseconds.
                // For example, episode 3 at 125000 ms is saved as "3_125000". It is written only
                // when a user id exists.
                ShareUitls.putUserString(this, dramaId + UserUtils.getUID(this), episodePosition + "_" + playerView.getPlayer().getCurrentPosition());
            }
            // The player is stopped and released before super.onDestroy, while playerView is still
            // valid.
            playerView.getPlayer().stop();
            playerView.getPlayer().release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            // Remembers whether playback was running so onResume restarts it only in that case.
            isPlaying = playerView.getPlayer().isPlaying();
            playerView.getPlayer().pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list returns to the last reported
        // episode.
        if (episodePosition >= 0) {
            playListRv.scrollToPosition(episodePosition);
        }
        if (playerView != null && isPlaying) {
            playerView.getPlayer().play();
        }
    }

    @Override
    public void onThemeChanged() {
        setTheme(SystemUtil.getTheme(this));
        applyTheme(this);
    }
}

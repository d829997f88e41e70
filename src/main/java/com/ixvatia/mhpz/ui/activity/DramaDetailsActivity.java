/*
 * Shows one drama's detail page: cover, name, counts, coloured tags, a collapsible description and
 * a horizontal episode list. The data comes from a Drama object passed as JSON in the launching
 * intent. initContentView reads the intent extras, and initView fills the views from drama only
 * when that object parsed. initInfo parses a response but changes nothing on screen. The back and
 * resume views both finish with RESULT_OK and return the received itemPosition as
 * "episodePosition".
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.tool.StringUtils;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.model.BaseTag;
import com.ixvatia.mhpz.model.Drama;
import com.ixvatia.mhpz.ui.adapter.DramaEpisodeListAdapter;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyGlide;
import com.ixvatia.mhpz.ui.view.AutoTextView;
import com.ixvatia.mhpz.utils.ScreenSizeUtils;
import com.ixvatia.mhpz.utils.SystemUtil;

/**
 * @deprecated 废弃
 */
@Deprecated
@SuppressLint("NonConstantResourceId")
public class DramaDetailsActivity extends BaseActivity {
    /**
     * Null when the "drama" extra is absent; initView then leaves every view at its layout
     * default.
     */
    private Drama drama;
    /**
     * Defaults to 0 when the extra is missing, and is handed unchanged to the episode adapter.
     */
    private long episodeId;

    @BindView(R.id.drama_details_toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.drama_details_scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.drama_details_cover_iv)
    public ImageView coverIv;
    @BindView(R.id.drama_details_name_tv)
    public TextView nameTv;
    @BindView(R.id.drama_details_info_tv)
    public TextView infoTv;
    @BindView(R.id.drama_details_tags_tv)
    public TextView tagsTv;
    @BindView(R.id.drama_details_desc_tv)
    public AutoTextView descTv;
    @BindView(R.id.drama_details_desc_open)
    TextView descOpen;
    @BindView(R.id.drama_details_desc_close)
    TextView descClose;
    @BindView(R.id.drama_details_total_episode_tv)
    public TextView totalEpisodeTv;
    @BindView(R.id.drama_details_episode_list_rv)
    RecyclerView episodeListRv;
    private DramaEpisodeListAdapter dramaEpisodeListAdapter;
    @BindView(R.id.drama_details_guess_you_like_list_rv)
    RecyclerView guessYouLikeListRv;
    private DramaEpisodeListAdapter guessYouLikeAdapter;
    /**
     * Not used on this screen; it is only echoed back to the caller as "episodePosition" when the
     * page is left.
     */
    private int itemPosition;

    @Override
    public int initContentView() {
        // Both flags are set here, before the layout id is returned, alongside the intent extras
        // that the later setup reads.
        this.isImmersive = true;
        this.isTranslucent = true;
        drama = JSON.parseObject(intent.getStringExtra("drama"), Drama.class);
        episodeId = intent.getLongExtra("episodeId", 0);
        itemPosition = intent.getIntExtra("itemPosition", 0);
        return R.layout.activity_drama_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String info) {
        if (StringUtils.isBlank(info)) {
            return;
        }
        // The response is expected to carry the drama JSON under the "audio" key, not at the top
        // level.
        JSONObject data = JSON.parseObject(info);
        Drama responseDrama = JSON.parseObject(data.getString("audio"), Drama.class);
        if (responseDrama == null || responseDrama.getDrama_list() == null || responseDrama.getDrama_list().size() < 1) {
            return;
        }
    }

    @Override
    public void initView() {
        if (drama != null) {
            ViewGroup.LayoutParams params = coverIv.getLayoutParams();
            // The cover takes a third of the screen width minus 120dp, with a 3:4 width-to-height
            // ratio. For example, a 1080px screen at density 3 gives (1080 - 360) / 3 = 240px wide
            // and 240 * 4 / 3 = 320px high. The multiplication comes before the division so no
            // precision is lost.
            params.width = (ScreenSizeUtils.getInstance(context).getScreenWidth() - ImageUtil.dp2px(context, 120.0F)) / 3;
            params.height = params.width * 4 / 3;
            coverIv.setLayoutParams(params);
            MyGlide.GlideImageNoSize(context, drama.getCover(), coverIv);
            nameTv.setText(drama.getName());
            infoTv.setText(String.format("全%s集 · %s次播放", drama.getTotal_chapters(), drama.getTotal_views()));
            StringBuilder tagString = new StringBuilder();
            // Each tag becomes a font element coloured with its own colour string, followed by two
            // non-breaking spaces. Html.fromHtml then renders the concatenated markup as one
            // styled text.
            for (BaseTag tag : drama.getTag()) {
                tagString.append("<font color='").append(tag.getColor()).append("'>").append(tag.getTab()).append("</font>&nbsp;&nbsp;");
            }
            tagsTv.setText(Html.fromHtml(tagString.toString()));
            // In the collapsed form, the expand control is shown only when the callback reports
            // isOpen; otherwise both controls keep their layout visibility.
            descTv.setAutoText(drama.getDescription(), 2, 3, (isOpen, isCanOpen) -> {
                if (isOpen) {
                    descOpen.setVisibility(View.VISIBLE);
                    descClose.setVisibility(View.GONE);
                }
            });
            totalEpisodeTv.setText(String.format("%s集全", drama.getTotal_chapters()));
            // The adapter receives the drama's episode list and the incoming episodeId.
            dramaEpisodeListAdapter = new DramaEpisodeListAdapter(context, drama.getDrama_list(), episodeId);
            episodeListRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            episodeListRv.setAdapter(dramaEpisodeListAdapter);

            // The toolbar title appears only while scrolling down past 60px and clears only while
            // scrolling up below 60px. For example, going down to 61 shows it, moving up from 80
            // to 70 keeps it, and reaching 59 on the way up clears it.
            scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY > oldScrollY && scrollY > 60) {
                    toolbarTitle.setText(drama.getName());
                } else if (scrollY < oldScrollY && scrollY < 60) {
                    toolbarTitle.setText(null);
                }
            });
        }
    }

    @OnClick({R.id.drama_details_back_iv, R.id.drama_details_resume_play_ll, R.id.drama_details_more_iv, R.id.drama_details_collect_iv, R.id.drama_details_desc_open, R.id.drama_details_desc_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drama_details_back_iv:
            // Both views return the same result; the caller reads "episodePosition" from it.
            case R.id.drama_details_resume_play_ll://点击返回、
                context.setResult(RESULT_OK, new Intent().putExtra("episodePosition", itemPosition));
                context.finish();
                break;
            case R.id.drama_details_collect_iv:
                ImageView collect = (ImageView) view;
                // The icon depends on is_fav at the time of the tap, which then flips, so a second
                // tap swaps it back.
                if (drama.is_fav()) {
                    collect.setImageResource(R.mipmap.drama_collect_icon);
                } else {
                    collect.setImageResource(R.mipmap.drama_collected_icon);
                }
                drama.set_fav(!drama.is_fav());
                break;
            case R.id.drama_details_more_iv:
                // Shows a dialog with a fixed message only.
                new AlertDialog.Builder(context)
                        .setMessage("弹出更多")
                        .show();
                break;
            case R.id.drama_details_desc_open:
                // The overload without the two numbers is used for the expanded text. Its callback
                // is empty, so the control visibility set just below is final.
                descTv.setAutoText(drama.getDescription(), (isOpen, isCanOpen) -> {

                });
                descOpen.setVisibility(View.GONE);
                descClose.setVisibility(View.VISIBLE);
                break;
            case R.id.drama_details_desc_close:
                // Restores the collapsed form with the same 2 and 3 arguments as initView, but
                // with an empty callback, so the visibility is switched back here by hand.
                descTv.setAutoText(drama.getDescription(), 2, 3, (isOpen, isCanOpen) -> {

                });
                descOpen.setVisibility(View.VISIBLE);
                descClose.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onThemeChanged() {
        // The theme is set on the activity first, because applyTheme works from the theme
        // currently in effect.
        context.setTheme(SystemUtil.getTheme(context));
        applyTheme(context);
    }
}

/*
 * Shows the reader's selected text as five differently styled cards in a pager, with a row of
 * share targets below them. Picking a target renders the card on the current page to a bitmap and
 * passes it to an Umeng ShareAction, and the activity then closes. initView reads selectText and
 * builds the option adapter, and initData later builds the fragments from that text, so initView
 * has to run first. The page listener keeps Position in step with the pager so that the right
 * fragment is captured. When a share succeeds in pay builds, a reward request follows and a
 * RefreshMine event is posted.
 */
package com.ixvatia.mhpz.ui.read.readertextselect;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.constant.Constant;
import com.ixvatia.mhpz.eventbus.RefreshMine;
import com.ixvatia.mhpz.model.BannerBottomItem;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.MyFragmentPagerAdapter;
import com.ixvatia.mhpz.ui.adapter.ShareOptionAdapter;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyShape;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.ui.utils.StatusBarUtil;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.MyShare;
import com.ixvatia.mhpz.utils.ScreenSizeUtils;
import com.ixvatia.mhpz.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class SelectTextShareActivity extends BaseActivity {
    @BindView(R.id.dialog_share_layout)
    LinearLayout linearLayout;
    @BindView(R.id.dialog_share_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_selsecttext_share_read_viewpage)
    ViewPager viewPager;


    private int mWidth;
    private String selectText;
    /**
     * Defaults to 0, which matches the first page shown before any swipe.
     */
    private int Position; //当前选中的分享位置
    private List<BannerBottomItem> bannerBottomItems;
    private ShareOptionAdapter shareOptionAdapter;
    private List<Fragment> selectTextShareFragments;
    private UMImage umImage;  //当前选中的bitmap


    @Override
    public int initContentView() {
        useDefaultLayout = false;
        return R.layout.activity_selsecttext_share_read;
    }

    @Override
    public void errorInfo(String errorInfo) {
    }

    @Override
    public void initInfo(String info) {

    }

    /**
     * Share results can arrive after this activity has already called finish, so the toasts go to
     * the activity the application reports rather than to this one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // In pay builds the reward request's own tip replaces the plain success toast.
            if (Constant.USE_PAY) {
                ShareCompleteToSendHttp();
            } else {
                MyToast.ToastSuccess(BWNApplication.applicationContext.getActivity(), LanguageUtil.getString(activity, R.string.share_success));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyToast.ToastError(BWNApplication.applicationContext.getActivity(), LanguageUtil.getString(activity, R.string.share_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MyToast.ToastError(BWNApplication.applicationContext.getActivity(), LanguageUtil.getString(activity, R.string.share_cancel));
        }
    };


    //-----------------------------分享后的奖励流程-----------------------------
    private void ShareCompleteToSendHttp() {
        // Posts the base reader params to /user/share-reward. Error responses are ignored. A reply
        // without "tip", or one that is not valid JSON, throws inside the try, so neither the
        // toast nor the RefreshMine(3) event happens.
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance()
                .sendRequestRequestParams(activity, "/user/share-reward", params.generateParamsJson(),
                        new HttpUtils.ResponseListener() {
                            @Override
                            public void onErrorResponse(String info) {

                            }

                            @Override
                            public void onResponse(String info) {
                                try {
                                    String tip = new JSONObject(info).getString("tip");
                                    EventBus.getDefault().post(new RefreshMine(3));
                                    MyToast.ToastSuccess(activity, tip);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
    }

    @Override
    public void initData() {
        //初始化分享数据
        long bookId = intent.getLongExtra("book_id", 0);
        long chapterId = intent.getLongExtra("chapter_id", 0);
        selectTextShareFragments = new ArrayList<>();
        // Builds five fragments, i = 0..4, which match the five style cases in
        // SelectTextShareFragment.initView. Every fragment gets the same text and ids.
        for (int i = 0; i <= 4; i++) {
            SelectTextShareFragment selectTextShareFragment = new SelectTextShareFragment(i, selectText, bookId, chapterId);
            selectTextShareFragments.add(selectTextShareFragment);
        }
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), selectTextShareFragments);
        viewPager.setAdapter(myAdapter);
        // Runs after initView has created shareOptionAdapter, which it fills and sizes.
        initShareUi();
        initViewPagerLisiten();
    }


    @Override
    public void onThemeChanged() {
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置透明状态栏
        StatusBarUtil.setFullScreen(activity, 0);
        // Read here because initData passes it to every fragment.
        selectText = intent.getStringExtra("selectText");
        mWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        bannerBottomItems = new ArrayList<>();
        // Only the top two corners are rounded, with an 8 radius, on a white fill.
        linearLayout.setBackground(MyShape.setMyShapeRadiusWithBg(activity, 8, 8, 0, 0, Color.WHITE));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayout.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        shareOptionAdapter = new ShareOptionAdapter(bannerBottomItems, activity);
        recyclerView.setAdapter(shareOptionAdapter);
        shareOptionAdapter.setOnShareOptionListener(new ShareOptionAdapter.OnShareOptionListener() {
            @Override
            public void onClick(String item) {
                // Nothing is captured or shared unless MyShare.isEnableShare allows it.
                if (MyShare.isEnableShare(activity)) {
                    // Position picks the page the user is looking at, so the shared image is the
                    // visible style.
                    SelectTextShareFragment selectTextShareFragment = (SelectTextShareFragment) selectTextShareFragments.get(Position);
                    // The bitmap is produced off the UI thread and delivered back on it. If the
                    // capture returns null, this callback never runs and nothing is shared.
                    selectTextShareFragment.getShareImage(new GetShareImage() {
                        @Override
                        public void getShareImage(Bitmap bitmap) {
                            MyShare.IS_SHARE = true;
                            ShareAction shareAction = new ShareAction(activity).setCallback(umShareListener);
                            // Only the two WeChat keys added in addWeCate set a platform. Any
                            // other key leaves the action without one.
                            switch (item) {
                                case "weChat":
                                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                                    break;
                                case "weChat_friend":
                                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                            }
                            umImage = new UMImage(activity, bitmap);
                            shareAction.withMedia(umImage).share();
                            // Closes right after the share is launched, so the result reaches
                            // umShareListener once this screen is gone.
                            finish();
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.dialog_share_close)
    public void onClickOption(View view) {
        finish();
    }

    /**
     * Every close path, both the close button and the finish after sharing, uses the slide-down
     * exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_top_bottom_close);
    }

    private void addWeCate() {
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.share_wecate), R.mipmap.share_wecate, "weChat"));
        bannerBottomItems.add(new BannerBottomItem(LanguageUtil.getString(activity, R.string.share_wecate_friend), R.mipmap.share_wecate_friend, "weChat_friend"));
    }

    //初始化分享选项布局
    private void initShareUi() {
        // Clearing first lets a repeat call rebuild the list without duplicate entries.
        if (!bannerBottomItems.isEmpty()) {
            bannerBottomItems.clear();
        }
        // The WeChat options are added only when the WeChat package is installed and the app
        // configuration enables WeChat.
        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm") && Constant.isUseWeChat(activity))
            addWeCate();
        // With no options the width is left alone, and the adapter is only refreshed, showing an
        // empty row.
        if (!bannerBottomItems.isEmpty()) {
            int width = 0;
            // With more than four options each item is 10/47 of the screen width, so about 4.7
            // items fit and the row scrolls. For example, 1080px gives 10800 / 47 = 229px per
            // item.
            if (bannerBottomItems.size() > 4) {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                width = (mWidth * 10) / 47;
            } else {
                // With four or fewer options the row gets 10dp side margins, and the items split
                // the remaining width evenly. If 20dp is 60px on a 1080px screen, two items get
                // (1080 - 60) / 2 = 510px each.
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                width = ImageUtil.dp2px(activity, 10);
                layoutParams.leftMargin = width;
                layoutParams.rightMargin = width;
                recyclerView.setLayoutParams(layoutParams);
                width = (mWidth - ImageUtil.dp2px(activity, 20)) / bannerBottomItems.size();
            }
            shareOptionAdapter.setWidth(width);
        }
        shareOptionAdapter.notifyDataSetChanged();

    }

    //初始化分享位置
    private void initViewPagerLisiten() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected index matters here, because it chooses which fragment
                // getShareImage is called on.
                Position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}

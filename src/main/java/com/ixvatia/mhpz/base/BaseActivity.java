package com.ixvatia.mhpz.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;
import com.ixvatia.mhpz.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: {@link #initContentView()} sets the flags and names the layout, then the views are
 * bound and {@link #initView()} and {@link #initData()} run. Answers to requests sent with
 * {@link #requestCallback} go to {@link #initInfo(String)} / {@link #errorInfo(String)}. With
 * useTopBar the layout sits below the shared top bar (back button, title from titleResId).
 * A screen with @Subscribe methods is registered on EventBus while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** This screen, under both names the screens use. */
    public FragmentActivity activity, context;
    public Intent intent;
    public Gson gson = HttpUtils.getGson();
    public ReaderParams params;
    public boolean useTopBar, useTitle, isImmersive, isTranslucent;
    public boolean useDefaultLayout = true;
    public int titleResId, pageNum = 1;
    public long lastClickTime;
    public View topBarLayout;
    public TextView titleText;
    /** Feed / express ads shown on this screen (TTFeedAd, TTNativeExpressAd), kept while it lives. */
    public final List<Object> ttFeedAds = new ArrayList<>(), ttNativeExpressAds = new ArrayList<>();
    public HttpUtils.ResponseListener requestCallback = new HttpUtils.ResponseListener() {
        @Override
        public void onResponse(String response) {
            initInfo(response);
        }

        @Override
        public void onErrorResponse(String msg) {
            errorInfo(msg);
        }
    };
    private Unbinder unbinder;
    private boolean darkMode, onEventBus;

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    public void errorInfo(String msg) {
    }

    /**
     * Joins the list's refresh (where pull to refresh is on) and load-more to pageNum and initData,
     * as BaseFragment.initSCRecyclerView does for pages.
     */
    public void initSCRecyclerView(SCRecyclerView recyclerView) {
        recyclerView.setLoadingListener(new SCRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                initData();
            }
        });
    }

    /** Re-colours the screen after the app switched between light and dark. */
    public void onThemeChanged() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = context = this;
        intent = getIntent();
        int layoutId = initContentView();
        if (useTopBar) {
            setContentView(R.layout.activity_base_top_bar);
            getLayoutInflater().inflate(layoutId, (ViewGroup) findViewById(R.id.base_content_layout), true);
            topBarLayout = findViewById(R.id.public_sns_topbar_layout);
            titleText = findViewById(R.id.public_sns_topbar_title);
            findViewById(R.id.public_sns_topbar_back_img).setOnClickListener(v -> finish());
            if (useTitle && titleResId != 0) {
                titleText.setText(titleResId);
            }
        } else {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        darkMode = SystemUtil.isAppDarkMode(this);
        if (useDefaultLayout) {
            applyTheme(this);
        }
        try {
            EventBus.getDefault().register(this);
            onEventBus = true;
        } catch (EventBusException noSubscriberMethods) {
            onEventBus = false;
        }
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (darkMode != SystemUtil.isAppDarkMode(this)) {
            darkMode = !darkMode;
            onThemeChanged();
        }
    }

    @Override
    protected void onDestroy() {
        if (onEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** Status bar in the screen's colour, with icons readable on it. */
    public void updateStatusBar(Activity activity) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColorInt(ColorsUtil.getAppBgWhiteOrBlackColor(activity))
                .statusBarDarkFont(!SystemUtil.isAppDarkMode(activity))
                .init();
    }

    /**
     * Applies the current theme's colours to the window, the bars and the top bar. An immersive
     * screen draws under a transparent status bar (isTranslucent: the navigation bar too).
     */
    public void applyTheme(Activity activity) {
        activity.getWindow().getDecorView().setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        if (isImmersive) {
            ImmersionBar bar = ImmersionBar.with(activity).transparentStatusBar()
                    .statusBarDarkFont(!SystemUtil.isAppDarkMode(activity));
            if (isTranslucent) {
                bar.transparentNavigationBar();
            }
            bar.init();
        } else {
            updateStatusBar(activity);
        }
        if (topBarLayout != null) {
            topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
            titleText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }
}

package com.ixvatia.mhpz.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.ui.fragment.MineFragment;
import com.ixvatia.mhpz.ui.fragment.Public_main_fragment;
import com.ixvatia.mhpz.ui.fragment.WelfareCenterFragment;
import com.ixvatia.mhpz.ui.push.PushBeanManager;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.MainFragmentTabUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: five bottom tabs over a pager (store, classify, shelf, mine, welfare). It takes
 * configuration changes itself (manifest): a theme change recolours its tab pages.
 */
public class MainActivity extends AppCompatActivity {

    private MainFragmentTabUtils mainFragmentTabUtils;
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BWNApplication application = BWNApplication.applicationContext;
        application.setMainActivityStartUp(true);
        mainFragmentTabUtils = new MainFragmentTabUtils(this, pages,
                findViewById(R.id.activity_main_ViewPager), findViewById(R.id.activity_main_RadioGroup));
        // The SDKs that wait for the main screen (speech, audio, push, one-click login).
        application.subInitSdk();
        application.initJiGuang();
        PushBeanManager.getInstance().openPushActivity(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mainFragmentTabUtils.onRestart();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onThemeChanged();
    }

    /** Recolours the tab bar and hands the theme to the tab pages that are shown. */
    public void onThemeChanged() {
        findViewById(R.id.activity_main_RadioGroup).setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(this));
        for (Fragment page : pages) {
            if (page.getView() == null) {
                continue;
            }
            if (page instanceof Public_main_fragment) {
                ((Public_main_fragment) page).onThemeChanged();
            } else if (page instanceof MineFragment) {
                ((MineFragment) page).onThemeChanged();
            } else if (page instanceof WelfareCenterFragment) {
                ((WelfareCenterFragment) page).onThemeChanged();
            }
        }
    }
}

package com.ixvatia.mhpz.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.ui.push.PushBeanManager;
import com.ixvatia.mhpz.ui.utils.MainFragmentTabUtils;

import java.util.ArrayList;

/**
 * 主界面: five bottom tabs over a pager (store, classify, shelf, mine, welfare).
 */
public class MainActivity extends FragmentActivity {

    private MainFragmentTabUtils mainFragmentTabUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BWNApplication application = BWNApplication.applicationContext;
        application.setMainActivityStartUp(true);
        mainFragmentTabUtils = new MainFragmentTabUtils(this, new ArrayList<>(),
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
}

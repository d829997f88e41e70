/*
 * Lets the user choose the app's night mode. show() mirrors the stored mode in the switch, the
 * manual rows and the two check marks. The switch and darkClick both go through setMode, which
 * stores the mode, applies it with SystemUtil.initDarkMode, calls show() again, and recolours the
 * screen only when the effective dark state has changed. modeName gives other screens the label of
 * the current choice.
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.suke.widget.SwitchButton;
import com.tencent.mmkv.MMKV;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.StatusBarUtil;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.SystemUtil;

import java.util.List;

/**
 * Dark mode: follow the system, or (switch off) ordinary or dark. The choice is the AppCompat
 * night mode kept under "dark_mode", which SystemUtil.initDarkMode applies; this screen then
 * recolours at once and the screens below it on their next resume.
 */
@SuppressLint("NonConstantResourceId")
public class DarkModeActivity extends BaseActivity {

    LinearLayout layout;
    ImageView backImg;
    SwitchButton systemBtn;
    LinearLayout manualLayout;
    View line;
    List<RelativeLayout> relativeLayouts;
    List<TextView> textViews;
    List<ImageView> changeModeImage;

    /** The name of the current choice, as the settings row shows it. */
    public static String modeName(Context context) {
        // Any mode other than YES or NO, including follow-system, gets the system label.
        int mode = SystemUtil.getDarkMode();
        return LanguageUtil.getString(context, mode == AppCompatDelegate.MODE_NIGHT_YES ? R.string.layout_dark_mode_dark
                : mode == AppCompatDelegate.MODE_NIGHT_NO ? R.string.layout_dark_mode_ordinary : R.string.layout_dark_mode_system);
    }

    @Override
    public int initContentView() {
        useTopBar = true;
        useTitle = true;
        titleResId = R.string.layout_settings_dark_mode;
        return R.layout.activity_dark_mode;
    }

    @Override
    public void initView() {
        show();
        // Turning the switch off keeps the current look: a dark app stores YES and a light one
        // stores NO, so leaving follow-system changes nothing on screen at that moment.
        systemBtn.setOnCheckedChangeListener((view, isChecked) -> setMode(isChecked ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                : SystemUtil.isAppDarkMode(activity) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO));
    }

    private void show() {
        int mode = SystemUtil.getDarkMode();
        systemBtn.setChecked(mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // The manual rows are hidden while the app follows the system.
        manualLayout.setVisibility(mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM ? View.GONE : View.VISIBLE);
        // Image 0 is the ordinary check and image 1 the dark check. Under follow-system both are
        // INVISIBLE, so they keep their space.
        changeModeImage.get(0).setVisibility(mode == AppCompatDelegate.MODE_NIGHT_NO ? View.VISIBLE : View.INVISIBLE);
        changeModeImage.get(1).setVisibility(mode == AppCompatDelegate.MODE_NIGHT_YES ? View.VISIBLE : View.INVISIBLE);
    }

    private void setMode(int mode) {
        // The dark state is read before the new mode is stored so it can be compared afterwards.
        boolean dark = SystemUtil.isAppDarkMode(activity);
        // The mode is stored before initDarkMode, which applies the mode kept under "dark_mode".
        MMKV.defaultMMKV().encode("dark_mode", mode);
        SystemUtil.initDarkMode();
        show();
        // The screen recolours only when the look actually flips. A dark app following a dark
        // system that switches to YES needs no recolour.
        if (dark != SystemUtil.isAppDarkMode(activity)) {
            onThemeChanged();
        }
    }

    public void darkClick(View view) {
        // Any view other than the dark row chooses the ordinary mode.
        setMode(view.getId() == R.id.activity_dark_mode_dark_layout ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
        // The theme and the status bar are updated first. Then the layout and divider get the app
        // background colour, the rows the white-or-black background, and the texts and back icon
        // the font colour.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        int bg = ColorsUtil.getAppBgWhiteOrBlackColor(activity), font = ColorsUtil.getFontWhiteOrBlackColor(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        line.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        ColorsUtil.setTintColor(backImg, font);
        for (RelativeLayout row : relativeLayouts) {
            row.setBackgroundColor(bg);
        }
        for (TextView tv : textViews) {
            tv.setTextColor(font);
        }
    }
}

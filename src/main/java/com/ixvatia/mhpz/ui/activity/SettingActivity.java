/*
 * Setting rows either write a preference at once (the auto_buy and personal_recommend switches),
 * toggle app-wide night mode, or, through getEvent, open another screen, a dialog or a system
 * page. onResume refreshes the dark-mode label and the logout row, because both can change on
 * other screens. showCacheSize rebuilds the cache label after clearing. onThemeChanged recolours
 * the rows, texts, icons and dividers in place using ColorsUtil colours.
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.eventbus.RefreshMine;
import com.ixvatia.mhpz.eventbus.RefreshUserInfo;
import com.ixvatia.mhpz.ui.dialog.BottomMenuDialog;
import com.ixvatia.mhpz.ui.read.util.CommonUtil;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.LoginTypeJudge;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.ui.utils.StatusBarUtil;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.SystemUtil;
import com.ixvatia.mhpz.utils.UserUtils;
import com.ixvatia.mhpz.utils.cache.ClearCacheManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * Settings: auto-buy, dark mode, night mode, notifications, account (WeChat bind), backups,
 * clear cache, support, language, personal recommendations and logout.
 */
@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseActivity {

    LinearLayout layout;
    ImageView backImg;
    LinearLayout autoLayout;
    TextView autoTv;
    SwitchButton autoSwitchBtn;
    RelativeLayout darkModeLayout;
    TextView darkModeTv;
    TextView darkModeText;
    ImageView darkModeImg;
    RelativeLayout nightModeLayout;
    TextView nightModeTv;
    SwitchButton nightSwitchBtn;
    LinearLayout notifyLayout;
    TextView notifyTv;
    ImageView notifyImg;
    RelativeLayout accountSafeLayout;
    TextView accountSafeTv;
    ImageView accountSafeImg;
    RelativeLayout backupsLayout;
    TextView backupsTv;
    ImageView backupsImg;
    RelativeLayout clearCacheLayout;
    TextView clearCacheTv;
    ImageView clearCacheImg;
    RelativeLayout supportLayout;
    TextView supportTv;
    ImageView supportImg;
    RelativeLayout languageLayout;
    TextView languageTv;
    ImageView languageImg;
    TextView mActivitySettingsLogout;
    SwitchButton sbRecommend;
    /**
     * Divider views; onThemeChanged paints them with the page background colour.
     */
    List<View> lines;

    @Override
    public int initContentView() {
        useTopBar = true;
        useTitle = true;
        titleResId = R.string.SettingActivity_title;
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        // auto_buy is off by default; each toggle is written straight to preferences.
        autoSwitchBtn.setChecked(ShareUitls.getBoolean(activity, "auto_buy", false));
        autoSwitchBtn.setOnCheckedChangeListener((view, isChecked) -> ShareUitls.putBoolean(activity, "auto_buy", isChecked));
        nightSwitchBtn.setChecked(BWNApplication.applicationContext.isUseNightMode());
        // setUseNightMode takes no argument, so it is called only when the new switch value
        // differs from the application's current state; setting the switch to the value it already
        // has changes nothing.
        nightSwitchBtn.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked != BWNApplication.applicationContext.isUseNightMode()) {
                BWNApplication.applicationContext.setUseNightMode();
            }
        });
        // Personal recommendations are on by default.
        sbRecommend.setChecked(ShareUitls.getBoolean(activity, "personal_recommend", true));
        sbRecommend.setOnCheckedChangeListener((view, isChecked) -> ShareUitls.putBoolean(activity, "personal_recommend", isChecked));
        showCacheSize();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the label and the logout row reflect changes made in
        // DarkModeActivity or on a login screen after returning here.
        darkModeText.setText(DarkModeActivity.modeName(activity));
        mActivitySettingsLogout.setVisibility(UserUtils.isLogin(activity) ? View.VISIBLE : View.GONE);
    }

    private void showCacheSize() {
        // The label is the clear-cache text, two spaces, then the size string from
        // ClearCacheManager.
        clearCacheTv.setText(LanguageUtil.getString(activity, R.string.layout_settings_clear_cache)
                + "  " + ClearCacheManager.getTotalCacheSize(activity));
    }

    /**
     * Shared click handler for the rows; the view id picks the action.
     */
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_settings_dark_mode_layout:
                startActivity(new Intent(activity, DarkModeActivity.class));
                break;
            case R.id.activity_settings_switch_notify_layout:
                // Opens the system notification settings page for this app's package.
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                break;
            case R.id.activity_settings_account_safe_layout:
                // Without a login, the login flow opens in place of the bind screen.
                if (!UserUtils.isLogin(activity)) {
                    new LoginTypeJudge().gotoLogin(activity);
                    break;
                }
                startActivity(new Intent(activity, TripartiteAuthActivity.class).putExtra("isBind", true));
                break;
            case R.id.activity_settings_backups_layout:
                // The shelf and records are kept on the server under the signed-in account.
                if (!UserUtils.isLogin(activity)) {
                    new LoginTypeJudge().gotoLogin(activity);
                } else {
                    MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.SettingActivity_backups_done));
                }
                break;
            case R.id.activity_settings_clear_cache_layout:
                // Clears first and then reads the size again, so the label shows what is left.
                ClearCacheManager.clearAllCache(activity);
                showCacheSize();
                MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.SettingActivity_cache_cleared));
                break;
            case R.id.activity_settings_support_layout:
                // The support text is formatted with the app version and the channel name.
                new AlertDialog.Builder(activity).setTitle(R.string.layout_settings_support)
                        .setMessage(getString(R.string.SettingActivity_support, CommonUtil.getVersion(activity), UserUtils.getChannelName(activity)))
                        .setPositiveButton(android.R.string.ok, null).show();
                break;
            case R.id.activity_settings_language_layout:
                String[] languages = getResources().getStringArray(R.array.SettingActivity_languages);
                new BottomMenuDialog().showBottomMenuDialog(activity, languages, new SCOnItemClickListener() {
                    @Override
                    public void OnItemClickListener(int section, int position, Object obj) {
                        // The position indexes a three-entry list in order (the third entry is
                        // "zh-TW"), so the language array must keep the same order and length; a
                        // fourth entry would throw IndexOutOfBoundsException.
                        LanguageUtil.setLanguage(activity, Arrays.asList("", "zh-CN", "zh-TW").get(position));
                    }

                    @Override
                    public void OnItemLongClickListener(int section, int position, Object obj) {
                    }
                });
                break;
            case R.id.activity_settings_logout:
                // Logout empties the stored token and uid, posts RefreshMine(2) and
                // RefreshUserInfo(true) for any screens listening on the EventBus, then closes.
                ShareUitls.putString(activity, "token", "");
                ShareUitls.putString(activity, "uid", "");
                EventBus.getDefault().post(new RefreshMine(2));
                EventBus.getDefault().post(new RefreshUserInfo(true));
                finish();
                break;
        }
    }

    @Override
    public void onThemeChanged() {
        // Recolours in place instead of recreating the activity: first the theme, then the
        // status-bar fit (off in dark mode), then the colours.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        int bg = ColorsUtil.getAppBgWhiteOrBlackColor(activity), font = ColorsUtil.getFontWhiteOrBlackColor(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        ColorsUtil.setTintColor(backImg, font);
        // mActivitySettingsLogout is both a row and a TextView, so it appears in both loops.
        for (View row : new View[]{autoLayout, darkModeLayout, nightModeLayout, notifyLayout, accountSafeLayout,
                backupsLayout, clearCacheLayout, supportLayout, languageLayout, mActivitySettingsLogout}) {
            row.setBackgroundColor(bg);
        }
        for (TextView tv : new TextView[]{autoTv, darkModeTv, nightModeTv, notifyTv, accountSafeTv, backupsTv,
                clearCacheTv, supportTv, languageTv, mActivitySettingsLogout}) {
            tv.setTextColor(font);
        }
        // Only rows with an arrow icon are listed; the auto and night rows have switches and no
        // icon field.
        for (ImageView img : new ImageView[]{darkModeImg, notifyImg, accountSafeImg, backupsImg, clearCacheImg, supportImg, languageImg}) {
            ColorsUtil.setTintColor(img, font);
        }
        // Dividers take the page background colour, the same one set on layout above.
        for (View line : lines) {
            line.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        }
    }
}

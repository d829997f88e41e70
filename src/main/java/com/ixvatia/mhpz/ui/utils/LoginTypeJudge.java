/*
 * Decides whether the user signs in through the JVerification one-tap auth page or the regular
 * LoginActivity, and builds that auth page. gotoLogin checks the SDK, shows a wait dialog,
 * installs the page layout from getFullScreenPortraitConfig and calls loginAuth. The login result
 * callback, the page-event listener and an 8000 ms delayed task share the instance flags, so
 * whichever reports failure first closes the auth page and opens LoginActivity. The bottom-row
 * icons added by addView act only after the page has reported event 6.
 */
package com.ixvatia.mhpz.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.activity.LoginActivity;
import com.ixvatia.mhpz.ui.activity.TripartiteAuthActivity;
import com.ixvatia.mhpz.ui.dialog.WaitDialogUtils;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds per-attempt flags in instance fields that no method here sets back to false, so each login
 * attempt should use a new instance.
 */
public class LoginTypeJudge {

    /**
     * Set only when the auth page reports event 2. Until then, any other page event is treated as
     * a failed start and triggers the fallback.
     */
    private boolean isJgStart = false;

    /**
     * Set by the first page event of any kind. The 8000 ms timeout reads it to learn whether the
     * auth page ever responded.
     */
    private boolean isOpenJgPage = false;

    /**
     * Last page event code other than 1 or 2. It starts at 0, so the bottom icons refuse clicks
     * until event 6 has been recorded.
     */
    private int resultCode;

    /**
     * Guards the fallback so a second failing callback or the timeout cannot open LoginActivity
     * again once a result has been handled.
     */
    private boolean isLoginResult = false;

    /**
     * Describes the full-screen auth page. It has theme-dependent background and back icon, a
     * title, logo, slogan, masked number and login button placed by fixed Y offsets, three custom
     * views and the privacy terms row. The JVerifyUIConfig it returns is handed to
     * setCustomUIWithConfig before loginAuth.
     */
    @SuppressLint("ShowToast")
    private JVerifyUIConfig getFullScreenPortraitConfig(final Activity activity) {
        final JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

// 通过设置布局资源相关属性，实现自定义布局
        // 状态栏颜色与导航栏一致
        builder.setStatusBarColorWithNav(true);
        // 授权页背景图片
        if (SystemUtil.isAppDarkMode(activity)) {
            // Dark theme pairs a dark background with light status-bar icons (dark mode false) and
            // a white back arrow. The else branch flips all three for the light theme.
            builder.setAuthBGImgPath("icon_def_black_image");
            builder.setStatusBarDarkMode(false);
            builder.setNavReturnImgPath("login_white_back");
        } else {
            builder.setAuthBGImgPath("icon_def_white_image");
            builder.setStatusBarDarkMode(true);
            builder.setNavReturnImgPath("login_black_back");
        }

// 导航栏
        builder.setNavTransparent(true);// 导航栏是否透明
        builder.setNavTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));// 导航栏标题文字颜色
        builder.setNavText(LanguageUtil.getString(activity, R.string.LoginActivity_denglu));// 导航栏标题文字
        builder.setNavTextSize(20);// 导航栏标题文字大小
        // 返回按钮偏移与宽高
        builder.setNavReturnBtnRightOffsetX(20);
        builder.setNavReturnBtnWidth(45);
        builder.setNavReturnBtnHeight(45);

// logo
        // logo Y偏移
        builder.setLogoOffsetY(30);
        builder.setLogoWidth(80); // logo宽度
        builder.setLogoHeight(80); // logo高度
        // logo图片资源名
        builder.setLogoImgPath("appic");

// 标语
        // 标语 Y偏移
        builder.setSloganOffsetY(140);
        builder.setSloganTextSize(13);// 标语文字大小
        builder.setSloganTextColor(ContextCompat.getColor(activity, R.color.gray_b0));// 标语文字颜色

// 手机号码
        // 手机号码 Y偏移
        builder.setNumFieldOffsetY(170);
        builder.setNumberColor(ColorsUtil.getFontWhiteOrBlackColor(activity));// 手机号码文字颜色
        builder.setNumberSize(20);// 手机号码文字大小
        builder.setNumberTextBold(true);// 手机号码文字是否为粗体

// 登录按钮
        builder.setLogBtnTextColor(ContextCompat.getColor(activity, R.color.white));// 登录按钮文字颜色
        builder.setLogBtnText(LanguageUtil.getString(activity, R.string.app_login_now));// 登录按钮文字
        builder.setLogBtnTextBold(true);// 登录按钮文字是否为粗体

        // 登录按钮文字大小
        builder.setLogBtnTextSize(16);
        builder.setLogBtnWidth(300); // 登录按钮宽度
        builder.setLogBtnHeight(50); // 登录按钮高度
        // 登录按钮 Y偏移
        builder.setLogBtnOffsetY(210);


        // 跳转到普通登录页的文字入口
        RelativeLayout.LayoutParams codeLoginParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 280dp top margin pinned to the parent top and centred horizontally puts this text link
        // below the login button, which has Y offset 210 and height 50.
        codeLoginParams.setMargins(0,
                ImageUtil.dp2px(activity, 280), 0, 0);
        codeLoginParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        codeLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView codeLogoTv = new TextView(activity);
        codeLogoTv.setText(LanguageUtil.getString(activity, R.string.LoginActivity_jg_code));
        codeLogoTv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        codeLogoTv.setLayoutParams(codeLoginParams);
        // The click opens LoginActivity over the auth page without dismissing it, passing
        // isFromJG=true so the target can tell it was reached from here.
        builder.addCustomView(codeLogoTv, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(final Context context, View view) {
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                intent.putExtra("isFromJG", true);
                activity.startActivity(intent);
            }
        });
        // 第三方登录分割线
        LinearLayout topLayout = new LinearLayout(activity);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The divider row spans the width minus 40dp on each side. Its 150dp bottom margin keeps
        // it above the icon row, which sits 50dp from the bottom.
        topParams.setMargins(ImageUtil.dp2px(activity, 40), 0,
                ImageUtil.dp2px(activity, 40), ImageUtil.dp2px(activity, 150));
        topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        topParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        topLayout.setLayoutParams(topParams);
        topLayout.setGravity(Gravity.CENTER);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        addTopView(activity, topLayout);
        // The divider and icon containers get empty callbacks; clicks on the icons are handled by
        // their own listeners set in addView.
        builder.addCustomView(topLayout, false, (context, view) -> {
            // 无点击处理
        });
        // 授权页底部额外自定义布局
        LinearLayout bottomLayout = new LinearLayout(activity);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomParams.setMargins(0, 0, 0, ImageUtil.dp2px(activity, 50));
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        bottomLayout.setLayoutParams(bottomParams);
        bottomLayout.setGravity(Gravity.CENTER);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The horizontal row lays children out in call order, so the loginType 2 entry sits left
        // of the loginType 1 entry, each in an 80dp-wide column.
        addView(2, activity, bottomLayout, R.mipmap.share_wecate, LanguageUtil.getString(activity, R.string.LoginActivity_weixin));
        addView(1, activity, bottomLayout, R.mipmap.login_tourist, LanguageUtil.getString(activity, R.string.LoginActivity_tourist));
        builder.addCustomView(bottomLayout, false, (context, view) -> {
            // 无点击处理
        });

// 隐私协议
        // 隐私条款
        builder.setPrivacyTopOffsetY(320); // 隐私条款 Y偏移
        builder.setPrivacyOffsetX(50);
// 自定义隐私条款 AuthPage
        builder.setPrivacyStatusBarColorWithNav(true);
        builder.setPrivacyStatusBarDarkMode(true);
        builder.setPrivacyNavColor(ContextCompat.getColor(activity, R.color.transparent));
        ImageView navBackIv = new ImageView(activity);
        navBackIv.setImageResource(R.mipmap.back_black);
        RelativeLayout.LayoutParams topLeftIcon = new RelativeLayout.LayoutParams(ImageUtil.dp2px(activity, 20), ImageUtil.dp2px(activity, 20));
        topLeftIcon.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        topLeftIcon.setMargins(20,0,0,0);
        navBackIv.setLayoutParams(topLeftIcon);
        builder.setPrivacyNavReturnBtn(navBackIv);
        builder.setPrivacyNavTitleTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));// 协议页面导航栏标题文字颜色
        // 隐私条款的文字颜色
        builder.setAppPrivacyColor(ContextCompat.getColor(activity, R.color.gray_9), Color.parseColor("#1D75BB"));
        builder.setPrivacyCheckboxHidden(false);// 是否隐藏隐私条款的复选框
        builder.setPrivacyCheckboxSize(15);// 勾选框大小
        builder.setCheckedImgPath("book_checked");
        builder.setUncheckedImgPath("cancel_unselected");
// 隐私条款
        List<PrivacyBean> privacyBeans = new ArrayList<>();
        // Each PrivacyBean takes a display name, a link read through ShareUitls under the app_user
        // or app_privacy key with a PublicCallBackSpan constant as the third argument, and a
        // separator string.
        privacyBeans.add(new PrivacyBean(LanguageUtil.getString(activity, R.string.AboutActivity_xieyi), ShareUitls.getString(activity, "app_user", PublicCallBackSpan.USER), "和"));
        privacyBeans.add(new PrivacyBean(LanguageUtil.getString(activity, R.string.AboutActivity_PRIVACY), ShareUitls.getString(activity, "app_privacy", PublicCallBackSpan.PRIVACY), "、"));
        builder.setPrivacyNameAndUrlBeanList(privacyBeans);// 设置隐私条款名称和URL
        builder.setPrivacyNameAndUrlBeanList(privacyBeans);// 设置隐私条款名称和URL
        builder.setPrivacyTextCenterGravity(true);// 隐私条款文字是否居中
        builder.setPrivacyTextSize(12);// 隐私条款文字大小
        // Turns on the SDK's hint toast and passes null as the second argument.
        builder.enableHintToast(true, null);
        builder.setPrivacyCheckboxInCenter(true);// 勾选框是否竖直居中对齐于隐私条款第一行文字

        return builder.build();
    }

    // loginType: 1 游客登录，2 第三方授权登录
    private void addView(final int loginType, final Activity activity, LinearLayout bottomLayout, int img, String title) {
        // Adds one clickable column (a 50dp icon over a 13sp caption) to bottomLayout. loginType 1
        // starts a LoginUtils device-user login, loginType 2 opens TripartiteAuthActivity, and any
        // other value adds a column whose click does nothing.
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ImageUtil.dp2px(activity, 80),
                ViewGroup.LayoutParams.WRAP_CONTENT );
        bottomLayout.addView(linearLayout, lp);
        ImageView loginIv = new ImageView(activity);
        loginIv.setImageResource(img);
        LinearLayout.LayoutParams lpTwo = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT );
        // The icon is square: both sides are set to 50dp after the layout params are created,
        // which overrides the WRAP_CONTENT values.
        lpTwo.width = lpTwo.height = ImageUtil.dp2px(activity,50);
        linearLayout.addView(loginIv, lpTwo);
        loginIv.setOnClickListener(v -> {
            // resultCode is written only by the page-event listener. Unless the latest recorded
            // event is 6, including before any event at all while it is still 0, the click shows a
            // long toast and does nothing else.
            if(resultCode != 6){
                Toast.makeText(activity, LanguageUtil.getString(activity, R.string.LoginActivity_jg_no_agree_authority), Toast.LENGTH_LONG).show();
                return;
            }
            if(loginType == 1){

                // The arguments false, true, null go straight to LoginUtils.deviceUserLogin, whose
                // meaning is defined there.
                LoginUtils loginUtils = new LoginUtils(activity);
                loginUtils.deviceUserLogin(false, true, null);


            }else if(loginType == 2){
                // The extra key here is isFromJg. It differs in case from the isFromJG key used
                // for the text link, so receivers must read the exact spelling.
                activity.startActivity(new Intent(activity, TripartiteAuthActivity.class).putExtra("isFromJg", true));
            }
        });
        TextView tv = new TextView(activity);
        tv.setText(title);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
        tv.setTextSize(13);
        LinearLayout.LayoutParams lpTw = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        lpTw.setMargins(0, 10, 0,0);
        linearLayout.addView(tv, lpTw);
    }

    /**
     * Builds the row of a 100dp × 0.5dp line, the caption with 15dp side margins, and a second
     * line.
     */
    private void addTopView(final Activity activity, LinearLayout topLayout) {
        // Both lines are 100dp wide and 0.5dp high with the app line colour. Their height is set
        // on the params after construction, just like the width.
        View viewOne = new View(activity);
        viewOne.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        LinearLayout.LayoutParams oneLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT );
        oneLp.width = ImageUtil.dp2px(activity, 100);
        oneLp.height = ImageUtil.dp2px(activity, 0.5f);
        topLayout.addView(viewOne, oneLp);
        TextView tv = new TextView(activity);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
        tv.setTextSize(12);
        tv.setText(LanguageUtil.getString(activity, R.string.LoginActivity_third));
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lpThree = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        lpThree.leftMargin = lpThree.rightMargin = ImageUtil.dp2px(activity, 15);
        topLayout.addView(tv, lpThree);
        View viewTwo = new View(activity);
        viewTwo.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        LinearLayout.LayoutParams lpFore = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT );
        lpFore.width = ImageUtil.dp2px(activity, 100);
        lpFore.height = ImageUtil.dp2px(activity, 0.5f);
        topLayout.addView(viewTwo, lpFore);
    }

    /**
     * Falls back to LoginActivity straight away when the SDK is not initialised or verification is
     * unavailable. Otherwise it starts three sources that race: the loginAuth result, the
     * auth-page events and an 8000 ms timer, all coordinated through the instance flags.
     */
    public void gotoLogin(final Activity activity){
        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(activity)) {
            WaitDialogUtils.showDialog(activity, 1); // 进入授权页时启动dialog
            // The UI config must be installed before loginAuth so the page that loginAuth opens
            // uses this layout.
            JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(activity));
            JVerificationInterface.loginAuth(activity, false, (code, content, operator) -> {
                // Code 6000 hands the returned content to LoginUtils.jPhoneLogin and marks the
                // result as handled so no later path falls back.
                if(code == 6000){
                    isLoginResult = true;
                    // 极光一键登录
                    LoginUtils loginUtils = new LoginUtils(activity);
                    loginUtils.jPhoneLogin(content, null);
                }else if(code == 6002){
                    isLoginResult = true;
                }else if(!isLoginResult){
                    isLoginResult = true;
                    JVerificationInterface.dismissLoginAuthActivity();
                    openLogin(activity);
                }
            }, new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                    isOpenJgPage = true;
                    WaitDialogUtils.dismissDialog();
                    if(cmd == 2){
                        isJgStart = true;
                    }
                    if(!isJgStart){
                        JVerificationInterface.dismissLoginAuthActivity();
                        openLogin(activity);
                        return;
                    }
                    // Events 1 and 2 leave resultCode alone, so the most recent other event, such
                    // as 6, stays visible to the bottom-icon click handlers.
                    if(cmd == 2 || cmd == 1){
                        // 事件 1 和 2 不记录
                    }else{
                        resultCode = cmd;
                    }
                }
            });
            // 极光8s超时
            MyToast.setDelayedHandle(8000, () -> {
                // Falls back only if no page event and no loginAuth result arrived within 8000 ms.
                // Either one alone is enough to cancel the fallback.
                if (!isOpenJgPage && !isLoginResult) {
                    // 授权页未打开，转到普通登录
                    WaitDialogUtils.dismissDialog();
                    JVerificationInterface.dismissLoginAuthActivity();
                    openLogin(activity);
                }
            });
        }else{
            openLogin(activity);
        }
    }

    /**
     * Always clears the wait dialog first, because it may still be showing when a callback or the
     * timeout lands here before any page event.
     */
    private void openLogin(Activity activity){
        WaitDialogUtils.dismissDialog();
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

}

// Stand-in for JiGuang JVerification's auth-page look: the one-click login SDK is a sign-in
// service that no public registry serves. The builder takes the values and drops them, since the
// stand-in never shows an auth page.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

public class JVerifyUIConfig {

    public static class Builder {

        public Builder setStatusBarColorWithNav(boolean b) { return this; }
        public Builder setStatusBarDarkMode(boolean b) { return this; }
        public Builder setAuthBGImgPath(String s) { return this; }
        public Builder setNavReturnImgPath(String s) { return this; }
        public Builder setNavTransparent(boolean b) { return this; }
        public Builder setNavTextColor(int c) { return this; }
        public Builder setNavText(String s) { return this; }
        public Builder setNavTextSize(int n) { return this; }
        public Builder setNavReturnBtnRightOffsetX(int n) { return this; }
        public Builder setNavReturnBtnWidth(int n) { return this; }
        public Builder setNavReturnBtnHeight(int n) { return this; }
        public Builder setLogoOffsetY(int n) { return this; }
        public Builder setLogoWidth(int n) { return this; }
        public Builder setLogoHeight(int n) { return this; }
        public Builder setLogoImgPath(String s) { return this; }
        public Builder setSloganOffsetY(int n) { return this; }
        public Builder setSloganTextSize(int n) { return this; }
        public Builder setSloganTextColor(int c) { return this; }
        public Builder setNumFieldOffsetY(int n) { return this; }
        public Builder setNumberColor(int c) { return this; }
        public Builder setNumberSize(Number n) { return this; }
        public Builder setNumberTextBold(boolean b) { return this; }
        public Builder setLogBtnTextColor(int c) { return this; }
        public Builder setLogBtnText(String s) { return this; }
        public Builder setLogBtnTextBold(boolean b) { return this; }
        public Builder setLogBtnTextSize(int n) { return this; }
        public Builder setLogBtnWidth(int n) { return this; }
        public Builder setLogBtnHeight(int n) { return this; }
        public Builder setLogBtnOffsetY(int n) { return this; }
        public Builder setPrivacyTopOffsetY(int n) { return this; }
        public Builder setPrivacyOffsetX(int n) { return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean b) { return this; }
        public Builder setPrivacyStatusBarDarkMode(boolean b) { return this; }
        public Builder setPrivacyNavColor(int c) { return this; }
        public Builder setPrivacyNavReturnBtn(View v) { return this; }
        public Builder setPrivacyNavTitleTextColor(int c) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean b) { return this; }
        public Builder setPrivacyTextSize(int n) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean b) { return this; }
        public Builder setPrivacyCheckboxSize(int n) { return this; }
        public Builder setCheckedImgPath(String s) { return this; }
        public Builder setUncheckedImgPath(String s) { return this; }
        public Builder setPrivacyCheckboxInCenter(boolean b) { return this; }
        public Builder enableHintToast(boolean b, Toast toast) { return this; }

        /**
         * The view and its click callback are dropped here, so onClicked never runs, whereas the
         * JVerification SDK adds the view to its auth page and calls the callback when the view is
         * tapped.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            return this;
        }

        /**
         * build returns a fresh config that carries none of the builder's values, unlike the
         * JVerification SDK, whose built config applies them to its auth page.
         */
        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}

// Stand-in for JiGuang JVerification's auth-page look: the one-click login SDK is a sign-in
// service that no public registry serves. The builder only keeps the values it is given, since
// the stand-in never shows an auth page.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    private final Map<String, Object> values;

    private JVerifyUIConfig(Builder builder) {
        values = Collections.unmodifiableMap(new LinkedHashMap<>(builder.values));
    }

    public static class Builder {

        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setStatusBarColorWithNav(boolean b) { return put("statusBarColorWithNav", b); }
        public Builder setStatusBarDarkMode(boolean b) { return put("statusBarDarkMode", b); }
        public Builder setAuthBGImgPath(String s) { return put("authBGImgPath", s); }
        public Builder setNavReturnImgPath(String s) { return put("navReturnImgPath", s); }
        public Builder setNavTransparent(boolean b) { return put("navTransparent", b); }
        public Builder setNavTextColor(int c) { return put("navTextColor", c); }
        public Builder setNavText(String s) { return put("navText", s); }
        public Builder setNavTextSize(int n) { return put("navTextSize", n); }
        public Builder setNavReturnBtnRightOffsetX(int n) { return put("navReturnBtnRightOffsetX", n); }
        public Builder setNavReturnBtnWidth(int n) { return put("navReturnBtnWidth", n); }
        public Builder setNavReturnBtnHeight(int n) { return put("navReturnBtnHeight", n); }
        public Builder setLogoOffsetY(int n) { return put("logoOffsetY", n); }
        public Builder setLogoWidth(int n) { return put("logoWidth", n); }
        public Builder setLogoHeight(int n) { return put("logoHeight", n); }
        public Builder setLogoImgPath(String s) { return put("logoImgPath", s); }
        public Builder setSloganOffsetY(int n) { return put("sloganOffsetY", n); }
        public Builder setSloganTextSize(int n) { return put("sloganTextSize", n); }
        public Builder setSloganTextColor(int c) { return put("sloganTextColor", c); }
        public Builder setNumFieldOffsetY(int n) { return put("numFieldOffsetY", n); }
        public Builder setNumberColor(int c) { return put("numberColor", c); }
        public Builder setNumberSize(Number n) { return put("numberSize", n); }
        public Builder setNumberTextBold(boolean b) { return put("numberTextBold", b); }
        public Builder setLogBtnTextColor(int c) { return put("logBtnTextColor", c); }
        public Builder setLogBtnText(String s) { return put("logBtnText", s); }
        public Builder setLogBtnTextBold(boolean b) { return put("logBtnTextBold", b); }
        public Builder setLogBtnTextSize(int n) { return put("logBtnTextSize", n); }
        public Builder setLogBtnWidth(int n) { return put("logBtnWidth", n); }
        public Builder setLogBtnHeight(int n) { return put("logBtnHeight", n); }
        public Builder setLogBtnOffsetY(int n) { return put("logBtnOffsetY", n); }
        public Builder setPrivacyTopOffsetY(int n) { return put("privacyTopOffsetY", n); }
        public Builder setPrivacyOffsetX(int n) { return put("privacyOffsetX", n); }
        public Builder setPrivacyStatusBarColorWithNav(boolean b) { return put("privacyStatusBarColorWithNav", b); }
        public Builder setPrivacyStatusBarDarkMode(boolean b) { return put("privacyStatusBarDarkMode", b); }
        public Builder setPrivacyNavColor(int c) { return put("privacyNavColor", c); }
        public Builder setPrivacyNavReturnBtn(View v) { return put("privacyNavReturnBtn", v); }
        public Builder setPrivacyNavTitleTextColor(int c) { return put("privacyNavTitleTextColor", c); }
        public Builder setAppPrivacyColor(int base, int link) { return put("appPrivacyColor", new int[]{base, link}); }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) { return put("privacyBeans", new ArrayList<>(list)); }
        public Builder setPrivacyTextCenterGravity(boolean b) { return put("privacyTextCenterGravity", b); }
        public Builder setPrivacyTextSize(int n) { return put("privacyTextSize", n); }
        public Builder setPrivacyCheckboxHidden(boolean b) { return put("privacyCheckboxHidden", b); }
        public Builder setPrivacyCheckboxSize(int n) { return put("privacyCheckboxSize", n); }
        public Builder setCheckedImgPath(String s) { return put("checkedImgPath", s); }
        public Builder setUncheckedImgPath(String s) { return put("uncheckedImgPath", s); }
        public Builder setPrivacyCheckboxInCenter(boolean b) { return put("privacyCheckboxInCenter", b); }
        public Builder enableHintToast(boolean b, Toast toast) { return put("hintToast", b); }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            return put("customView" + values.size(), view);
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}

package com.ixvatia.mhpz.ui.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;

/**
 * A web page in the app (ad links, start-page links): extras "url" and "title"; the top bar's back
 * button or the back key closes it.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    public int initContentView() {
        useTopBar = true;
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        titleText.setText(intent.getStringExtra("title"));
        webView = findViewById(R.id.activity_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // links open here rather than in another browser
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initInfo(String json) {
    }
}

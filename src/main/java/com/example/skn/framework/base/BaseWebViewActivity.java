package com.example.skn.framework.base;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.skn.framework.util.ToolBarUtil;

/**
 * Web page screen. Extras: "url" (loaded), "title" (action bar), "isInnerOpen" (links open inside
 * this WebView; otherwise the system hands them to the browser). Back goes back in the page
 * history, else closes the screen.
 */
public class BaseWebViewActivity extends BaseActivity {
    protected String url;
    protected String title;
    protected boolean isInnerOpen;
    protected WebView webView;

    @Override
    protected void initVar() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        isInnerOpen = intent.getBooleanExtra("isInnerOpen", true);
    }

    @Override
    protected void init() {
        webView = new WebView(this);
        setContentView(webView);
        ToolBarUtil.getInstance(mActivity).setTitle(title).build();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (isInnerOpen) {
            webView.setWebViewClient(new WebViewClient());
        }
    }

    @Override
    protected void initData() {
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

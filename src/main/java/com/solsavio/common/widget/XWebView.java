/*
 * Subclass of the imported WebView that applies one fixed settings profile from each constructor.
 * Every instance therefore starts with JavaScript on, DOM storage on, app cache off and fixed text
 * sizing.
 */
package com.solsavio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class XWebView extends WebView {

    public XWebView(Context context) {
        super(context);
        initSettings();
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * Marked final because the constructors call it. Wide viewport together with overview mode
     * fits the page to the view width. Text zoom fixed at 100 percent keeps the font size from
     * following the system scale.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public final void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        settings.setDefaultFontSize(16);
    }
}

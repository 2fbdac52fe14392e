/*
 * Contract for an activity that exposes its WebView and accepts a bridge listener.
 */
package com.zennomex.furnace.base.cordova.bridge;

import android.webkit.WebView;

/**
 * 基类WebView的Activity接口
 *
 */

public interface IWebViewActivity {
    WebView getWebView();
    void setBridgeActivityListener(BridgeActivityListener bridgeActivityListener);
}

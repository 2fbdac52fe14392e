/*
 * Forwards the load requests that a Sonic session makes to one bound WebView. URL loads send an
 * Authorization bearer header built from the stored token. Data loads go straight to the view, and
 * the headers passed to the header variant are not used. bindWebView has to run before any load,
 * since every load method dereferences the field, and destroy releases the view.
 */
package com.zennomex.furnace.base.sonic;

import android.os.Bundle;
import android.webkit.WebView;

import com.zennomex.furnace.base.preferences.AppPreferences;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.util.HashMap;

public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    /**
     * The Authorization value is refreshed from the stored token on each loadUrl.
     */
    private static HashMap<String, String> headers = new HashMap<String, String>() {
        {
            put("Authorization", "Bearer " + AppPreferences.getInstance().getToken().get());
        }
    };

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // Rewrites the shared entry on each load, so a token stored after the class loaded (for
        // example by a later login) is the one sent.
        headers.put("Authorization", "Bearer " + AppPreferences.getInstance().getToken().get());
        webView.loadUrl(url, headers);
    }

    @Override
    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        loadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * The null check makes a repeated call a no-op; after it, any load would dereference a null
     * view.
     */
    public void destroy() {
        if (null != webView) {
            webView.destroy();
            webView = null;
        }
    }
}

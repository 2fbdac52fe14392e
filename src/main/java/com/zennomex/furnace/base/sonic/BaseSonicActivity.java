/*
 * Hosts a web page full screen. A caller starts it with a URL, and onCreate builds a
 * JavaScript-enabled WebView with a bridge and hands it to a session client that loads the URL.
 * The page's bridge can call reload, and onDestroy releases the session.
 */
package com.zennomex.furnace.base.sonic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseActivity;
import com.zennomex.furnace.main.model.GetAppDataJs;

/**
 * H5页面的承载Activity：通过SonicSessionClientImpl加载param_url，并向页面提供GetAppDataJs。
 */
public class BaseSonicActivity extends BaseActivity {

    public static final String PARAM_URL = "param_url";
    public static final String PARAM_MODE = "param_mode";

    private WebView webView;
    private SonicSessionClientImpl sessionClient;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, BaseSonicActivity.class);
        // Mode 1 is written into the intent; onCreate here reads only the URL extra.
        intent.putExtra(PARAM_MODE, 1);
        intent.putExtra(PARAM_URL, url);
        context.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_sonic);
        webView = findViewById(R.id.sonic_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // 页面通过GetAppDataJs获取登录信息及刷新页面
        webView.addJavascriptInterface(new GetAppDataJs(this), "GetAppDataJs");
        sessionClient = new SonicSessionClientImpl();
        // The WebView is fully set up before binding, so the session loads into a view that
        // already has JavaScript and the bridge.
        sessionClient.bindWebView(webView);
        sessionClient.loadUrl(getIntent().getStringExtra(PARAM_URL), null);
    }

    /**
     * 刷新页面；JavaScript calls arrive off the main thread.
     */
    public void reload() {
        runOnUiThread(() -> webView.reload());
    }

    @Override
    protected void onDestroy() {
        // The session is torn down first, before the activity's own destruction runs.
        sessionClient.destroy();
        super.onDestroy();
    }
}

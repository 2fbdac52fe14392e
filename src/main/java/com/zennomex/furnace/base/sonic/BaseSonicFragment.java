/*
 * Embeds a web page in a fragment. newInstance puts the URL and mode into the arguments.
 * onCreateView builds a JavaScript-enabled WebView from the same layout as BaseSonicActivity and
 * loads the URL through a new session client, and onDestroyView destroys that session. Unlike the
 * activity, no JavaScript bridge is added.
 */
package com.zennomex.furnace.base.sonic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseFragment;

/**
 * 在Fragment中通过SonicSessionClientImpl加载H5页面
 */
public class BaseSonicFragment extends BaseFragment {

    /**
     * A new session is made on every onCreateView and destroyed on every onDestroyView, so there
     * is one session per view.
     */
    private SonicSessionClientImpl sessionClient;

    public static BaseSonicFragment newInstance(String url, int mode) {
        BaseSonicFragment fragment = new BaseSonicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BaseSonicActivity.PARAM_URL, url);
        bundle.putInt(BaseSonicActivity.PARAM_MODE, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_base_sonic, container, false);
        WebView webView = view.findViewById(R.id.sonic_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        sessionClient = new SonicSessionClientImpl();
        sessionClient.bindWebView(webView);
        // The fragment must be created through newInstance, because the URL is read from arguments
        // that only newInstance sets.
        sessionClient.loadUrl(getArguments().getString(BaseSonicActivity.PARAM_URL), null);
        return view;
    }

    @Override
    public void onDestroyView() {
        sessionClient.destroy();
        super.onDestroyView();
    }
}

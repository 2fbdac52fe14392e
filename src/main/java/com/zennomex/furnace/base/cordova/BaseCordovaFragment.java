/*
 * Hosts a Cordova SystemWebView inside a fragment and acts as the CordovaInterface that plugins
 * talk to. onCreateView inflates the layout through an inflater whose context is a CordovaContext
 * built from the activity and this fragment, then initialises Cordova's Config and loads a fixed
 * start page. A plugin that launches another activity goes through startActivityForResult, which
 * records that plugin so onActivityResult can hand the result back to it. The permission hooks and
 * onMessage do nothing here: hasPermission answers false and onMessage returns null.
 */
package com.zennomex.furnace.base.cordova;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.engine.SystemWebView;

public class BaseCordovaFragment extends BaseFragment implements CordovaInterface {

    private SystemWebView myWebView;
    /**
     * Shared with plugins through getThreadPool; a cached pool creates threads on demand and
     * reuses idle ones.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Holds one plugin at a time; a later startActivityForResult or setActivityResultCallback
     * replaces it.
     */
    protected CordovaPlugin activityResultCallback = null;
    protected boolean activityResultKeepRunning;
    protected boolean keepRunning = true;

    public static BaseCordovaFragment newInstance() {
        BaseCordovaFragment fragment = new BaseCordovaFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is cloned so views built from this layout get the CordovaContext instead of
        // the plain activity context.
        LayoutInflater contextualLayoutInflater = inflater.cloneInContext(new CordovaContext(getActivity(),this));
        View layout = contextualLayoutInflater.inflate(R.layout.fragment_base_cordova, container, false);

        myWebView = layout.findViewById(R.id.cordova_webview);
        Config.init(getActivity());

        myWebView.loadUrl("http://www.baidu.com");
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }

    @Override
    public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {

    }

    @Override
    public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {

    }

    @Override
    public boolean hasPermission(String permission) {
        return false;
    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
        this.activityResultCallback = plugin;
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        // The plugin is recorded before the launch so the later result reaches it. keepRunning is
        // saved first and then cleared only when a plugin is given.
        this.activityResultCallback = command;
        this.activityResultKeepRunning = this.keepRunning;
        if (command != null) {
            this.keepRunning = false;
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CordovaPlugin callback = this.activityResultCallback;
        // When no plugin is recorded, the result stops at the fragment's own handling.
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public Object onMessage(String id, Object data) {
        return null;
    }
}

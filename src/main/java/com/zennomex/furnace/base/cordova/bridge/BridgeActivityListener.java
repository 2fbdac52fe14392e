package com.zennomex.furnace.base.cordova.bridge;

/**
 * 承载WebView的Activity的桥接监听
 */
public interface BridgeActivityListener {
}

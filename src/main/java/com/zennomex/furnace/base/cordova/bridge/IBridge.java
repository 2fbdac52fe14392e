/*
 * Callback contract for replying to JavaScript with success, error, cancel or a named method call.
 */
package com.zennomex.furnace.base.cordova.bridge;

/**
 * JavaScript回调客户端的接口类
 *
 */

public interface IBridge {

    void success(String message);

    void success(String message, int code);

    void error(String message);

    void error(String message, int code);

    void toJS(String method, String callbackId);

    void cancel(String callbackId);
}

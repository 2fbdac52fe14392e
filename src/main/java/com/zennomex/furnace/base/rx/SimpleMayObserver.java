/*
 * Base observer for Maybe calls. Subclasses supply onSuccess, and a Maybe that ends empty reaches
 * the no-op onComplete instead.
 */
package com.zennomex.furnace.base.rx;

import android.util.Log;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/**
 * 只需实现onSuccess的MaybeObserver，错误默认只记录日志
 */
public abstract class SimpleMayObserver<T> implements MaybeObserver<T> {

    private static final String TAG = "SimpleMayObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Subclasses that override this call super to keep the log line, as RegisterPresenter
        // does.
        Log.e(TAG, "onError: " + e.getMessage(), e);
    }

    @Override
    public void onComplete() {
    }
}

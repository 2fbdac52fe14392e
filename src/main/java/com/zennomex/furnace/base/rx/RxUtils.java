/*
 * Holds a Maybe transformer that presenters apply with compose. It moves the work off the main
 * thread and ties the view's loading indicator to the call.
 */
package com.zennomex.furnace.base.rx;

import com.zennomex.furnace.base.mvp.BaseView;

import io.reactivex.MaybeTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx线程切换工具
 */
public class RxUtils {

    /**
     * 请求在io线程执行，结果回到主线程；订阅时显示加载中，结束（成功、失败、取消）时隐藏。
     */
    public static <T> MaybeTransformer<T, T> applyMaybeSchedulers(final BaseView view) {
        // doFinally sits after observeOn, so hideLoading runs after the observer's onSuccess or
        // onError has been delivered.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading);
    }
}

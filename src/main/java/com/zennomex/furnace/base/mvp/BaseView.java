package com.zennomex.furnace.base.mvp;

/**
 * 对View的基类的一个定义
 *
 */

public interface BaseView {

    //显示加载中
    void showLoading();

    //隐藏加载中
    void hideLoading();

    //显示空页面
    void showEmpty();

    //显示异常
    void showError(Exception e);
}

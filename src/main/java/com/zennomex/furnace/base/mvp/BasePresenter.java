/*
 * Presenter contract bound to a BaseView type that needs only a destroy hook.
 */
package com.zennomex.furnace.base.mvp;

/**
 * Presenter的基类，定义一切操作的基本规范。
 *
 */
public interface BasePresenter<T extends BaseView> {

    void destroy();
}

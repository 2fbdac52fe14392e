package com.zennomex.furnace.base.bean;

/**
 * 抽象请求对象
 *
 */

public abstract class AbstractRequestBean implements IRequestBean {
    //Request请求对象
}

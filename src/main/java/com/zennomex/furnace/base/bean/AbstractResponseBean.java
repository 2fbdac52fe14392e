package com.zennomex.furnace.base.bean;

/**
 * 抽象返回对象
 *
 */
public abstract class AbstractResponseBean implements IResponseBean {
    //Response请求对象
}

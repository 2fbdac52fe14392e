package com.zennomex.furnace.base.bean;

/**
 * 请求接口的定义
 *
 */

public interface IRequestBean {
    //Request请求对象
}

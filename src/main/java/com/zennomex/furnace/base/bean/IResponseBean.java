package com.zennomex.furnace.base.bean;

/**
 * 返回基类
 *
 */

public interface IResponseBean {
    //Response请求对象
}

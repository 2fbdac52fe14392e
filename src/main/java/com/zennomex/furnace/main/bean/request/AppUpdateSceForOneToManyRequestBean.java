/*
 * Request body for the workstation app list. Both attributes stay null unless their setters are
 * called.
 */
package com.zennomex.furnace.main.bean.request;

import com.zennomex.furnace.base.bean.AbstractRequestBean;

/**
 * 工作台应用列表及版本信息的请求体
 */
public class AppUpdateSceForOneToManyRequestBean extends AbstractRequestBean {

    private String attribute1;// 部门标签ID
    private String attribute2;// 部门编号

    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public void setAttribute2(String attribute2) {
        this.attribute2 = attribute2;
    }
}

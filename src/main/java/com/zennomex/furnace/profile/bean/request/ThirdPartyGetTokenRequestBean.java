/*
 * Request body pairing a user ID with an app code. Both fields start null and are set only through
 * their setters.
 */
package com.zennomex.furnace.profile.bean.request;

import com.zennomex.furnace.base.bean.AbstractRequestBean;

/**
 * 根据appCode获取第三方应用token的请求体
 */
public class ThirdPartyGetTokenRequestBean extends AbstractRequestBean {

    private String empNo;// 用户ID
    private String appCode;// 应用编码

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}

/*
 * Request body whose only own field, key, stays null until setKey is called.
 */
package com.zennomex.furnace.main.bean.request;

import com.zennomex.furnace.base.bean.AbstractRequestBean;

/**
 * 人员详细信息的请求体，key 为用户ID
 */
public class PersonDetailRequestBean extends AbstractRequestBean {

    private String key;

    public void setKey(String key) {
        this.key = key;
    }
}

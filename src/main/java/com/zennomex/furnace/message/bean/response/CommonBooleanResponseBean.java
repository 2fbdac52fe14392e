/*
 * Response extending AbstractResponseBean with one flag that stays false unless the response sets
 * it.
 */
package com.zennomex.furnace.message.bean.response;

import com.zennomex.furnace.base.bean.AbstractResponseBean;

/**
 * 只带成功标志的通用返回
 */
public class CommonBooleanResponseBean extends AbstractResponseBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}

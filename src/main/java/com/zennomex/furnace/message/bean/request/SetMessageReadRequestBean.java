/*
 * Request body for marking one message read; MessageModel fills in messageLineId and sends it with
 * the read call.
 */
package com.zennomex.furnace.message.bean.request;

import com.zennomex.furnace.base.bean.AbstractRequestBean;

public class SetMessageReadRequestBean extends AbstractRequestBean {
    private String messageLineId;

    public String getMessageLineId() {
        return messageLineId;
    }

    public void setMessageLineId(String messageLineId) {
        this.messageLineId = messageLineId;
    }
}

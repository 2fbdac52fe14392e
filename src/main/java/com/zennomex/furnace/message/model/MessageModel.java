/*
 * Turns message requests into single-shot Maybe calls on the shared HTTP API. It adds the current
 * org id to the message-line query and wraps the id in a request bean for the read call.
 */
package com.zennomex.furnace.message.model;

import com.zennomex.furnace.api.HttpClient;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.message.bean.QueryMessageDetailByMessageLineIdResponseBean;
import com.zennomex.furnace.message.bean.request.SetMessageReadRequestBean;
import com.zennomex.furnace.message.bean.response.CommonBooleanResponseBean;

import io.reactivex.Maybe;

public class MessageModel {
    public Maybe<QueryMessageDetailByMessageLineIdResponseBean> queryMessageDetailByMessageLineId(String messageLineId) {
        // The current org id is read at call time, so a change of organization affects the next
        // query. The constant 12 is passed along unchanged.
        String orgId = AppPreferences.getInstance().getCurrentOrgId().get();
        return HttpClient.HTTP_API.queryMessageDetailByMessageLineId(messageLineId, 12, orgId);
    }

    public Maybe<QueryMessageDetailByMessageLineIdResponseBean> queryMessageDetailByChannelLineId(String channelLineId) {
        return HttpClient.HTTP_API.queryMessageDetailByChannelLineId(channelLineId);
    }

    public Maybe<CommonBooleanResponseBean> setMessageAlreadyRead(String messageLineId) {
        SetMessageReadRequestBean bean = new SetMessageReadRequestBean();
        bean.setMessageLineId(messageLineId);
        return HttpClient.HTTP_API.setMessageAlreadyRead(bean);
    }
}

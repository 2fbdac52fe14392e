/*
 * Declares the view and presenter pair for the message list screen. The presenter loads rows by
 * message-line id or by channel-line id, and marks a message read. The view receives the rows and
 * the read result.
 */
package com.zennomex.furnace.message;

import com.zennomex.furnace.base.mvp.BasePresenter;
import com.zennomex.furnace.base.mvp.BaseView;
import com.zennomex.furnace.message.bean.QueryMessageDetailByMessageLineIdResponseBean;
import com.zennomex.furnace.message.bean.response.CommonBooleanResponseBean;

import java.util.List;

public interface MessageContract {
    interface MessageListContract {

        interface View extends BaseView {
            void showMessageList(List<QueryMessageDetailByMessageLineIdResponseBean.RowsBean> message);
            void setAlreadyRead(CommonBooleanResponseBean bean);
        }
        interface Presenter extends BasePresenter<View> {
            void queryMessageDetailByMessageLineId(String messageLineId);
            void queryMessageDetailByChannelLineId(String channelLineId);
            void setMessageAlreadyRead(String messageLineId);
        }
    }

}

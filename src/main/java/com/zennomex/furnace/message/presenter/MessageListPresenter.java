/*
 * Connects the message list view to MessageModel. Each presenter method starts a network call,
 * runs it through the RxUtils Maybe transformer built for the view, and on success hands the
 * result back to the view. The view is fixed at construction and the model is created there too,
 * so one presenter serves one screen. Each call is independent. The read call passes its whole
 * result bean to the view, while both list queries pass only their rows.
 */
package com.zennomex.furnace.message.presenter;

import com.zennomex.furnace.base.rx.RxUtils;
import com.zennomex.furnace.base.rx.SimpleMayObserver;
import com.zennomex.furnace.message.MessageContract;
import com.zennomex.furnace.message.bean.QueryMessageDetailByMessageLineIdResponseBean;
import com.zennomex.furnace.message.bean.response.CommonBooleanResponseBean;
import com.zennomex.furnace.message.model.MessageModel;

public class MessageListPresenter implements MessageContract.MessageListContract.Presenter {

    private MessageContract.MessageListContract.View mView;
    private MessageModel mModel;

    public MessageListPresenter(MessageContract.MessageListContract.View view) {
        this.mView = view;
        mModel = new MessageModel();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void queryMessageDetailByMessageLineId(String messageLineId) {
        // Only onSuccess is overridden here; completion without a value and errors are left to
        // SimpleMayObserver.
        mModel.queryMessageDetailByMessageLineId(messageLineId)
                .compose(RxUtils.applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<QueryMessageDetailByMessageLineIdResponseBean>() {
                    @Override
                    public void onSuccess(QueryMessageDetailByMessageLineIdResponseBean bean) {
                        // getRows() goes straight to the view, which replaces the adapter data
                        // with it.
                        mView.showMessageList(bean.getRows());
                    }
                });
    }

    @Override
    public void queryMessageDetailByChannelLineId(String channelLineId) {
        mModel.queryMessageDetailByChannelLineId(channelLineId)
                .compose(RxUtils.applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<QueryMessageDetailByMessageLineIdResponseBean>() {
                    @Override
                    public void onSuccess(QueryMessageDetailByMessageLineIdResponseBean bean) {
                        mView.showMessageList(bean.getRows());
                    }
                });
    }

    @Override
    public void setMessageAlreadyRead(String messageLineId) {
        mModel.setMessageAlreadyRead(messageLineId)
                .compose(RxUtils.applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<CommonBooleanResponseBean>() {
                    @Override
                    public void onSuccess(CommonBooleanResponseBean bean) {
                        mView.setAlreadyRead(bean);
                    }
                });
    }

}

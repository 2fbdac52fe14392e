/*
 * Presenter for the message screen, with two flows. One fetches the message list with unread
 * counts and passes its rows to the view. The other reads the local IM conversation list, collects
 * each conversation's target id, and queries group details for those ids through MainModel. Both
 * flows run through the RxUtils transformer with the view supplied.
 */
package com.zennomex.furnace.main.presenter;

import com.zennomex.furnace.base.rx.RxUtils;
import com.zennomex.furnace.base.rx.SimpleMayObserver;
import com.zennomex.furnace.main.MainContract;
import com.zennomex.furnace.main.bean.response.QueryMessageListAndUnreadMessageResponseBean;
import com.zennomex.furnace.main.model.MainModel;
import com.zennomex.furnace.message.bean.response.QueryGroupListResponseBean;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter implements MainContract.MessageContract.Presenter {

    private MainContract.MessageContract.View mView;
    private MainModel mMainModel;

    public MessagePresenter (MainContract.MessageContract.View view)
    {
        mView = view;
        mMainModel = new MainModel();
    }


    @Override
    public void destroy() {

    }

    @Override
    public void queryMessageListAndUnreadMessage() {
        mMainModel.queryMessageListAndUnreadMessage()
                .compose(RxUtils.<QueryMessageListAndUnreadMessageResponseBean>applyMaybeSchedulers(mView))
                .subscribe(new SimpleMayObserver<QueryMessageListAndUnreadMessageResponseBean>() {
                    @Override
                    public void onSuccess(QueryMessageListAndUnreadMessageResponseBean value) {
                        // Only the rows of the response are handed on; other fields of the bean
                        // never reach the view.
                        mView.loadMessageListAndUnreadMessage(value.getRows());
                    }
                });
    }

    @Override
    public void queryGroupList() {
        // If the SDK reports no conversations, the Maybe completes empty, flatMap is skipped and
        // no group query is sent.
        mMainModel.getRongCloudConversationList()
                .compose(RxUtils.<List<Conversation>>applyMaybeSchedulers(mView))
                .flatMap(new Function<List<Conversation>, MaybeSource<QueryGroupListResponseBean>>() {
                    @Override
                    public MaybeSource<QueryGroupListResponseBean> apply(List<Conversation> conversationList) throws Exception {
                        // Target ids are collected in conversation order. Private and discussion
                        // conversations are included too, because the list is not filtered by
                        // type; for example, two group chats and one private chat give three ids.
                        List<String> groupIdList = new ArrayList<>();
                        for (Conversation conversation : conversationList) {
                            groupIdList.add(conversation.getTargetId());
                        }
                        return mMainModel.queryGroupList(groupIdList);
                    }
                })
                .subscribe(new SimpleMayObserver<QueryGroupListResponseBean>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(QueryGroupListResponseBean value) {
                    }
                });

    }
}

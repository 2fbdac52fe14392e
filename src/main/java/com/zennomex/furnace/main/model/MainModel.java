/*
 * Builds the network and instant-messaging requests used by the main screens and returns each one
 * as an RxJava Maybe, leaving threading and subscription to the caller. Request bodies are filled
 * from AppPreferences values at call time. The callback-based RongIMClient conversation query is
 * adapted into a Maybe, and the message presenter feeds its target ids into queryGroupList.
 */
package com.zennomex.furnace.main.model;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.zennomex.furnace.api.HttpClient;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.main.bean.request.AppUpdateSceForOneToManyRequestBean;
import com.zennomex.furnace.main.bean.response.AllDeptBean;
import com.zennomex.furnace.main.bean.response.AppUpdateSceForOneToManyResponseBean;
import com.zennomex.furnace.main.bean.response.QueryMessageListAndUnreadMessageResponseBean;
import com.zennomex.furnace.message.bean.request.QueryGroupListRequestBean;
import com.zennomex.furnace.message.bean.response.QueryGroupListResponseBean;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MainModel {

    public Maybe<AppUpdateSceForOneToManyResponseBean> appUpdateSceForOneToMany() {
        // The tag id and department number are read when this method runs, not when the Maybe is
        // subscribed. A changed department therefore needs a new call.
        AppUpdateSceForOneToManyRequestBean data = new AppUpdateSceForOneToManyRequestBean();
        data.setAttribute1(AppPreferences.getInstance().getTagId().get());
        data.setAttribute2(AppPreferences.getInstance().getDeptNumber().get());
        return HttpClient.HTTP_API.appUpdateSceForOneToMany(data);
    }

    public Maybe<QueryMessageListAndUnreadMessageResponseBean> queryMessageListAndUnreadMessage() {
        return HttpClient.HTTP_API.queryMessageListAndUnreadMessage();
    }

    public Maybe<AllDeptBean> getAllDeptList() {
        return HttpClient.HTTP_API.getAllDept();
    }

    public Maybe<List<Conversation>> getRongCloudConversationList() {
        // Maybe.create defers the SDK call until subscription, so each subscription makes its own
        // getConversationList request. Each callback path ends the Maybe with a single terminal
        // signal.
        return Maybe.create(new MaybeOnSubscribe<List<Conversation>>() {
            @Override
            public void subscribe(final MaybeEmitter<List<Conversation>> emitter) throws Exception {
                // Only private, discussion and group conversations are requested, passed as the
                // trailing conversation type arguments.
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        Log.d("MessageModel", "getRongCloudConversationList: " + (conversations == null));
                        Log.d("MessageModel", "getRongCloudConversationList: " + GsonUtils.toJson(conversations));
                        // The SDK hands null when there are no conversations: an empty result.
                        if (conversations == null) {
                            emitter.onComplete();
                        } else {
                            emitter.onSuccess(conversations);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.d("MessageModel", "getRongCloudConversationList: " + errorCode.getValue() + " " + errorCode.getMessage());
                        // The SDK error code is reduced to its message text inside a plain
                        // Exception. Subscribers cannot read the numeric value, which only appears
                        // in the log line above.
                        emitter.onError(new Exception(errorCode.getMessage()));
                    }
                }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.GROUP);
            }
        });
    }

    /**
     * The ids are sent as given, so an empty list still issues a request.
     */
    public Maybe<QueryGroupListResponseBean> queryGroupList(List<String> groupIdList) {
        QueryGroupListRequestBean bean = new QueryGroupListRequestBean();
        bean.setGroupIds(groupIdList);
        return HttpClient.HTTP_API.queryGroupList(bean);
    }
}

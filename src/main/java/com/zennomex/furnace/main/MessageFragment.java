/*
 * Message tab. The view sets up a RecyclerView with a MessageTypeAdapter and creates a
 * MessagePresenter. Each resume asks the presenter for the groups and unread counts, and the
 * result replaces the adapter's data. Tapping a row opens MessageListActivity for that row's
 * group. Loading goes through BaseFragment to the host activity's dialog.
 */
package com.zennomex.furnace.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseFragment;
import com.zennomex.furnace.main.adapter.MessageTypeAdapter;
import com.zennomex.furnace.main.bean.response.QueryMessageListAndUnreadMessageResponseBean;
import com.zennomex.furnace.main.presenter.MessagePresenter;
import com.zennomex.furnace.message.view.MessageListActivity;

import java.util.List;

/**
 * 消息页签：消息组列表，点击进入该组的消息列表
 */
public class MessageFragment extends BaseFragment implements MainContract.MessageContract.View {

    private MainContract.MessageContract.Presenter mPresenter;
    private MessageTypeAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super binds ButterKnife before the views below are looked up.
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.message_recycler_view);
        // The adapter starts with null data; the first rows arrive through
        // loadMessageListAndUnreadMessage.
        mAdapter = new MessageTypeAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            QueryMessageListAndUnreadMessageResponseBean.RowsBean item = mAdapter.getItem(position);
            Intent intent = new Intent(mContext, MessageListActivity.class);
            // MessageListActivity receives the group under the keys GROUP_CODE and GROUP_NAME.
            intent.putExtra("GROUP_CODE", item.getMessageGroupCode());
            intent.putExtra("GROUP_NAME", item.getMessageGroupName());
            startActivity(intent);
        });
        recyclerView.setAdapter(mAdapter);
        // onResume always follows onViewCreated, so the first query finds both the presenter and
        // the adapter already set.
        mPresenter = new MessagePresenter(this);
    }

    /**
     * 所在Activity恢复时刷新（如从消息列表返回），未读数随之更新；切换页签只是显示/隐藏，不会刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.queryMessageListAndUnreadMessage();
    }

    @Override
    public void loadMessageListAndUnreadMessage(List<QueryMessageListAndUnreadMessageResponseBean.RowsBean> rows) {
        // The whole list is replaced rather than appended to, so each refresh shows only the
        // latest rows.
        mAdapter.setNewData(rows);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Empty and error states change nothing, so the list keeps its last data.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    public void showError(Exception e) {
    }
}

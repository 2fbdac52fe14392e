/*
 * Fills message-group rows with an icon that Glide loads from a URL, the group name, the creation
 * time, an optional title line and an unread-count badge.
 */
package com.zennomex.furnace.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennomex.furnace.R;
import com.zennomex.furnace.main.bean.response.QueryMessageListAndUnreadMessageResponseBean;

import java.util.List;

public class MessageTypeAdapter extends BaseQuickAdapter<QueryMessageListAndUnreadMessageResponseBean.RowsBean, BaseViewHolder> {
    public MessageTypeAdapter(@Nullable List<QueryMessageListAndUnreadMessageResponseBean.RowsBean> data) {
        super(R.layout.item_message_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMessageListAndUnreadMessageResponseBean.RowsBean item) {
        // 图标
        Glide.with(helper.getView(R.id.icon)).load(item.getMessageGroupIconUrl()).into((ImageView) helper.getView(R.id.icon));
        // 名称
        helper.setText(R.id.message_type, item.getMessageGroupName());
        // 时间
        helper.setText(R.id.time, item.getCreationDate());
        // 具体消息
        if (TextUtils.isEmpty(item.getPushListTitle())) {
            // With this holder, false removes the content line from the layout so rows without a
            // title are shorter, and true in the other branch restores it for reused rows.
            helper.setGone(R.id.message_content, false);
        } else {
            helper.setGone(R.id.message_content, true);
            helper.setText(R.id.message_content, item.getPushListTitle());
        }
        // 未读消息数量
        int unreadCount = item.getUnreadCount();
        helper.setText(R.id.unread_count, String.valueOf(unreadCount));
        // The badge text is always set, but a count of 0 hides the badge and keeps its space; for
        // example, 3 shows "3" and 0 shows nothing.
        helper.setVisible(R.id.unread_count, unreadCount == 0 ? false : true);
    }


}

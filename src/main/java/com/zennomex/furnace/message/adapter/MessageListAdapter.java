/*
 * Binds each message row into the item layout the screen chose. It adds a day header above the
 * first row of each day, and loads a picture for two of the group codes.
 */
package com.zennomex.furnace.message.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennomex.furnace.R;
import com.zennomex.furnace.message.bean.QueryMessageDetailByMessageLineIdResponseBean;
import com.zennomex.furnace.utils.ToastUtils;
import com.zennomex.furnace.utils.Utils;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<QueryMessageDetailByMessageLineIdResponseBean.RowsBean, BaseViewHolder> {
    private String mMessageGroupCode;

    public MessageListAdapter(String messageGroupCode, int layoutResId, @Nullable List<QueryMessageDetailByMessageLineIdResponseBean.RowsBean> data) {
        super(layoutResId, data);
        this.mMessageGroupCode = messageGroupCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryMessageDetailByMessageLineIdResponseBean.RowsBean item) {
        helper.setText(R.id.time, Utils.getTimeToDay(item.getCreationDate()));
        // The day header shows on row 0 and wherever the day differs from the row above. With rows
        // on day A, day A and day B, it shows on rows 0 and 2 and is hidden on row 1.
        if (helper.getLayoutPosition() != 0 && Utils.isEqualsDay(item, getItem(helper.getLayoutPosition() - 1))) {
            helper.setGone(R.id.time, false);
        } else {
            helper.setGone(R.id.time, true);
        }
        helper.setText(R.id.message_time, item.getCreationDate());
        helper.setText(R.id.title, item.getPushListTitle());
        helper.setText(R.id.content, item.getPushListContent());
        // Only HYZZ and PTGG rows load pushImg into the image view. LLH and JGZS layouts get no
        // image, and any other code shows a toast each time a row is bound.
        switch (mMessageGroupCode) {
            case "HYZZ":
            case "PTGG":
                Glide.with(helper.getView(R.id.image))
                        .load(item.getPushImg())
                        .into((ImageView) helper.getView(R.id.image));
                break;
            case "LLH":
            case "JGZS":
                break;
            default:
                ToastUtils.showToast(helper.itemView.getContext(), "layoutResId not found");
                break;
        }
    }

}

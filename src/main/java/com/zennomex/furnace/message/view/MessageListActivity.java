/*
 * Shows the messages of one group, chosen by the GROUP_CODE and GROUP_NAME extras. The group code
 * picks the row layout. The list then loads either by a fixed channel-line id (PTGG, HYZZ) or by
 * using the code itself as the message-line id. Tapping a row first marks it read through the
 * presenter. Only when that call reports success does the screen open a page, taken from the row's
 * redirect URL or from a detail_url key inside its extras JSON.
 */
package com.zennomex.furnace.message.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseActivity;
import com.zennomex.furnace.base.sonic.BaseSonicActivity;
import com.zennomex.furnace.message.MessageContract;
import com.zennomex.furnace.message.adapter.MessageListAdapter;
import com.zennomex.furnace.message.bean.QueryMessageDetailByMessageLineIdResponseBean;
import com.zennomex.furnace.message.bean.response.CommonBooleanResponseBean;
import com.zennomex.furnace.message.presenter.MessageListPresenter;
import com.zennomex.furnace.utils.StringUtils;
import com.zennomex.furnace.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class MessageListActivity extends BaseActivity implements MessageContract.MessageListContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MessageContract.MessageListContract.Presenter mPresenter;
    private MessageListAdapter mMessageListAdapter;

    private String mGroupCode;
    private String mGroupName;
    /**
     * The last tapped row and its extras are kept here because setAlreadyRead runs later, after
     * the read call returns, and reads them then. A second tap before that response replaces them.
     */
    private QueryMessageDetailByMessageLineIdResponseBean.RowsBean mBean;
    private QueryMessageDetailByMessageLineIdResponseBean.RowsBean.ExtrasParamsBean extrasParams;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        // The intent must carry extras with GROUP_CODE; a null bundle or a null code throws here
        // or at the switch below.
        Bundle bundle = getIntent().getExtras();
        mGroupCode = bundle.getString("GROUP_CODE");
        mGroupName = bundle.getString("GROUP_NAME");
        mTitle.setText(mGroupName);

        int layoutResId;
        switch (mGroupCode) {
            case "HYZZ":
                layoutResId = R.layout.item_message_industry_information_list;
                break;
            case "LLH":
                layoutResId = R.layout.item_message_to_do_list;
                break;
            case "PTGG":
                layoutResId = R.layout.item_message_platform_announcement_list;
                break;
            case "JGZS":
                layoutResId = R.layout.item_message_price_trend_list;
                // The price-trend group clears the title set from GROUP_NAME just above.
                mTitle.setText("");
                break;
            default:
                ToastUtils.showToast(this, "layoutResId not found");
                // Returning here leaves the adapter and presenter unset, so no list is loaded for
                // an unknown code.
                return;
        }
        // Data starts null; rows arrive later through showMessageList.
        mMessageListAdapter = new MessageListAdapter(mGroupCode, layoutResId, null);
        mRecyclerView.setAdapter(mMessageListAdapter);

        mMessageListAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBean = (QueryMessageDetailByMessageLineIdResponseBean.RowsBean) adapter.getData().get(position);
            extrasParams = mBean.getExtrasParams();
            // Rows without a message-line id are not marked read, so tapping them opens nothing.
            if (!StringUtils.isNull(mBean.getMessageLineId())) {
                mPresenter.setMessageAlreadyRead(mBean.getMessageLineId());
            }
        });

        mPresenter = new MessageListPresenter(this);
        if ("PTGG".equals(mGroupCode) || "HYZZ".equals(mGroupCode)) {
            String channelLineId = "";
            if ("HYZZ".equals(mGroupCode)) {
                channelLineId = "9a5b07db-73cb-4432-a122-6b148fb2d0f2";
            } else {
                channelLineId = "b24483d5-37c0-409f-a42d-82f8d6df2f20";
            }
            mPresenter.queryMessageDetailByChannelLineId(channelLineId);
        } else {
            // For the other groups the group code itself is sent as the message-line id.
            mPresenter.queryMessageDetailByMessageLineId(mGroupCode);
        }

    }

    @OnClick({R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void showMessageList(List<QueryMessageDetailByMessageLineIdResponseBean.RowsBean> message) {
        // setNewData replaces the whole list rather than appending to it.
        mMessageListAdapter.setNewData(message);

    }

    @Override
    public void setAlreadyRead(CommonBooleanResponseBean bean) {
        // Nothing is opened when the read call reports failure.
        if (bean.isSuccess()) {
            if ("PTGG".equals(mGroupCode) || "HYZZ".equals(mGroupCode)) {
                if (mBean != null && !StringUtils.isNull(mBean.getRedirectUrl())) {
                    BaseSonicActivity.startActivity(this, mBean.getRedirectUrl());
                }
            } else {
                // Other groups parse the extras string as a flat JSON object of string values, and
                // open its detail_url entry when present.
                if (extrasParams != null) {
                    String extras = extrasParams.getExtras();
                    if (!StringUtils.isNull(extras)) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass captures Map<String, String> so Gson
                        // can build the generic map.
                        Type type = new TypeToken<Map<String, String>>() {
                        }.getType();
                        Map<String, String> map = gson.fromJson(extras, type);
                        if (map.containsKey("detail_url")) {
                            BaseSonicActivity.startActivity(this, map.get("detail_url"));
                        }
                    }
                }
            }
        }
    }


}

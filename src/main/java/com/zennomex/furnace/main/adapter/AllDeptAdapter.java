/*
 * Shows departments as a list in which each row gets a label built from the display name and tag
 * name. A row is highlighted when its number matches the department number saved in preferences. A
 * tap on a row passes that row's bean to the callback given at construction.
 */
package com.zennomex.furnace.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.main.bean.response.AllDeptBean;
import com.zennomex.furnace.utils.StringUtils;

import java.util.List;

/**
 * <pre>
 *     @desc  : 所有部门
 * </pre>
 */
public class AllDeptAdapter extends BaseQuickAdapter<AllDeptBean.RowsBean, BaseViewHolder> {
    public interface OnItemClick {
        void onItemClick(AllDeptBean.RowsBean dept);
    }

    /**
     * May be null; taps are then ignored.
     */
    private OnItemClick onItemClick;

    public AllDeptAdapter(@Nullable List<AllDeptBean.RowsBean> data, OnItemClick onItemClick) {
        super(R.layout.item_all_dept, data);
        this.onItemClick = onItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllDeptBean.RowsBean bean) {
        // If StringUtils treats the display name as null, the label is empty; otherwise the format
        // string gets the display name and then the tag name as its two arguments.
        helper.setText(R.id.all_dept_tv_name,
                StringUtils.isNull(bean.getDisplyDeptName()) ? "" : String.format(mContext.getString(R.string.workstation_dept_name_and_num), bean.getDisplyDeptName(), bean.getTagName()));
        // Highlights the row whose dept number equals the one saved in preferences. Only the match
        // gets the selected background and white text; a recycled row gets the layout's plain look
        // back.
        if (AppPreferences.getInstance().getDeptNumber().get().equals(bean.getDeptNumber())) {
            /*选中状态*/
            helper.setBackgroundRes(R.id.all_dept_ll_root, R.drawable.shape_all_dept_select_bg);
            helper.setTextColor(R.id.all_dept_tv_name, mContext.getResources().getColor(R.color.white));
        } else {
            // Resource id 0 removes the row's background, so a reused row loses any earlier
            // highlight.
            helper.setBackgroundRes(R.id.all_dept_ll_root, 0);
            helper.setTextColor(R.id.all_dept_tv_name, mContext.getResources().getColor(R.color.black_three));
        }
        // Set again on every bind, so the captured bean is always the one shown in this row now,
        // even after the row is recycled.
        helper.setOnClickListener(R.id.all_dept_ll_root, v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(bean);
            }
        });
    }
}

/*
 * Callbacks WorkstationDialog fires: a close-button tap, or the department row picked.
 */
package com.zennomex.furnace.main.dialog;

import android.view.View;

import com.zennomex.furnace.main.bean.response.AllDeptBean;

public interface WorkstationDialogOnClick {
    void cancelOnClick(View view);

    void sureOnClick(AllDeptBean.RowsBean rowsBean);

}

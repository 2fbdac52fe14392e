/*
 * Shows a full-screen dialog that cannot be cancelled and lists department rows for the user to
 * pick from. Above the list it shows the avatar, name, department path and tag stored in
 * AppPreferences. onCreate sets up the window and views first and only then wires the close
 * button. Picking a row calls sureOnClick, the close button calls cancelOnClick, and each then
 * dismisses the dialog.
 */
package com.zennomex.furnace.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.main.adapter.AllDeptAdapter;
import com.zennomex.furnace.main.bean.response.AllDeptBean;
import com.zennomex.furnace.profile.view.RoundImageView;
import com.zennomex.furnace.utils.StringUtils;

import java.util.List;

public class WorkstationDialog extends Dialog {

    private RelativeLayout workstationIvClose;

    private WorkstationDialogOnClick workstationDialogOnClick;

    private Activity activity;

    /**
     * Stored by reference and handed to the adapter only in onCreate, so changes the caller makes
     * to the list before the dialog is shown appear in it.
     */
    private List<AllDeptBean.RowsBean> rows;

    public WorkstationDialog(Activity activity, List<AllDeptBean.RowsBean> rows, WorkstationDialogOnClick workstationDialogOnClick) {
        super(activity, R.style.myPopupWindow);
        this.workstationDialogOnClick = workstationDialogOnClick;
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this set, the back key and outside touches do not close the dialog. Only the row
        // callback or the close button can dismiss it.
        setCancelable(false);
        setContentView(R.layout.dialog_workstation);
        // Forces the window to fill the screen, since a dialog window otherwise wraps its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // initView must run before initListener because it assigns workstationIvClose, which
        // initListener dereferences.
        initView();
        initListener();
    }

    private void initView() {
        RoundImageView diaWorkstationRiv = findViewById(R.id.dia_workstation_riv_phone);
        TextView diaWorkstationTvName = findViewById(R.id.dia_workstation_tv_name);
        TextView diaWorkstationTvCompany = findViewById(R.id.dia_workstation_tv_company);
        TextView diaWorkstationTvTag = findViewById(R.id.dia_workstation_tv_tag);
        RecyclerView diaWorkstationRv = findViewById(R.id.dia_workstation_rv);
        workstationIvClose = findViewById(R.id.dia_workstation_rl_close);

        diaWorkstationRv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter reports the tapped row through this lambda. With a null callback, neither a
        // row tap nor the close tap dismisses the dialog, and because it is not cancelable it
        // stays open.
        diaWorkstationRv.setAdapter(new AllDeptAdapter(rows, rowsBean -> {
            if (null != workstationDialogOnClick){
                workstationDialogOnClick.sureOnClick(rowsBean);
                dismiss();
            }
        }));

        initData(diaWorkstationRiv, diaWorkstationTvName, diaWorkstationTvCompany, diaWorkstationTvTag);

    }

    /**
     * Each preference value is applied only when StringUtils.isNull says it is present. Otherwise
     * the view keeps whatever the layout gives it.
     */
    private void initData(RoundImageView diaWorkstationRiv, TextView diaWorkstationTvName, TextView diaWorkstationTvCompany, TextView diaWorkstationTvTag) {
        if (!StringUtils.isNull(AppPreferences.getInstance().getAvatar().get())) {
            // Glide loads the avatar asynchronously, showing the default icon while loading and
            // again if the load fails.
            Glide.with(activity).load(AppPreferences.getInstance().getAvatar().get())
                    .placeholder(R.mipmap.workstation_default_user_icon)
                    .error(R.mipmap.workstation_default_user_icon)
                    .into(diaWorkstationRiv);
        }

        if (!StringUtils.isNull(AppPreferences.getInstance().getEmpName().get())) {
            diaWorkstationTvName.setText(AppPreferences.getInstance().getEmpName().get());
        }

        if (!StringUtils.isNull(AppPreferences.getInstance().getDeptInfoPath().get())) {
            diaWorkstationTvCompany.setText(AppPreferences.getInstance().getDeptInfoPath().get());
        }

        if (!StringUtils.isNull(AppPreferences.getInstance().getTagName().get())) {
            diaWorkstationTvTag.setText(AppPreferences.getInstance().getTagName().get());
        }

    }

    /**
     * Mirrors the row-tap path: the callback is called first, then the dialog is dismissed, both
     * only when a callback was supplied.
     */
    private void initListener() {
        workstationIvClose.setOnClickListener(view -> {
            if (null != workstationDialogOnClick) {
                workstationDialogOnClick.cancelOnClick(view);
                dismiss();
            }
        });
    }
}

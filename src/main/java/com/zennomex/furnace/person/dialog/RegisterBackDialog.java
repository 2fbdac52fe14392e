/*
 * A full-screen confirm dialog with content text and two buttons whose labels the caller may
 * override; each button forwards its click to an UpgradeDialogOnClick and then dismisses. onCreate
 * turns off cancelling, sets the layout, fills the views and only then attaches listeners, so the
 * back key and outside taps never close it.
 */
package com.zennomex.furnace.person.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennomex.furnace.R;
import com.zennomex.furnace.utils.StringUtils;

public class RegisterBackDialog extends Dialog {

    private UpgradeDialogOnClick upgradeDialogOnClick;
    private TextView dialogTvExit;
    private TextView dialogTvOk;
    private String exitText;
    private String sureText;
    private String content;
    private TextView dialogTvContent;

    public RegisterBackDialog(Context context) {
        super(context);
    }

    public RegisterBackDialog(Context context, int themeResId) {
        super(context, R.style.myPopupWindow);
    }

    /**
     * The only constructor that stores texts and a listener. With the other two, every field stays
     * null, so the layout's own texts show and neither button does anything.
     */
    public RegisterBackDialog(Activity activity, String content, String exitText, String sureText, UpgradeDialogOnClick onClick) {
        super(activity, R.style.myPopupWindow);
        this.upgradeDialogOnClick = onClick;
        this.content = content;
        this.exitText = exitText;
        this.sureText = sureText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 给dialog指定的布局
        this.setCancelable(false);
        this.setContentView(R.layout.dialog_register_back);

        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initView();
        initListener();
    }

    private void initView() {
        dialogTvExit = findViewById(R.id.dialog_tv_exit);
        dialogTvOk = findViewById(R.id.dialog_tv_ok);
        dialogTvContent = findViewById(R.id.dialog_tv_content);
        // Each text replaces the layout's default only when StringUtils.isNull does not report it
        // as absent.
        if (!StringUtils.isNull(exitText)) {
            dialogTvExit.setText(exitText);
        }
        if (!StringUtils.isNull(sureText)) {
            dialogTvOk.setText(sureText);
        }
        if (!StringUtils.isNull(content)) {
            dialogTvContent.setText(content);
        }
    }

    /**
     * 点击监听
     */
    private void initListener() {
        // Dismissal sits inside the null check: without a listener a tap leaves the dialog open,
        // and because it cannot be cancelled it stays up.
        dialogTvExit.setOnClickListener(view -> {
            if (upgradeDialogOnClick != null){
                upgradeDialogOnClick.cancelOnClick(view);
                this.dismiss();
            }
        });

        dialogTvOk.setOnClickListener(view -> {
            if (upgradeDialogOnClick != null){
                upgradeDialogOnClick.sureOnClick(view);
                this.dismiss();
            }
        });
    }
}

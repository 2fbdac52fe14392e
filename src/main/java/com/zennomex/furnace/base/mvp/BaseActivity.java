/*
 * Base activity that registers each instance with the App singleton on creation and reapplies an
 * immersive status bar on every resume. It also owns at most one loading dialog. showDialog
 * replaces any current dialog with a fresh one, and dismissDialog closes the current one after 500
 * ms. onDestroy dismisses a dialog that is still showing, so it does not outlive the window.
 */
package com.zennomex.furnace.base.mvp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zennomex.furnace.App;
import com.zennomex.furnace.R;
import com.zennomex.furnace.dialog.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    private LoadingDialog dialogLoading;
    /**
     * Created with the looper of the thread that constructs the activity, so delayed dismissals
     * run on that thread.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.red_common) //状态栏颜色
                .fitsSystemWindows(true)
                .navigationBarEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }

    /**
     * Takes the clicked View, so layouts can name it directly as an onClick handler.
     */
    public void onBack(View view) {
        finish();
    }

    public void showDialog() {
        // A new dialog is built on every call, so a dialog is never shown again once it has been
        // dismissed.
        if (dialogLoading == null) {
            dialogLoading = new LoadingDialog(this);
        } else {
            if (dialogLoading.isShowing()) {
                dialogLoading.dismiss();
                dialogLoading = null;
            }
            dialogLoading = new LoadingDialog(this);
        }
        dialogLoading.show();
    }

    public void dismissDialog() {
        if (dialogLoading != null) {
            // The dialog is taken now, so one shown again within the 500 ms delay stays up.
            LoadingDialog dialog = dialogLoading;
            handler.postDelayed(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, 500);
        }
    }

}

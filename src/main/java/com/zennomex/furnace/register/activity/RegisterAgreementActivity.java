/*
 * Shows the registration agreement web page and lets the user go back or continue to the first
 * registration step. A web fragment is added to the layout's container on the first creation only,
 * and after a recreation the fragment manager restores it instead. Both buttons go through one
 * click handler, and onResume reapplies the status bar style each time the screen returns to the
 * front.
 */
package com.zennomex.furnace.register.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseActivity;
import com.zennomex.furnace.base.sonic.BaseSonicFragment;

public class RegisterAgreementActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_agreement);
        ButterKnife.bind(this);

        //加载网络WebView
        if (savedInstanceState != null) {
            return;  // the fragment manager restores the page fragment itself
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The commit is scheduled, so the page loads after onCreate returns.
        Fragment baseSonicFragment = BaseSonicFragment.newInstance("http://www.agreement-host.example/home/document/index/code/agreement.html",1);
        // Puts the web fragment into the register_agreement_fl container. Adding it a second time
        // on recreation would stack a duplicate page, which is why the savedInstanceState check
        // returns first.
        ft .add(R.id.register_agreement_fl, baseSonicFragment);
        ft.commit();
    }

    /**
     * Starts the screen without finishing the caller, so Back returns to whichever screen opened
     * it.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity,RegisterAgreementActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.register_agreement_iv_back, R.id.register_agreement_ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_agreement_iv_back:
                this.finish();
                break;
            // RegisterFirstActivity.startActivity also finishes this activity, so Back from the
            // first step skips the agreement.
            case R.id.register_agreement_ll_next:
                //直接进入下一步
                RegisterFirstActivity.startActivity(this);
                break;
        }
    }
    /*
    * 重新给bar布局
    * */
    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume rather than only in onCreate, so the white bar with dark icons is
        // restored after another screen has changed it.
        ImmersionBar.with(this).removeSupportAllView()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarEnable(false)
                .init();
    }
}

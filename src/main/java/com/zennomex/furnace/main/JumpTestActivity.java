/*
 * Test screen with three buttons. One starts BaseReactNativeActivity with the bundle and component
 * below. The other two put a React Native or a Cordova fragment into this page's content area.
 */
package com.zennomex.furnace.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zennomex.furnace.R;
import com.zennomex.furnace.base.cordova.BaseCordovaFragment;
import com.zennomex.furnace.base.mvp.BaseActivity;
import com.zennomex.furnace.base.reactnative.BaseReactNativeActivity;
import com.zennomex.furnace.base.reactnative.BaseReactNativeFragment;

/**
 * 跳转测试：打开RN页面，或在本页显示RN、Cordova的Fragment
 */
public class JumpTestActivity extends BaseActivity {

    /**
     * RN的bundle文件及AppRegistry.registerComponent()注册的组件名
     */
    public static final String JS_BUNDLE_FILE = "assets://index.android.bundle";
    public static final String START_COMPONENT = "T/mobileHome";

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, JumpTestActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_test);
        // Both React Native entries use the same bundle path and component, so the activity and
        // the fragment show the same screen.
        findViewById(R.id.jump_btn_rn_activity).setOnClickListener(v ->
                BaseReactNativeActivity.startActivity(this, JS_BUNDLE_FILE, START_COMPONENT));
        findViewById(R.id.jump_btn_rn_fragment).setOnClickListener(v ->
                showFragment(BaseReactNativeFragment.newInstance(JS_BUNDLE_FILE, START_COMPONENT)));
        findViewById(R.id.jump_btn_cordova).setOnClickListener(v ->
                showFragment(BaseCordovaFragment.newInstance()));
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment the area held, so each tap shows a fresh instance. The
        // transaction is not added to the back stack, so Back leaves the activity rather than
        // undoing the swap.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.jump_fl_content, fragment)
                .commit();
    }
}

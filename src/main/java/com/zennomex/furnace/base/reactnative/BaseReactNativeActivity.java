/*
 * Runs a React Native bundle, loaded from a file path given in its start intent, as a full-screen
 * activity. It forwards lifecycle, back, menu-key and activity-result events to its
 * ReactInstanceManager. Callers use the startActivity helpers, which put the bundle path, start
 * component, optional org id and optional push extra into extras; onCreate reads them and finishes
 * at once if the path or component is empty. The public getters answer BaseBridge's queries,
 * preferring the intent's org id and otherwise falling back to AppPreferences.
 */
package com.zennomex.furnace.base.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.zennomex.furnace.base.mvp.BaseActivity;
import com.zennomex.furnace.base.preferences.AppPreferences;

/**
 * RN基类的承载Activity，其中的接口在这里实现。
 *
 */

public class BaseReactNativeActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Intent extra keys; BaseReactNativeFragment uses the same two strings for its arguments.
     */
    private static final String JS_BUNDLE_FILE = "js_bundle_file";
    private static final String START_COMPONENT = "start_component";
    private static final String ORG_ID = "org_id";
    private static final String PUSH_EXTRA = "push_extra";

    private String mJSBundleFile;
    private String mStartComponent;
    private String orgId;
    private String pushExtra;

    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;


    /**
     * Starts without an org id or push extra, so the org and account getters fall back to stored
     * preferences.
     */
    public static void startActivity(Context context, String JSBundleFile, String startComponent) {
        Intent intent = new Intent(context, BaseReactNativeActivity.class);
        intent.putExtra(JS_BUNDLE_FILE, JSBundleFile);
        intent.putExtra(START_COMPONENT, startComponent);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String JSBundleFile, String startComponent, String orgId, String pushExtra) {
        Intent intent = new Intent(context, BaseReactNativeActivity.class);
        intent.putExtra(JS_BUNDLE_FILE, JSBundleFile);
        intent.putExtra(START_COMPONENT, startComponent);
        intent.putExtra(ORG_ID, orgId);
        // A null push extra is left out, so getExtras returns null and BaseBridge omits
        // pushextras.
        if (pushExtra != null) {
            intent.putExtra(PUSH_EXTRA, pushExtra);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntent(getIntent());
        // Both values are required. A missing component, for example, finishes the activity
        // without setting any content view, so the manager stays null and every lifecycle hook
        // skips it.
        if (TextUtils.isEmpty(mJSBundleFile) || TextUtils.isEmpty(mStartComponent)) {
            finish();
        } else {
            setContentView(getReactRootView());
        }
    }

    /**
     * 绑定视图的方法
     *
     * @return 承载的View视图
     */
    private ReactRootView getReactRootView() {
        // Builds a new manager and root view on each call; onCreate makes one call per activity
        // instance. With developer support off, the JS comes from the given bundle file.
        mReactRootView = new ReactRootView(this);
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setJSBundleFile(mJSBundleFile)
                .setApplication(getApplication())
                .addPackage(new MainReactPackage())
                .addPackage(new ExampleReactNativePackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        // 注意这里的mStartComponent必须对应来自RN代码中的AppRegistry.registerComponent()的第一个参数
        mReactRootView.startReactApplication(mReactInstanceManager, mStartComponent, null);
        return mReactRootView;
    }

    /**
     * @param intent 传递过来的Intent参数
     */
    private void readIntent(Intent intent) {
        // Absent extras read as null; org id and push extra may legitimately be null.
        mJSBundleFile = intent.getStringExtra(JS_BUNDLE_FILE);
        mStartComponent = intent.getStringExtra(START_COMPONENT);
        orgId = intent.getStringExtra(ORG_ID);
        pushExtra = intent.getStringExtra(PUSH_EXTRA);
    }


    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when JS leaves the back press unhandled. It goes straight to the
        // platform default, skipping this class's onBackPressed override, which would send the
        // press back to the manager again.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mReactInstanceManager != null) {
            // Pause and resume are forwarded so the React instance follows the host's foreground
            // state.
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both checks matter when onCreate finished early, since the manager and root view were
        // then never created.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key is consumed here and routed to showDevOptionsDialog instead of the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 后退的方法
     */

    @Override
    public void onBackPressed() {
        if (mReactInstanceManager != null) {
            // The manager gives JS the first chance at the press and calls
            // invokeDefaultOnBackPressed if JS does not handle it.
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mReactInstanceManager != null) {
            // With a manager present, results go to it, and through it to registered listeners
            // such as BaseBridge's; super is skipped in that case.
            mReactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public String getCurrentOrgId() {
        // An org id from the intent wins; started without one, the id is read from AppPreferences.
        return orgId == null ? AppPreferences.getInstance().getCurrentOrgId().get() : orgId;
    }

    public String getCurrentOrgName() {
        // With an intent org id, the name comes from getOrgNameByOrgId, which returns null.
        return orgId == null ? AppPreferences.getInstance().getCurrentOrgName().get() : getOrgNameByOrgId(orgId);
    }

    public String getCurrentAccountNumber() {
        // An empty or null lookup falls back to getAccountNumber. For example, a stored empty
        // string also takes the fallback.
        String accountNumber = orgId == null ? AppPreferences.getInstance().getCurrentAccountNumber().get() : getAccountNumberByOrgId(orgId);
        return TextUtils.isEmpty(accountNumber) ? getAccountNumber() : accountNumber;
    }

    public String getExtras() {
        return pushExtra;
    }


    private String getAccountNumber() {
        return null;
    }

    private String getAccountNumberByOrgId(String currentOrgId) {
        return null;
    }

    private String getOrgNameByOrgId(String orgId) {
        return null;
    }


}

/*
 * Runs a React Native bundle inside a host activity, taking the bundle file path and start
 * component from fragment arguments. newInstance stores both in a Bundle and onCreate copies them
 * into fields. onCreateView then reuses or builds the ReactInstanceManager and returns a fresh
 * ReactRootView, or shows a toast and returns no view when either value is empty. Resume, pause
 * and destroy are forwarded to the manager with mActivity, and a back press that JS leaves
 * unhandled goes to the activity's onBackPressed.
 */
package com.zennomex.furnace.base.reactnative;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.zennomex.furnace.App;
import com.zennomex.furnace.base.mvp.BaseFragment;

/**
 * 基类的Fragment来承载RN第三方的的内容信息
 *
 */

public class BaseReactNativeFragment extends BaseFragment implements DefaultHardwareBackBtnHandler {

    private static final String JS_BUNDLE_FILE = "js_bundle_file";
    private static final String START_COMPONENT = "start_component";

    private String mJSBundleFile;
    private String mStartComponent;

    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;

    /**
     * Kept public and argument-free so the framework can recreate the fragment; the arguments come
     * back with it.
     */
    public BaseReactNativeFragment() {
        // Required empty public constructor
    }

    /**
     * 在Fragment中传递参数
     *
     * @param JSBundleFile   JSBundle文件
     * @param startComponent T/mobileHome
     * @return 含参数的Fragment实例
     */
    public static BaseReactNativeFragment newInstance(String JSBundleFile, String startComponent) {

        // Values travel through setArguments rather than fields, so they survive the fragment
        // being recreated.
        BaseReactNativeFragment fragment = new BaseReactNativeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(JS_BUNDLE_FILE, JSBundleFile);
        bundle.putString(START_COMPONENT, startComponent);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, both fields stay null and onCreateView takes the toast path.
        if (getArguments() != null) {
            mJSBundleFile = getArguments().getString(JS_BUNDLE_FILE);
            mStartComponent = getArguments().getString(START_COMPONENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        if (TextUtils.isEmpty(mJSBundleFile) || TextUtils.isEmpty(mStartComponent)) {
            Toast.makeText(mContext, "js_bundle_file OR start_component missing", Toast.LENGTH_SHORT).show();
            // Returning null leaves the fragment without a view. The manager also stays null, so
            // the lifecycle forwards below do nothing.
            return null;
        } else {
            return getReactRootView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mReactInstanceManager != null) {
            // The fragment itself is passed as the back-button handler, alongside mActivity.
            mReactInstanceManager.onHostResume(mActivity, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both may be null if onCreateView returned no view.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(mActivity);
        }
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
    }

    private ReactRootView getReactRootView() {
        // A view recreated after the back stack unmounts the old root view and reuses the manager.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
        mReactRootView = new ReactRootView(mContext);
        // Built once, against the application rather than the activity; the host activity is
        // passed later in onHostResume, onHostPause and onHostDestroy.
        if (mReactInstanceManager == null) {
            mReactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(App.getInstance())
                    .setJSBundleFile(mJSBundleFile)
                    .addPackage(new MainReactPackage())
                    .addPackage(new ExampleReactNativePackage())
                    .setUseDeveloperSupport(false)
                    .setInitialLifecycleState(LifecycleState.RESUMED)
                    .build();
        }
        // 注意这里的mStartComponent必须对应来自RN代码中的AppRegistry.registerComponent()的第一个参数
        mReactRootView.startReactApplication(mReactInstanceManager, mStartComponent, null);
        return mReactRootView;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Falls back to whatever the host activity's onBackPressed does.
        mActivity.onBackPressed();
    }



}

/*
 * Runs the app settings screen: onCreate inflates the layout, binds the annotated views through
 * ButterKnife and shows the current cache size. Clicks on the bound rows all arrive in
 * onViewClicked. From there, clear-cache goes through a permission check and a confirmation
 * dialog, message push opens the system app-details page, and exit opens the login screen. On
 * Android N and later, both cache paths first request READ_EXTERNAL_STORAGE and do nothing if it
 * is denied. The hasPattern and updateSwitch fields hold pattern-lock switch state shared by
 * initPatternSetting and setChecked.
 */
package com.zennomex.furnace.person.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennomex.furnace.R;
import com.zennomex.furnace.base.mvp.BaseActivity;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.login.activity.LoginActivity;
import com.zennomex.furnace.person.dialog.RegisterBackDialog;
import com.zennomex.furnace.person.dialog.UpgradeDialogOnClick;
import com.zennomex.furnace.utils.DataCleanManager;
import com.zennomex.furnace.utils.StringUtils;
import com.zennomex.furnace.utils.ToastUtils;
import com.zennomex.furnace.view.SwitchView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * setting
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_iv_name)
    TextView titleIvName;
    @BindView(R.id.setting_tv_message_push)
    TextView settingTvMessagePush;
    @BindView(R.id.setting_ll_message_push)
    LinearLayout settingLlMessagePush;
    @BindView(R.id.setting_tv_language)
    TextView settingTvLanguage;
    @BindView(R.id.setting_ll_language)
    LinearLayout settingLlLanguage;
    @BindView(R.id.setting_ll_clear_cache)
    LinearLayout settingLlClearCache;
    @BindView(R.id.sw_pattern_lock)
    SwitchView swPattern;
    @BindView(R.id.sw_fingerprint_lock)
    SwitchView swFingerPrint;


    @BindView(R.id.setting_tv_edit_mobile_bind)
    TextView settingTvEditMobileBind;
    @BindView(R.id.setting_ll_edit_mobile_bind)
    LinearLayout settingLlEditMobileBind;


    @BindView(R.id.rl_pattern_lock_modify)
    LinearLayout rlPatternLockModify;
    @BindView(R.id.setting_tv_cache)
    TextView settingTvCache;
    @BindView(R.id.setting_tv_self)
    TextView settingTvSelf;
    @BindView(R.id.setting_ll_self)
    LinearLayout settingLlSelf;
    @BindView(R.id.setting_rl_exit)
    RelativeLayout settingRlExit;


    /**
     * Whether pattern unlock is on; loaded from preferences in initPatternSetting and overwritten
     * by setChecked.
     */
    private boolean hasPattern;
    /**
     * Set to false only around setChecked's toggleSwitch call and true at every other time.
     */
    private boolean updateSwitch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        // Must follow setContentView, because the generated binding searches the window's decor
        // view and throws if a required view is missing.
        ButterKnife.bind(this);
        titleIvName.setText(getString(R.string.setting_title));

        // On N and later the label updates later, once the permission result arrives, not during
        // onCreate.
        initCache();
    }

    /**
     * init缓存
     */
    private void initCache() {
        // On API 24 and above the storage permission is requested at runtime before the cache is
        // measured; below that the size is read straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.setLogging(true);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        // A denied permission leaves the cache label with whatever text the layout
                        // gave it.
                        if (granted) {
                            setCache();
                        }
                    });
        } else {
            setCache();
        }

    }

    /**
     * 设置缓存大小
     */
    private void setCache() {
        try {
            // The size comes back as a display string; a result that StringUtils.isNull rejects
            // keeps the existing label.
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            if (!StringUtils.isNull(cacheSize)) {
                settingTvCache.setText(cacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.sw_pattern_lock, R.id.setting_ll_clear_cache, R.id.setting_ll_edit_mobile_bind
            , R.id.sw_fingerprint_lock, R.id.setting_ll_message_push, R.id.setting_ll_language, R.id.setting_rl_exit})
    public void onViewClicked(View view) {
        // Only the clear-cache, message-push and exit ids act here; the other ids listed in
        // @OnClick reach their case and break.
        switch (view.getId()) {
            case R.id.sw_pattern_lock:

                break;
            case R.id.setting_ll_clear_cache:
                    cache();
                break;
            case R.id.setting_ll_edit_mobile_bind:

                break;
            case R.id.sw_fingerprint_lock:

                break;
            case R.id.setting_ll_message_push:
                initPushSetting();
                break;
            case R.id.setting_ll_language:

                break;
            case R.id.setting_rl_exit:
                // Exit hands off to LoginActivity through its static starter.
                LoginActivity.startActivity(this);
                break;
        }
    }

    /**
     * 清除缓存
     */
    private void cache() {
        // Same permission gate as initCache; when granted, the dialog is shown from the
        // subscriber, and any exception there is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.setLogging(true);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            try {
                                clearCache();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            clearCache();
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Nothing is deleted until the user confirms. The sure button clears the caches, shows a
        // toast and sets the label to the empty-cache text rather than measuring again.
        new RegisterBackDialog(this, getString(R.string.clear_system_cache_content)
                , getString(R.string.cancel), getString(R.string.ok),
                new UpgradeDialogOnClick() {
                    @Override
                    public void sureOnClick(View v) {
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        ToastUtils.showToast(SettingActivity.this, getString(R.string.clear_system_cache_finish));
                        settingTvCache.setText(getString(R.string.clear_system_cache_empty));
                    }

                    // Cancel leaves both the cache and the size label untouched.
                    @Override
                    public void cancelOnClick(View v) {

                    }
                }).show();
    }


    /**
     * init推送设置
     */
    private void initPushSetting() {
        // Builds an intent for the system details page of this app's own package, addressed by a
        // package-scheme URI.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);

        //验证是否存在跳转的页面
        if (intent.resolveActivity(getPackageManager()) != null) {
            ToastUtils.showToast(this, getString(R.string.hd_notice_open_tip));
            startActivity(intent);
        } else {
            ToastUtils.showToast(this, getString(R.string.hd_notice_open_tip2));
        }
    }

    /**
     * Static starter, so callers need not build the intent themselves.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 初始化图案解锁界面
     */
    private void initPatternSetting() {
        // 持久层获取是否开启了图案解锁
        hasPattern = AppPreferences.getInstance().getPattern().get();

        // Only a true flag moves the switch; a false flag leaves the switch as it is.
        if (hasPattern) {
            // 开启了图案解锁则，则设置开关打开，并且显示开启了图案解锁之后才会显示的设置项
            swPattern.toggleSwitch(true);
        }
        // The modify-pattern row is shown only when a pattern is set, and is removed from layout
        // (GONE) otherwise.
        rlPatternLockModify.setVisibility(hasPattern ? View.VISIBLE : View.GONE);
    }

    /**
     * Records the user's choice in hasPattern and moves the switch to match, with updateSwitch
     * held false while toggleSwitch runs. For example, setChecked(true) leaves hasPattern true,
     * the switch on and updateSwitch back at true.
     */
    private void setChecked(boolean chooseByUsers) {
        hasPattern = chooseByUsers;
        updateSwitch = false;

        swPattern.toggleSwitch(chooseByUsers);

        updateSwitch = true;
    }

}

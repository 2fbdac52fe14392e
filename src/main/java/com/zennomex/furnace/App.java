package com.zennomex.furnace;

import android.app.Activity;
import android.app.Application;

import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the instance that AppPreferences and the screens read, and the
 * activities that BaseActivity registers.
 */
public class App extends Application {

    private static App instance;

    private final List<Activity> activities = new ArrayList<>();

    /**
     * 引导页介绍，非空时工作台跳过版本检查；nothing sets it, so it stays empty.
     */
    private String introduce;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.blankj.utilcode.util.Utils.init(this);
        // 已登录时（启动页直接进入主界面）同样连接融云
        if (!StringUtils.isNull(AppPreferences.getInstance().getToken().get())) {
            AppInitHelper.rongCloudConnect();
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public String getIntroduce() {
        return introduce;
    }
}

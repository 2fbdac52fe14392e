/*
 * React Native module, reached from JavaScript under the name BaseBridge, that supplies session
 * data and can close the hosting screen. getBaseInfo and closeRNView post their work to the main
 * thread and read the current activity there; getBaseInfo treats that activity as a
 * BaseReactNativeActivity. A listener registered in the constructor watches activity results. It
 * turns one whose request and result codes are both 2 into a list of staff rows and settles the
 * pending promise through onHmapContactResult.
 */
package com.zennomex.furnace.base.reactnative;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.zennomex.furnace.BuildConfig;
import com.zennomex.furnace.base.preferences.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基类Bridge，进行基本的数据的传递
 *
 */

public class BaseBridge extends ReactContextBaseJavaModule {

    /**
     * Settled by onHmapContactResult when a result arrives with request code 2 and result code 2;
     * nothing here assigns it, so such a result is dropped while it is null.
     */
    private Promise hmapContactPromise;

    /**
     * BaseActivityEventListener supplies empty defaults, so only the result callback needs
     * overriding.
     */
    private final ActivityEventListener activityEventListener = new BaseActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(activity, requestCode, resultCode, intent);
            // Both codes must equal 2; any other pair passes through untouched.
            if (requestCode == 2 && resultCode == 2) {
                onHmapContactResult(intent);
            }
        }
    };

    public BaseBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registered once per module, so results delivered to the React context reach
        // activityEventListener for as long as the context keeps the listener.
        reactContext.addActivityEventListener(activityEventListener);
    }

    /**
     * 解析选择的联系人并返回给JS
     *
     * @param intent 回调的Intent
     */

    private void onHmapContactResult(Intent intent) {
        if (hmapContactPromise == null) {
            return;
        }
        // No returned data counts as a cancel and rejects with code 2.
        if (intent == null) {
            hmapContactPromise.reject("2", "user cancel");
        } else {
            // The extra must be a JSON array of objects. Malformed text, or an element that is not
            // an object, ends in the JSONException branch.
            String extra = intent.getStringExtra("staffInfos");
            try {
                JSONArray jsonArray = new JSONArray(extra);
                WritableArray rows = new WritableNativeArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    WritableMap map = new WritableNativeMap();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // optString puts an empty string for a missing field instead of failing the
                    // whole result.
                    map.putString("accountNumber", jsonObject.optString("accountNumber"));
                    map.putString("avatar", jsonObject.optString("avatar"));
                    map.putString("userId", jsonObject.optString("userId"));
                    map.putString("userName", jsonObject.optString("userName"));
                    rows.pushMap(map);
                }
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putBoolean("success", true);
                // total equals the row count: a two-element array gives total 2 and two row maps.
                writableMap.putInt("total", jsonArray.length());
                writableMap.putArray("rows", rows);
                hmapContactPromise.resolve(writableMap);
            } catch (JSONException e) {
                e.printStackTrace();
                // Parse failures reject with code 1 and the parser's message, separate from code 2
                // for a missing intent.
                hmapContactPromise.reject("1", e.getMessage());
            }
        }
    }

    /**
     * 到JS中获取基本信息，包含Token、UserId、UserName、登录账号 等
     *
     * @param promise 获取结果
     */

    @ReactMethod
    public void getBaseInfo(Promise promise) {
        // The work is posted to the main thread, so the promise resolves after this method has
        // already returned.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putString("appVersion", AppUtils.getAppVersionName());
                writableMap.putString("baseUrl", BuildConfig.BASE_URL);
                writableMap.putString("token", AppPreferences.getInstance().getToken().get());
                writableMap.putString("userId", AppPreferences.getInstance().getUserId().get());
                writableMap.putString("userName", AppPreferences.getInstance().getUserName().get());
                // Every occurrence of +86 is removed, so a stored value of +86123 reaches
                // JavaScript as 123.
                writableMap.putString("phoneNumber", AppPreferences.getInstance().getPhoneNumber().get().replace("+86", ""));
                Log.e("LOGINEXTRA", "extra is null");
                // With no current activity, the account and organisation fields are simply absent.
                // With one, it is cast to BaseReactNativeActivity, so any other activity type
                // throws ClassCastException.
                if (getCurrentActivity() != null) {
                    writableMap.putString("account", ((BaseReactNativeActivity) getCurrentActivity()).getCurrentAccountNumber());
                    // companyName and organizationName carry the same org name value.
                    writableMap.putString("companyName", ((BaseReactNativeActivity) getCurrentActivity()).getCurrentOrgName());
                    writableMap.putString("organizationId", ((BaseReactNativeActivity) getCurrentActivity()).getCurrentOrgId());
                    writableMap.putString("organizationName", ((BaseReactNativeActivity) getCurrentActivity()).getCurrentOrgName());
                    // pushextras is present only when the activity was started with a push extra.
                    if (((BaseReactNativeActivity) getCurrentActivity()).getExtras() != null) {
                        writableMap.putString("pushextras", ((BaseReactNativeActivity) getCurrentActivity()).getExtras());
                    }
                }
                promise.resolve(writableMap);
            }
        });
    }

    /**
     * 关闭RN界面
     */

    @ReactMethod
    public void closeRNView() {
        // finish is posted to the main thread and does nothing if no activity is attached by then.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Activity currentActivity = getCurrentActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
            }
        });
    }

    @Override
    public String getName() {
        // JavaScript finds the module under this name in NativeModules, so changing it breaks
        // those callers.
        return "BaseBridge";
    }
}

/*
 * Process-wide store of session, organisation, profile and version values, kept in one private
 * SharedPreferences file wrapped by RxSharedPreferences. The single instance is built eagerly when
 * the class loads, so App.getInstance() must already return the application by then. Each getter
 * returns a Preference handle for a fixed key, and callers read and write through that handle's
 * get and set. clear() blanks most of those keys.
 */
package com.zennomex.furnace.base.preferences;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.zennomex.furnace.App;

/**
 * 基于RxJava的SharedPreferences
 *
 */

public class AppPreferences {

    /**
     * Name of the backing file. Renaming it starts from an empty store, because values saved
     * earlier stay under the old name.
     */
    private static final String PREFERENCES_NAME = "furnace_preferences";

    private RxSharedPreferences mRxPreferences;
    /**
     * Static eager init runs the constructor the first time the class is touched, so the App
     * instance must exist before any caller reaches AppPreferences.
     */
    private static final AppPreferences ourInstance = new AppPreferences();

    public static AppPreferences getInstance() {
        return ourInstance;
    }

    //创建
    private AppPreferences() {
        // MODE_PRIVATE limits the file to this app.
        mRxPreferences = RxSharedPreferences.create(
                App.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
    }

    public Preference<String> getVersionCode() {
        // Each call builds a new Preference for the key rather than caching one. All handles for a
        // key share the same stored entry, and an unset key reads back as the library's default
        // empty string.
        return mRxPreferences.getString("version_code");
    }

    public Preference<String> getVersionResources() {
        return mRxPreferences.getString("version_res");
    }

    public Preference<String> getVersionInfo() {
        return mRxPreferences.getString("version_info");
    }

    //瓷面ID
    public Preference<String> getCurrentOrgId() {
        // Holds the org id used when a React Native screen is started without one;
        // BaseReactNativeActivity falls back to it.
        return mRxPreferences.getString("current_org_id");
    }

    //瓷面Name
    public Preference<String> getCurrentOrgName() {
        return mRxPreferences.getString("current_org_name");
    }

    //瓷面Code
    public Preference<String> getCurrentAccountNumber() {
        return mRxPreferences.getString("current_account_number");
    }

    //Token
    public Preference<String> getToken() {
        // BaseBridge passes this value to JavaScript unchanged in getBaseInfo.
        return mRxPreferences.getString("token");
    }

    //UserId
    public Preference<String> getUserId() {
        return mRxPreferences.getString("user_id");
    }

    //UserName
    public Preference<String> getUserName() {
        return mRxPreferences.getString("user_name");
    }

    //手机号
    public Preference<String> getPhoneNumber() {
        // BaseBridge strips the +86 prefix from this value before handing it to JavaScript, so it
        // may be stored with the prefix.
        return mRxPreferences.getString("phone_number");
    }

    //token类型
    public Preference<String> getTokenType() {
        return mRxPreferences.getString("token_type");
    }

    //token时长
    public Preference<String> getExpiresIn() {
        return mRxPreferences.getString("expires_in");
    }

    //token范围
    public Preference<String> getScope() {
        return mRxPreferences.getString("scope");
    }

    //appId
    public Preference<String> getAppId() {
        return mRxPreferences.getString("app_id");
    }

    //头像
    public Preference<String> getAvatar() {
        return mRxPreferences.getString("avatar");
    }

    //姓名
    public Preference<String> getEmpName() {
        // From here on, keys are camelCase, unlike the snake_case keys above. Callers must use
        // each key exactly, and renaming one orphans values already saved.
        return mRxPreferences.getString("empName");
    }

    //部门信息
    public Preference<String> getDeptInfoPath() {
        return mRxPreferences.getString("deptInfoPath");
    }

    //性别
    public Preference<String> getGender() {
        return mRxPreferences.getString("gender");
    }

    //部门
    public Preference<String> getTagName() {
        return mRxPreferences.getString("tagName");
    }

    //部门
    public Preference<String> getDisplyDeptName() {
        return mRxPreferences.getString("displyDeptName");
    }

    //职务
    public Preference<String> getAccountName() {
        return mRxPreferences.getString("accountName");
    }

    //部门信息
    public Preference<String> getDeptNumber() {
        return mRxPreferences.getString("deptNumber");
    }

    //部门ID
    public Preference<String> getTagId() {
        return mRxPreferences.getString("tagId");
    }

    //小程序是否测试
    public Preference<Boolean> getPattern() {
        // Only boolean preference here; an unset key reads as false, the library default.
        return mRxPreferences.getBoolean("pattern");
    }

    //清除全部数据的操作
    public void clear() {
        // Blanks session and profile keys by writing empty strings rather than removing them;
        // versionCode, versionResources, versionInfo, accountName and pattern keep their values.
        getCurrentOrgId().set("");
        getCurrentOrgName().set("");
        getCurrentAccountNumber().set("");
        getToken().set("");
        getUserId().set("");
        getUserName().set("");
        getPhoneNumber().set("");
        getTokenType().set("");
        getExpiresIn().set("");
        getScope().set("");
        getAppId().set("");
        getAvatar().set("");
        getEmpName().set("");
        getDeptInfoPath().set("");
        getGender().set("");
        getTagName().set("");
        getDisplyDeptName().set("");
        getDeptNumber().set("");
        getTagId().set("");
    }

}

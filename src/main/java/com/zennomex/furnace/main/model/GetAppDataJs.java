/*
 * Bridge object exposed to a WebView's JavaScript. getData serialises stored session and
 * organisation values into one JSON string for the page, and refresh asks the hosting activity to
 * reload. The context given at construction is kept and later cast in refresh.
 */
package com.zennomex.furnace.main.model;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.base.sonic.BaseSonicActivity;

import java.util.HashMap;
import java.util.Map;

public class GetAppDataJs {

    private Context context;

    /**
     * The context must be a BaseSonicActivity, or refresh will throw a ClassCastException when the
     * page calls it.
     */
    public GetAppDataJs (Context context) {
        this.context = context;
    }

    /**
     * 给h5传的数据
     */
    @JavascriptInterface
    public String getData() {

        Gson gson = new Gson();

        // Each value is read fresh from AppPreferences on every call and upper-cased before it
        // goes into the map, so every stored value must be non-null here. Gson turns the map into
        // a flat JSON object of string fields.
        Map<String, String> map = new HashMap<>();
        map.put("token", AppPreferences.getInstance().getToken().get().toUpperCase());//身份标识
        map.put("userId", AppPreferences.getInstance().getUserId().get().toUpperCase());//用户编号
        map.put("organizationId", AppPreferences.getInstance().getCurrentOrgId().get().toUpperCase());//组织id
        map.put("watermarkText", AppPreferences.getInstance().getCurrentOrgName().get().toUpperCase());//水印text
        map.put("token_type", AppPreferences.getInstance().getTokenType().get().toUpperCase());
        map.put("expires_in", AppPreferences.getInstance().getExpiresIn().get().toUpperCase());
        map.put("scope", AppPreferences.getInstance().getScope().get().toUpperCase());
        map.put("appId", AppPreferences.getInstance().getAppId().get().toUpperCase());//appId

        // rule_id carries the stored department number, the same value MainModel sends as
        // attribute2.
        map.put("rule_id", AppPreferences.getInstance().getDeptNumber().get().toUpperCase());

        return gson.toJson(map);

    }

    @JavascriptInterface
    public String getData1() {

        return "0";

    }

    /**
     * 刷新
     */
    @JavascriptInterface
    public void refresh() {
        ((BaseSonicActivity) context).reload();
    }


}

/*
 * Adds the common request headers to every call made through the shared OkHttpClient built in
 * HttpClient, so both the main API and the register API get them. The token is read from
 * AppPreferences on each request, so a token saved later applies to the following calls without
 * rebuilding the client.
 */
package com.zennomex.furnace.api;

import android.text.TextUtils;

import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ClassName : HeaderInterceptor.java
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Read fresh on every request rather than cached in a field.
        String token = AppPreferences.getInstance().getToken().get();
        Request request;
        // Both branches add the same four headers; they differ only in the Authorization Bearer
        // header, which is sent only when TextUtils.isEmpty finds a stored token.
        if (TextUtils.isEmpty(token)) {
            request = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("x-device-imei", Utils.getDeviceImei())
                    .addHeader("smsSign", "")
                    .addHeader("Accept-Language", Utils.getLanguage())
                    .build();
        } else {
            request = original.newBuilder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("x-device-imei", Utils.getDeviceImei())
                    .addHeader("smsSign", "")
                    .addHeader("Accept-Language", Utils.getLanguage())
                    .build();
        }

        return chain.proceed(request);
    }
}

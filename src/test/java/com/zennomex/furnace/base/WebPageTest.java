/*
 * Opens the web page host two ways and reads Robolectric's ShadowWebView instead of running a
 * page, since the shadow records the last URL, its extra headers and the registered JavaScript
 * interfaces. The first test ties three things to one token from AppPreferences: the Authorization
 * header, the JSON from GetAppDataJs.getData, and the session ids. The second shows
 * RegisterAgreementActivity embedding the same web view inside its own container.
 */
package com.zennomex.furnace.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zennomex.furnace.AppTestCase;
import com.zennomex.furnace.R;
import com.zennomex.furnace.base.preferences.AppPreferences;
import com.zennomex.furnace.base.sonic.BaseSonicActivity;
import com.zennomex.furnace.main.model.GetAppDataJs;
import com.zennomex.furnace.register.activity.RegisterAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/** Web pages load with the session's bearer token and give the page GetAppDataJs. */
public class WebPageTest extends AppTestCase {

    private static final String URL = "http://app.example/page.html";

    @Test
    public void pageLoadsWithTokenAndScriptGetsSessionAndRefresh() throws Exception {
        storeSession();
        // Read after storeSession so the header and the script data are both compared against the
        // same stored value.
        String token = AppPreferences.getInstance().getToken().get();
        Activity host = Robolectric.setupActivity(Activity.class);
        BaseSonicActivity.startActivity(host, URL);
        // The intent BaseSonicActivity.startActivity leaves on the host is launched as is, so the
        // page gets the URL exactly as the helper packed it.
        BaseSonicActivity page = start(BaseSonicActivity.class, nextStarted(host));

        WebView webView = page.findViewById(R.id.sonic_webview);
        ShadowWebView web = shadowOf(webView);
        assertEquals(URL, web.getLastLoadedUrl());
        assertEquals("Bearer " + token, web.getLastAdditionalHttpHeaders().get("Authorization"));

        GetAppDataJs js = (GetAppDataJs) web.getJavascriptInterface("GetAppDataJs");
        // getData returns a JSON string, and a raw Map is enough because only string fields are
        // compared.
        Map<?, ?> data = new Gson().fromJson(js.getData(), Map.class);
        assertEquals(token, data.get("token")); // the page calls the backend with the header's token
        assertEquals("U10001", data.get("userId"));
        assertEquals("ORG001", data.get("organizationId"));
        assertEquals("APP001", data.get("appId"));

        // JavaScript calls arrive on a WebView thread; the reload runs on the main thread.
        Thread jsThread = new Thread(js::refresh);
        // The join makes refresh finish posting before the main looper is idled; idling first
        // could leave the reload count at 0.
        jsThread.start();
        jsThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void agreementPageShowsFragmentWithAgreementUrl() {
        RegisterAgreementActivity page = start(RegisterAgreementActivity.class, null);
        // The web view sits inside register_agreement_fl, so the lookup goes through that
        // container.
        WebView webView = page.findViewById(R.id.register_agreement_fl).findViewById(R.id.sonic_webview);
        assertEquals("http://www.agreement-host.example/home/document/index/code/agreement.html",
                shadowOf(webView).getLastLoadedUrl());
    }
}

// Stand-in for Tencent Sonic's SonicSessionClient: the page loader a Sonic session drives.
package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

public abstract class SonicSessionClient {

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers);
}

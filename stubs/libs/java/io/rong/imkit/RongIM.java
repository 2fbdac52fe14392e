// Stand-in for RongCloud IMKit's RongIM: the UI-kit entry point, handing on to RongIMClient.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}

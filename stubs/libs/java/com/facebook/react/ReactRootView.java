// Stand-in for React Native's ReactRootView: an empty FrameLayout that starts an application on a
// ReactInstanceManager (no JavaScript UI is rendered).
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {

    private ReactInstanceManager reactInstanceManager;
    private String jsModuleName;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        this.reactInstanceManager = reactInstanceManager;
        this.jsModuleName = moduleName;
        reactInstanceManager.startApplication();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    public String getJSModuleName() {
        return jsModuleName;
    }

    public void unmountReactApplication() {
        removeAllViews();
    }
}

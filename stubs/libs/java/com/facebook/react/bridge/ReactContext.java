// Stand-in for React Native's ReactContext: holds the native modules, the current activity and the
// activity event listeners of a running React application.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {

    private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
    private List<NativeModule> nativeModules = new ArrayList<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    // Set by ReactInstanceManager when a host activity resumes, pauses or is destroyed.
    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    // Set by ReactInstanceManager with the modules of every package when the application starts.
    public void setNativeModules(List<NativeModule> modules) {
        nativeModules = new ArrayList<>(modules);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : nativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    // Called by ReactInstanceManager.onActivityResult: hands the result to every listener.
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}

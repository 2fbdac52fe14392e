/*
 * Gives React Native one native module, a BaseBridge built on the given application context, and
 * no view managers.
 */
package com.zennomex.furnace.base.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 向RN注册原生模块：BaseBridge
 */
public class ExampleReactNativePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new list and a new BaseBridge, so each React context gets its own
        // module instance.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new BaseBridge(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}

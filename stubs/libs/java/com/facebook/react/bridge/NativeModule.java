// Stand-in for React Native's NativeModule: a Java module exposed to JavaScript under a name.
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}

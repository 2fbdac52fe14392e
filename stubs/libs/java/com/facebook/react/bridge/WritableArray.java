// Stand-in for React Native's WritableArray: an array the native side fills.
package com.facebook.react.bridge;

public interface WritableArray {

    void pushMap(WritableMap value);
}

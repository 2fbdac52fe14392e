// Stand-in for React Native's ReadableMap: a read-only string-keyed map passed to JavaScript.
package com.facebook.react.bridge;

public interface ReadableMap {

    String getString(String name);
}

// Stand-in for React Native's WritableNativeArray: a WritableArray holding its values in an ArrayList.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {

    private final List<Object> values = new ArrayList<>();

    @Override
    public void pushMap(WritableMap value) {
        values.add(value);
    }
}

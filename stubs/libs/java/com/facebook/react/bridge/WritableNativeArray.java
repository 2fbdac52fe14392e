// Stand-in for React Native's WritableNativeArray: a WritableArray holding its values in an ArrayList.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {

    private final List<Object> values = new ArrayList<>();

    @Override
    public void pushString(String value) {
        values.add(value);
    }

    @Override
    public void pushMap(WritableMap value) {
        values.add(value);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public String getString(int index) {
        return (String) values.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    // Nested maps are converted to HashMap as well.
    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> result = new ArrayList<>();
        for (Object value : values) {
            result.add(value instanceof ReadableMap ? ((ReadableMap) value).toHashMap() : value);
        }
        return result;
    }
}

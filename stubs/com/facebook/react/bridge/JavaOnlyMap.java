// Stand-in for React Native's JavaOnlyMap (npm react-native): a plain Java map, as Arguments gives here.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> mBackingMap = new LinkedHashMap<>();

    @Override
    public void putString(String key, @Nullable String value) {
        mBackingMap.put(key, value);
    }

    @Override
    public @Nullable String getString(String name) {
        return (String) mBackingMap.get(name);
    }

    @Override
    public String toString() {
        return mBackingMap.toString();
    }
}

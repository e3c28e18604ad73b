// Stand-in for React Native's WritableMap (npm react-native): see README, stubs/.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface WritableMap extends ReadableMap {
    void putString(String key, @Nullable String value);
}

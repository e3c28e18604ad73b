// Stand-in for React Native's ReadableMap (npm react-native): see README, stubs/.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface ReadableMap {
    @Nullable String getString(String name);
}

// Stand-in for React Native's Promise (npm react-native): settles a JavaScript promise.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface Promise {
    void resolve(@Nullable Object value);
}

// Stand-in for React Native's NativeModule (npm react-native): see README, stubs/.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}

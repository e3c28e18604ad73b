// Stand-in for React Native's ReactApplication (npm react-native): see README, stubs/.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}

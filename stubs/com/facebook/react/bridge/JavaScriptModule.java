// Stand-in for React Native's JavaScriptModule (npm react-native): marks an interface implemented in JavaScript.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}

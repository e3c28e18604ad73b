// Stand-in for React Native's ReadableArray (npm react-native): the arguments of a view command.
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();
}

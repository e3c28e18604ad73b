// Stand-in for react-native-gesture-handler (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.swmansion.gesturehandler.react;

public class RNGestureHandlerPackage extends standin.EmptyReactPackage {
}

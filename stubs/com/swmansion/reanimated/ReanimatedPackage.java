// Stand-in for react-native-reanimated (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.swmansion.reanimated;

public class ReanimatedPackage extends standin.EmptyReactPackage {
}

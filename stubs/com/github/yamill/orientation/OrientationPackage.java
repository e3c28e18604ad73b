// Stand-in for react-native-orientation (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.github.yamill.orientation;

public class OrientationPackage extends standin.EmptyReactPackage {
}

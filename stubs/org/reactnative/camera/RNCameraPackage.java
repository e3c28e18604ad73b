// Stand-in for react-native-camera (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package org.reactnative.camera;

public class RNCameraPackage extends standin.EmptyReactPackage {
}

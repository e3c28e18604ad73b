// Stand-in for react-native-video (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.brentvatne.react;

public class ReactVideoPackage extends standin.EmptyReactPackage {
}

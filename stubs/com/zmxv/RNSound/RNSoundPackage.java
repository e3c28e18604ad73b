// Stand-in for react-native-sound (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.zmxv.RNSound;

public class RNSoundPackage extends standin.EmptyReactPackage {
}

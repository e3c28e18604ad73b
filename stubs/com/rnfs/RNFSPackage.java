// Stand-in for react-native-fs (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.rnfs;

public class RNFSPackage extends standin.EmptyReactPackage {
}

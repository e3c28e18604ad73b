// Stand-in for @react-native-community/async-storage (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.reactnativecommunity.asyncstorage;

public class AsyncStoragePackage extends standin.EmptyReactPackage {
}

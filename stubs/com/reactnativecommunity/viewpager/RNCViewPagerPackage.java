// Stand-in for @react-native-community/viewpager (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.reactnativecommunity.viewpager;

public class RNCViewPagerPackage extends standin.EmptyReactPackage {
}

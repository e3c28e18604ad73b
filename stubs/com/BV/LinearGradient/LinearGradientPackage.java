// Stand-in for react-native-linear-gradient (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.BV.LinearGradient;

public class LinearGradientPackage extends standin.EmptyReactPackage {
}

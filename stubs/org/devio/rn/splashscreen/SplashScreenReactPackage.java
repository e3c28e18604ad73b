// Stand-in for react-native-splash-screen (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package org.devio.rn.splashscreen;

public class SplashScreenReactPackage extends standin.EmptyReactPackage {
}

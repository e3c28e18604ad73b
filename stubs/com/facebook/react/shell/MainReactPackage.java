// Stand-in for react-native's core package (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.facebook.react.shell;

public class MainReactPackage extends standin.EmptyReactPackage {
}

// Stand-in for react-native-webview (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.reactnativecommunity.webview;

public class RNCWebViewPackage extends standin.EmptyReactPackage {
}

// Stand-in for react-native-wechat (npm): its modules need the real React Native runtime, so none here; see README, stubs/.
package com.theweflex.react;

public class WeChatPackage extends standin.EmptyReactPackage {
}

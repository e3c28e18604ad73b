// Stand-in for jpush-react-native (npm): its push service needs the real React Native runtime and JPush's servers.
package cn.jpush.reactnativejpush;

public class JPushPackage extends standin.EmptyReactPackage {
    public JPushPackage(boolean shutdownToast, boolean shutdownLog) {
    }
}

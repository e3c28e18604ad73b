/*
 * Stand-in for react-native-code-push (npm): keeps the deployment key and server URL it is built
 * with and makes no network call, so the app always runs the bundle it ships with; see README, stubs/.
 */
package com.microsoft.codepush.react;

import android.content.Context;

public class CodePush extends standin.EmptyReactPackage {
    public final String deploymentKey;
    public final String serverUrl;
    public final boolean isDebugMode;

    public CodePush(String deploymentKey, Context context, boolean isDebugMode, String serverUrl) {
        this.deploymentKey = deploymentKey;
        this.isDebugMode = isDebugMode;
        this.serverUrl = serverUrl;
    }

    /** No update is ever downloaded here, so the bundle is the one in the app's assets. */
    public static String getJSBundleFile() {
        return "assets://index.android.bundle";
    }
}

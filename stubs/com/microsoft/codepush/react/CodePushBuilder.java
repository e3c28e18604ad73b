// Stand-in for react-native-code-push's builder (npm): see CodePush here and README, stubs/.
package com.microsoft.codepush.react;

import android.content.Context;

public class CodePushBuilder {
    private final String mDeploymentKey;
    private final Context mContext;
    private boolean mIsDebugMode;
    /**
     * Stays null unless set; the library's builder starts with its service URL.
     */
    private String mServerUrl;

    public CodePushBuilder(String deploymentKey, Context context) {
        mDeploymentKey = deploymentKey;
        mContext = context;
    }

    public CodePushBuilder setIsDebugMode(boolean isDebugMode) {
        mIsDebugMode = isDebugMode;
        return this;
    }

    public CodePushBuilder setServerUrl(String serverUrl) {
        mServerUrl = serverUrl;
        return this;
    }

    public CodePush build() {
        return new CodePush(mDeploymentKey, mContext, mIsDebugMode, mServerUrl);
    }
}

// Stand-in for React Native's ReactActivityDelegate (npm react-native): see README, stubs/.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Unlike React Native's delegate, it has no pause, back-press, key or permission handling, so the
 * instance manager hears only of resume, destroy and activity results.
 */
public class ReactActivityDelegate {
    private final Activity mActivity;
    private final @Nullable String mMainComponentName;

    public ReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(mActivity);
    }

    protected ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) mActivity.getApplication()).getReactNativeHost()
                .getReactInstanceManager();
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (mMainComponentName != null) {
            ReactRootView rootView = createRootView();
            rootView.startReactApplication(getReactInstanceManager(), mMainComponentName, null);
            mActivity.setContentView(rootView);
        }
    }

    protected void onResume() {
        getReactInstanceManager().onHostResume(mActivity);
    }

    protected void onDestroy() {
        getReactInstanceManager().onHostDestroy(mActivity);
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        getReactInstanceManager().onActivityResult(mActivity, requestCode, resultCode, data);
    }
}

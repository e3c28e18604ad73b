/*
 * Stand-in for React Native's ReactInstanceManager (npm react-native). It does the host's part that
 * this JVM can: creates the ReactApplicationContext with every package's native modules and view
 * managers, tells it the current activity, passes activity results on, and starts the app of a root
 * view by calling AppRegistry.runApplication, which the context records instead of running
 * JavaScript. No JS bundle is loaded: jsBundleFile and jsMainModulePath only say where from.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.appregistry.AppRegistry;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    public final @Nullable String jsBundleFile;
    public final String jsMainModulePath;
    private final List<ViewManager> mViewManagers = new ArrayList<>();
    private @Nullable ReactApplicationContext mCurrentReactContext;
    private @Nullable Activity mCurrentActivity;

    ReactInstanceManager(Application application, List<ReactPackage> packages,
            @Nullable String jsBundleFile, String jsMainModulePath) {
        mApplication = application;
        mPackages = packages;
        this.jsBundleFile = jsBundleFile;
        this.jsMainModulePath = jsMainModulePath;
    }

    public void createReactContextInBackground() {
        if (mCurrentReactContext != null) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(mApplication);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            modules.addAll(reactPackage.createNativeModules(context));
            mViewManagers.addAll(reactPackage.createViewManagers(context));
        }
        context.registerNativeModules(modules);
        mCurrentReactContext = context;
        if (mCurrentActivity != null) {
            context.onHostResume(mCurrentActivity);
        }
    }

    public @Nullable ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public List<ViewManager> getOrCreateViewManagers(ReactApplicationContext reactContext) {
        return mViewManagers;
    }

    public void attachRootView(ReactRootView rootView) {
        mCurrentReactContext.getJSModule(AppRegistry.class)
                .runApplication(rootView.getJSModuleName(), Arguments.createMap());
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostResume(activity);
        }
    }

    public void onHostDestroy(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
            if (mCurrentReactContext != null) {
                mCurrentReactContext.onHostDestroy();
            }
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode,
            @Nullable Intent data) {
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}

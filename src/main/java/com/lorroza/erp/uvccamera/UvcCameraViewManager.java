/*
 * A new UvcCameraView is built for each instance that JavaScript mounts under the name
 * UvcCameraView, and commands sent to that instance call the view's own methods.
 */
package com.lorroza.erp.uvccamera;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * Makes UvcCameraView for JavaScript and runs its commands: start and destory.
 */
public class UvcCameraViewManager extends SimpleViewManager<UvcCameraView> {

    @Override
    public String getName() {
        return "UvcCameraView";
    }

    @Override
    protected UvcCameraView createViewInstance(ThemedReactContext reactContext) {
        return new UvcCameraView(reactContext);
    }

    /**
     * Commands are matched by their string name. The args are never read, and any other name is
     * ignored.
     */
    @Override
    public void receiveCommand(UvcCameraView root, String commandId, @Nullable ReadableArray args) {
        if ("start".equals(commandId)) {
            root.start();
        } else if ("destory".equals(commandId)) {
            root.destory();
        }
    }
}

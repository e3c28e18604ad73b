/*
 * Exposes the UVC camera to React Native. Each request for modules builds one UvcCameraModule for
 * the given context, and each request for view managers builds one UvcCameraViewManager, through
 * which JavaScript can place UvcCameraView.
 */
package com.lorroza.erp;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.lorroza.erp.uvccamera.UvcCameraViewManager;

import java.util.Collections;
import java.util.List;

public class UvcCameraPackage implements ReactPackage {
	@Override
	public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
		return Collections.<NativeModule>singletonList(new UvcCameraModule(reactContext));
	}

	@Override
	public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
		return Collections.<ViewManager>singletonList(new UvcCameraViewManager());
	}
}

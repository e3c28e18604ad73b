/*
 * Exposes a bridge module named "UvcCameraModule" that asks MainActivity to open the UVC camera,
 * and it sets the shared emit context.
 */
package com.lorroza.erp;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class UvcCameraModule extends ReactContextBaseJavaModule {

	public UvcCameraModule(ReactApplicationContext reactContext) {
		super(reactContext);
		// Assigning the shared context here means it is set even when this is the only recognition
		// module used.
		MainActivity.MyContext = reactContext;
	}

	@ReactMethod
	public void startUvcCamera(){
		((MainActivity) getCurrentActivity()).startUvcCamera();
	}

	@Override
	public String getName() {
		return "UvcCameraModule";
	}

}

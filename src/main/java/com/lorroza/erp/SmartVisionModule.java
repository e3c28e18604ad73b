/*
 * Exposes a bridge module named "SmartVisionModule" that forwards a type flag to MainActivity to
 * start the VIN camera, and it sets the shared context used for emitting the result.
 */
package com.lorroza.erp;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SmartVisionModule extends ReactContextBaseJavaModule {
	private Context mContext;
	private static final String LONG_TIME = "LONG";
	private static final String SHORT_TIME = "SHORT";
	private static final String MESSAGE = "MESSAGE";

	public SmartVisionModule(ReactApplicationContext reactContext) {
		super(reactContext);
		mContext = reactContext;
		// Needed because the VIN result is emitted through MainActivity.MyContext.
		MainActivity.MyContext = reactContext;
	}



	/**
	 * The recognised VIN arrives later as the "SmartVisionResult" event; the current activity is
	 * cast to MainActivity.
	 */
	@ReactMethod
	public void CallVinNative(int TypeFlag) {
		((MainActivity) getCurrentActivity()).CallNativeCamera(TypeFlag);
	}



	@Override
	public String getName() {
		return "SmartVisionModule";
	}


}

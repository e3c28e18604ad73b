/*
 * Exposes a bridge module named "PlateIdModule" whose one call opens the plate-recognition camera
 * in MainActivity, and it also sets the shared context used for emitting results.
 */
package com.lorroza.erp;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class PlateIdModule extends ReactContextBaseJavaModule {
	private Context mContext;
	public PlateIdModule(ReactApplicationContext reactContext) {
		super(reactContext);
		mContext = reactContext;
		// Sets the static context that MainActivity.nativeCallRn emits through; the last module
		// constructed wins.
		MainActivity.MyContext=reactContext;
	}

/**
 * The plate result comes back asynchronously as the "RESULT" event, not as a return value.
 */
@ReactMethod
	public void plateRecBtn(){
		((MainActivity)getCurrentActivity()).skipPlateid();
	}
	@Override
	public String getName() {
		return "PlateIdModule";
	}

}

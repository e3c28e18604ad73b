/*
 * Exposes a bridge module named "IdCardModule" whose one call forwards a card-recognition template
 * id to the current MainActivity, which opens the card camera.
 */
package com.lorroza.erp;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class IdCardModule extends ReactContextBaseJavaModule {
	private Context mContext;
	public IdCardModule(ReactApplicationContext reactContext) {
		super(reactContext);
		mContext = reactContext;
	}

	/**
	 * The foreground activity is cast to MainActivity, and mainId reaches skipIdcard unchanged.
	 */
	@ReactMethod
	public void idCardRecBtn(int mainId){
		((MainActivity)getCurrentActivity()).skipIdcard(mainId);
	}
	@Override
	public String getName() {
		return "IdCardModule";
	}

}

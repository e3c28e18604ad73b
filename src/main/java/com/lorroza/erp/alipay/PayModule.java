package com.lorroza.erp.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

/**
 * Pays a signed order with Alipay's SDK. PayTask blocks until the cashier closes, so it runs off
 * the main thread; the promise gets the SDK's result (resultStatus, result, memo).
 */
public class PayModule extends ReactContextBaseJavaModule {
	public PayModule(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@ReactMethod
	public void pay(final String orderInfo, final Promise promise) {
		final Activity activity = getCurrentActivity();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
				WritableMap map = Arguments.createMap();
				for (Map.Entry<String, String> entry : result.entrySet()) {
					map.putString(entry.getKey(), entry.getValue());
				}
				promise.resolve(map);
			}
		}).start();
	}

	@Override
	public String getName() {
		return "PayModule";
	}
}

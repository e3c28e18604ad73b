/*
 * Launches the app so the React context and its PayModule exist, then pays an order through the
 * module with a callback that puts its result into a one-slot queue. The PayTask stub always
 * answers 6001 and keeps the order it got, so the test checks both the resolved map and that the
 * order arrived unchanged.
 */
package com.lorroza.erp.alipay;

import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.ReadableMap;
import com.lorroza.erp.AppHost;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Test
    public void payingAnOrderResolvesWithTheSdksUnpaidResult() throws Exception {
        AppHost.launch();
        final BlockingQueue<Object> settled = new ArrayBlockingQueue<>(1);
        String order = "app_id=2021000000000000&biz_content=%7B%22total_amount%22%3A%229.90%22%7D&sign=abc";

        AppHost.reactContext().getNativeModule(PayModule.class).pay(order, settled::add);

        // Waits up to 5 seconds, since the result may be delivered from another thread.
        ReadableMap result = (ReadableMap) settled.poll(5, TimeUnit.SECONDS);
        assertEquals("6001", result.getString("resultStatus"));
        assertEquals(order, PayTask.lastOrderInfo);
    }
}

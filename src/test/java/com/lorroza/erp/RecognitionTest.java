/*
 * Each test calls a recognition module directly and checks that it started the expected SDK screen
 * for result with the expected request code. It then hands back a made-up result through
 * Robolectric and reads the newest emit call sent to JavaScript. A fresh MainActivity is launched
 * before every test. Because lastEmit only looks at the newest emit, each check comes straight
 * after its answer.
 */
package com.lorroza.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.plateid.CoreSetup;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;

import java.util.List;

import kernal.idcard.android.ResultMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Plate, VIN and ID-card recognition, from JavaScript's call to the event JavaScript gets. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = AppHost.launch();
    }

    /** The SDK screen that the module call started, checked and answered with resultCode / data. */
    private void answer(Class<? extends Activity> screen, int requestCode, int resultCode, Intent data) {
        // getNextStartedActivityForResult removes the intent it returns, so a second answer in the
        // same test needs a second module call.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // The result is fed back through the activity as if the started screen had finished with
        // it.
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
    }

    private List<Object> lastEmit(String event) {
        List<com.facebook.react.bridge.ReactContext.JSCall> emits = AppHost.jsCalls("emit");
        // The newest emit must carry the expected event name in args[0]; the tests read the
        // payload from args[1].
        List<Object> args = emits.get(emits.size() - 1).args;
        assertEquals(event, args.get(0));
        return args;
    }

    @Test
    public void plateResultReachesJavaScript() throws Exception {
        AppHost.reactContext().getNativeModule(PlateIdModule.class).plateRecBtn();
        // peek leaves the intent in place for answer to take; the test requires the coreSetup
        // extra to have takePicMode off.
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertFalse(((CoreSetup) started.getSerializableExtra("coreSetup")).takePicMode);
        answer(PlateidCameraActivity.class, 1001, Activity.RESULT_OK, new Intent()
                .putExtra("RecogResult", new String[] {"京A12345", "蓝"})
                .putExtra("savePicturePath", "/sdcard/p.jpg"));

        JSONObject result = new JSONObject((String) lastEmit("RESULT").get(1));
        assertEquals("京A12345", result.getString("plateId"));
        assertEquals("蓝", result.getString("color"));
        assertEquals("file:///sdcard/p.jpg", result.getString("Picpath"));
    }

    @Test
    public void plateWithoutResultOrDataToastsAndEmptyResultEmitsEmpty() {
        PlateIdModule module = AppHost.reactContext().getNativeModule(PlateIdModule.class);
        module.plateRecBtn();
        // An empty RecogResult array still emits RESULT, with an empty string as payload, after a
        // toast.
        answer(PlateidCameraActivity.class, 1001, Activity.RESULT_OK,
                new Intent().putExtra("RecogResult", new String[0]));
        assertEquals("未识别到车牌", ShadowToast.getTextOfLatestToast());
        assertEquals("", lastEmit("RESULT").get(1));

        // Cancelling with no data shows a different toast and emits nothing, which the test checks
        // by comparing emit counts before and after.
        int emitted = AppHost.jsCalls("emit").size();
        module.plateRecBtn();
        answer(PlateidCameraActivity.class, 1001, Activity.RESULT_CANCELED, null);
        assertEquals("未能识别到车牌", ShadowToast.getTextOfLatestToast());
        assertEquals(emitted, AppHost.jsCalls("emit").size());
    }

    @Test
    public void vinResultReachesJavaScript() {
        // The argument comes back as the TypeFlag extra on the started intent, and the VIN arrives
        // as a plain string payload.
        AppHost.reactContext().getNativeModule(SmartVisionModule.class).CallVinNative(3);
        assertEquals(3, shadowOf(activity).peekNextStartedActivityForResult().intent
                .getIntExtra("TypeFlag", -1));
        answer(SmartvisionCameraActivity.class, 1002, Activity.RESULT_OK,
                new Intent().putExtra("RecogResult", "LSVAM4187C2184847"));

        assertEquals("LSVAM4187C2184847", lastEmit("SmartVisionResult").get(1));
    }

    @Test
    public void idCardResultReachesJavaScriptAndNoMessageEmitsEmpty() throws Exception {
        IdCardModule module = AppHost.reactContext().getNativeModule(IdCardModule.class);
        // The argument must be stored as nMainId in the default shared preferences by the time the
        // call returns.
        module.idCardRecBtn(2);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("nMainId", 0));
        ResultMessage message = new ResultMessage();
        // Field names pair with results by index and become the JSON keys. Picpath comes from the
        // second picpath entry, so two fields plus Picpath give 3 keys.
        message.GetFieldName = new String[] {"姓名", "公民身份号码"};
        message.GetRecogResult = new String[] {"张三", "350102199001011234"};
        Bundle bundle = new Bundle();
        bundle.putSerializable("resultMessage", message);
        bundle.putStringArray("picpath", new String[] {"/sdcard/head.jpg", "/sdcard/card.jpg"});
        answer(CardsCameraActivity.class, 1003, Activity.RESULT_OK,
                new Intent().putExtra("resultbundle", bundle));

        JSONObject result = new JSONObject((String) lastEmit("IdCardResult").get(1));
        assertEquals(3, result.length());
        assertEquals("张三", result.getString("姓名"));
        assertEquals("350102199001011234", result.getString("公民身份号码"));
        assertEquals("file:///sdcard/card.jpg", result.getString("Picpath"));

        // A result bundle without a resultMessage emits an empty string.
        module.idCardRecBtn(2);
        answer(CardsCameraActivity.class, 1003, Activity.RESULT_OK,
                new Intent().putExtra("resultbundle", new Bundle()));
        assertEquals("", lastEmit("IdCardResult").get(1));
    }
}

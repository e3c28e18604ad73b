/*
 * Prints instead of asserting, so it passes as long as nothing throws or blocks. It enqueues one
 * update response, from the update.json system property when that is set, then launches
 * MainActivity. It reports the splash dialog, the React root and its component, the JS bundle, the
 * native modules and view managers, the two requests the server received, and any update prompt.
 * updateServer runs before launch so that its proxy and trust properties are in place for the
 * update request.
 */
package com.lorroza.erp;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: MainApplication and MainActivity as Android starts them
 * (create, start, resume), the update check answered by a server on this machine, and what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        MockWebServer server = AppHost.updateServer();
        // A JSON body passed in the update.json property replaces the built-in answer, which
        // offers version 31 with a download link.
        server.enqueue(new MockResponse().setBody(System.getProperty("update.json",
                "{\"VersionCode\":31,\"VersionName\":\"1.1.250701\",\"ModifyContent\":\"修复若干问题\","
                        + "\"DownloadUrl\":\"https://203.0.113.24:8080/app.apk\",\"ApkSize\":2048,\"forceUpdate\":0}")));
        MainActivity activity = AppHost.launch();
        System.out.println("splash dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
        // The React root is the first child of the content frame.
        ReactRootView root = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("root view: " + root.getClass().getName() + ", component " + root.getJSModuleName());
        System.out.println("JS bundle: " + AppHost.instance().jsBundleFile
                + " (main module " + AppHost.instance().jsMainModulePath + ")");
        ReactApplicationContext context = AppHost.reactContext();
        StringBuilder names = new StringBuilder();
        for (NativeModule module : context.getNativeModules()) {
            names.append(' ').append(module.getName());
        }
        System.out.println("native modules:" + names);
        names.setLength(0);
        for (ViewManager manager : AppHost.instance().getOrCreateViewManagers(context)) {
            names.append(' ').append(manager.getName());
        }
        System.out.println("view managers:" + names);
        // The first recorded request is the CONNECT that opened the proxy tunnel, and the second
        // is the update request sent inside it. takeRequest waits without a time limit until each
        // one arrives.
        String tunnel = server.takeRequest().getRequestLine();
        RecordedRequest request = server.takeRequest();
        System.out.println("update request: " + tunnel + ", then over " + request.getTlsVersion() + ": "
                + request.getRequestLine());
        // The main looper runs for up to 50 rounds of 20 ms, about one second, or until an alert
        // dialog exists, because the update answer arrives asynchronously.
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Prints none when no prompt appeared; newlines in the message are replaced with spaces to
        // keep it on one output line.
        System.out.println("update prompt: " + (prompt == null ? "none"
                : Shadows.shadowOf(prompt).getMessage().toString().replace('\n', ' ')));
        // The proxy and trust properties still point at the server after shutdown.
        server.shutdown();
    }
}

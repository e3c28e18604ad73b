/*
 * Checks the update prompt the app shows at start by answering its update request from a
 * MockWebServer that AppHost sets up. The app reaches the update host through this server as an
 * HTTPS proxy, so each start records a CONNECT tunnel and then the GET inside it. Each test queues
 * the answer, launches MainActivity, drains the main looper and then inspects the latest
 * AlertDialog.
 */
package com.lorroza.erp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check at start, over TLS to an update server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * A new server is made for each test in startServer and shut down in stopServer, so queued
     * answers never carry over to another test.
     */
    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.updateServer();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the update answer as JSON. The app asks with versionCode=30, so update(31, 0) is a
     * newer, optional update and update(30, 1) is the same version, forced.
     */
    private static String update(int versionCode, int forceUpdate) {
        return "{\"VersionCode\":" + versionCode + ",\"VersionName\":\"1.1.250701\","
                + "\"ModifyContent\":\"修复若干问题\",\"DownloadUrl\":\"https://203.0.113.24:8080/app.apk\","
                + "\"ApkSize\":2048,\"forceUpdate\":" + forceUpdate + "}";
    }

    /** Starts the app and waits until its update check was answered and handled. */
    private MainActivity startAnswered(MockResponse answer) throws Exception {
        // Queued before launch because the check is sent while MainActivity starts.
        server.enqueue(answer);
        MainActivity activity = AppHost.launch();
        // The first request is the proxy tunnel to the update host, and the second is the GET that
        // came through it.
        RecordedRequest tunnel = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("CONNECT 203.0.113.24:8080 HTTP/1.1", tunnel.getRequestLine());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET /app/update.txt?versionCode=30&appKey=com.lorroza.erp HTTP/1.1",
                request.getRequestLine());
        assertNotNull(request.getTlsVersion());
        // Gives work on other threads about 300 ms (10 × 30 ms) to post its result, idling the
        // main looper after each pause so the posted handling and dialog run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void newerVersionPromptsAndConfirmDownloads() throws Exception {
        MainActivity activity = startAnswered(new MockResponse().setBody(update(31, 0)));

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(prompt).getMessage().toString();
        assertTrue(message, message.contains("1.1.250701") && message.contains("修复若干问题"));
        assertTrue(shadowOf(prompt).isCancelable());

        // Queued before the click, since the download is the next request the server gets.
        server.enqueue(new MockResponse().setBody("APK"));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GET /app.apk HTTP/1.1", server.takeRequest(5, TimeUnit.SECONDS).getRequestLine());
        File apk = new File(activity.getCacheDir(), "app.apk");
        // The file is written after the request is recorded, so this waits until it holds all 3
        // bytes of the body.
        AppHost.idleUntil(() -> apk.length() == 3);
        assertArrayEquals("APK".getBytes(), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        startAnswered(new MockResponse().setBody(update(31, 1)));

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(prompt).isCancelable());
        assertEquals(View.GONE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void sameVersionOrServerErrorShowsNoPrompt() throws Exception {
        // Version 30 equals the app's own, so there is no prompt even though it is forced; a 500
        // also shows none and leaves the activity open.
        startAnswered(new MockResponse().setBody(update(30, 1)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        MainActivity activity = startAnswered(new MockResponse().setResponseCode(500));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
    }
}

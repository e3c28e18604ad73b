/*
 * Provides Robolectric helpers for the app tests. updateServer sets JVM-wide trust store and HTTPS
 * proxy properties and returns a local TLS server. launch runs MainActivity through its start-up
 * lifecycle. The other helpers read the React instance and its context, filter the calls sent to
 * JavaScript, add a fake USB device with permission granted, poll the main looper, and read
 * private fields. None of the properties set by updateServer is cleared here, so they stay in
 * force for the rest of the JVM.
 */
package com.lorroza.erp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does, with the update request served on this machine. */
public final class AppHost {
    /**
     * A local server that the JVM's HTTPS proxy setting tunnels the update requests to. It shows a
     * certificate for the update server's address, which the JVM's trust store setting trusts.
     */
    public static MockWebServer updateServer() throws Exception {
        // Giving the update server's address as a subject alternative name lets hostname
        // verification pass for requests addressed to that address, even though this machine
        // answers them.
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("203.0.113.24").build();
        // load(null, null) creates an empty PKCS12 store in memory before the certificate entry is
        // added.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("update", certificate.certificate());
        // The store is written to a temporary file because the trustStore property takes a path;
        // deleteOnExit removes the file when the JVM ends.
        File trustStore = File.createTempFile("update", ".p12");
        trustStore.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trusted.store(out, "update".toCharArray());
        }
        // JSSE's default trust manager reads these three properties, so a default TLS client set
        // up afterwards trusts the held certificate.
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "update");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        MockWebServer server = new MockWebServer();
        // The true argument makes the server act as a tunnelling proxy: it answers the client's
        // CONNECT and then runs TLS on that same socket.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build()
                .sslSocketFactory(), true);
        // With protocol negotiation off, the tunnelled connection speaks HTTP/1.1.
        server.setProtocolNegotiationEnabled(false);
        // Each CONNECT gets a new response whose UPGRADE_TO_SSL_AT_END policy switches the socket
        // to TLS after the reply. Every other request takes the next enqueued response through
        // super.dispatch.
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }

            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getMethod().equals("CONNECT") ? peek() : super.dispatch(request);
            }
        });
        // Port 0 lets the system pick a free port, which is then written into the https proxy
        // properties.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // HTTPS connections that use the JVM's default proxy selection now go through this server;
        // plain HTTP is not affected.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    public static MainActivity launch() {
        // setup() runs create, start, postCreate, resume and visible, in that order.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static ReactInstanceManager instance() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager();
    }

    public static ReactApplicationContext reactContext() {
        // Returns null if the React instance has not created its context yet.
        return (ReactApplicationContext) instance().getCurrentReactContext();
    }

    /** The calls of this name that JavaScript got, oldest first. */
    public static List<ReactContext.JSCall> jsCalls(String method) {
        // Calls are filtered by method name only, so same-named calls to different JavaScript
        // modules end up in one list.
        List<ReactContext.JSCall> calls = new ArrayList<>();
        for (ReactContext.JSCall call : reactContext().getJSCalls()) {
            if (call.method.equals(method)) {
                calls.add(call);
            }
        }
        return calls;
    }

    public static UsbDevice attachUsbCamera(String name) {
        // The device declares no configurations, and its serial reader returns the same text for
        // any package.
        UsbDevice device = new UsbDevice.Builder(name, 0x1234, 1, 239, 2, 1, "maker", "camera",
                "1.0", new UsbConfiguration[0], name, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "serial";
                    }
                });
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.USB_SERVICE);
        // The true argument also grants the app permission for the device, so a later
        // requestPermission can succeed without a dialog.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give the five-second limit. Each round first runs the main looper's
        // pending tasks and then checks done, so a condition met by those tasks ends the wait
        // without a sleep.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // fail throws AssertionError, which ends the test.
        fail("timed out");
    }

    public static Object field(Object object, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's runtime class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}

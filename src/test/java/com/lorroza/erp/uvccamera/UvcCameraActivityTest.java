package com.lorroza.erp.uvccamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroza.erp.AppHost;
import com.lorroza.erp.MainActivity;
import com.lorroza.erp.R;
import com.lorroza.erp.UvcCameraModule;
import com.serenegiant.usbcameracommon.UVCCameraHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The UVC camera screen, started by JavaScript through UvcCameraModule. */
@RunWith(RobolectricTestRunner.class)
public class UvcCameraActivityTest {
    /**
     * Robolectric only records the started intent, so the screen is built from it; setup takes it
     * through create, start and resume.
     */
    private ActivityController<UvcCameraActivity> openScreen() {
        MainActivity main = AppHost.launch();
        AppHost.reactContext().getNativeModule(UvcCameraModule.class).startUvcCamera();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2001, started.requestCode);
        assertEquals(UvcCameraActivity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(UvcCameraActivity.class, started.intent).setup();
    }

    /**
     * Reads the private ayCamera field, which is null while no camera is bound.
     */
    private static AyCamera camera(UvcCameraActivity screen) throws Exception {
        return (AyCamera) AppHost.field(screen, "ayCamera");
    }

    @Test
    public void screenReadsPlatesOfThePermittedCameraAndReleasesItOnLeaving() throws Exception {
        // Attached before the screen opens, so it is there when the screen looks for a camera.
        UsbDevice device = AppHost.attachUsbCamera("/dev/bus/usb/002/002");
        ActivityController<UvcCameraActivity> controller = openScreen();
        UvcCameraActivity screen = controller.get();
        AyCamera camera = camera(screen);
        assertTrue(camera.handler.isEqual(device));
        assertEquals(screen.findViewById(R.id.camera_view), camera.textureView);

        // Checked without idling the looper, so the plate reaches the list during this call.
        UVCCameraHandler.placeInFront(device.getDeviceName(), "京D45678");
        LinearLayout results = screen.findViewById(R.id.ll_container);
        assertEquals("京D45678", ((TextView) results.getChildAt(0)).getText().toString());

        View resultsArea = screen.findViewById(R.id.sv_container);
        // Each click flips the results area between gone and visible.
        screen.findViewById(R.id.btn_hide).performClick();
        assertEquals(View.GONE, resultsArea.getVisibility());
        screen.findViewById(R.id.btn_hide).performClick();
        assertEquals(View.VISIBLE, resultsArea.getVisibility());

        controller.pause().stop().destroy();
        assertFalse(camera.handler.isOpened());
    }

    @Test
    public void withoutCameraTheScreenWaitsForOneToBeAttached() throws Exception {
        UvcCameraActivity screen = openScreen().get();
        assertNull(camera(screen));

        UsbDevice device = AppHost.attachUsbCamera("/dev/bus/usb/002/003");
        // Sent to this package only, and delivered by idling the main looper.
        screen.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, device).setPackage(screen.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(camera(screen).handler.isEqual(device));
    }
}

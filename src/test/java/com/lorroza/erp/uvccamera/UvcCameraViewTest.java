package com.lorroza.erp.uvccamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.baidu.paddle.lite.PlatePredictor;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.kernal.plateid.PlateRecognizer;
import com.lorroza.erp.AppHost;
import com.lorroza.erp.MainActivity;
import com.lorroza.erp.R;
import com.serenegiant.usbcameracommon.UVCCameraHandler;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The multi-camera plate view, made and driven as React Native does from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class UvcCameraViewTest {
    /**
     * These fields are set up fresh in showView for each test; view is replaced when a test
     * re-creates it.
     */
    private MainActivity activity;
    private UsbDevice first;
    private UsbDevice second;
    private UvcCameraViewManager manager;
    private UvcCameraView view;

    @Before
    public void showView() {
        // The cameras are attached before launch so the view finds both when started.
        first = AppHost.attachUsbCamera("/dev/bus/usb/001/002");
        second = AppHost.attachUsbCamera("/dev/bus/usb/001/003");
        activity = AppHost.launch();
        view = newView();
    }

    @After
    public void destoryView() throws Exception {
        // Skipped when the view is already destroyed, as in the destory test, which leaves
        // mUSBMonitor null.
        if (AppHost.field(view, "checkTimer") != null && AppHost.field(view, "mUSBMonitor") != null) {
            manager.receiveCommand(view, "destory", null);
        }
    }

    private UvcCameraView newView() {
        ReactApplicationContext context = AppHost.reactContext();
        // Takes the instance's first view manager. Id 7 is what lastPlateSent expects as the
        // event's first argument, and idling runs what the view posted on being attached.
        manager = (UvcCameraViewManager) AppHost.instance().getOrCreateViewManagers(context).get(0);
        UvcCameraView view = manager.createView(new ThemedReactContext(context, activity));
        view.setId(7);
        ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @SuppressWarnings("unchecked")
    private List<AyCamera> cameras() throws Exception {
        return (List<AyCamera>) AppHost.field(view, "ayCameras");
    }

    private String lastPlateSent() {
        // Reads the newest receiveEvent call, whose arguments are the view id, the event name and
        // a map holding plateId.
        List<ReactContext.JSCall> events = AppHost.jsCalls("receiveEvent");
        List<Object> args = events.get(events.size() - 1).args;
        assertEquals(7, args.get(0));
        assertEquals("onPlateIdRecoged", args.get(1));
        return ((ReadableMap) args.get(2)).getString("plateId");
    }

    private void selectSize(int index) {
        ((Spinner) view.findViewById(R.id.sp_screen_size)).setSelection(index);
        // Idles so any work the selection posted to the main looper runs before the caller checks
        // toasts or preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startOpensEachCameraInItsSlotAndSendsItsPlates() throws Exception {
        // The test button sends a plate of the form 闽D plus five digits, with no camera started.
        view.findViewById(R.id.btn_test).performClick();
        assertTrue(lastPlateSent().matches("闽D\\d{5}"));

        manager.receiveCommand(view, "start", null);
        // Start opens both attached cameras; the list's first camera draws into texture view 1 and
        // its second into texture view 2.
        List<AyCamera> cameras = cameras();
        assertEquals(2, cameras.size());
        assertSame(view.findViewById(R.id.camera_texture_view1), cameras.get(0).textureView);
        assertSame(view.findViewById(R.id.camera_texture_view2), cameras.get(1).textureView);
        assertTrue(cameras.get(0).handler.isOpened() && cameras.get(1).handler.isOpened());

        // A plate in the second camera's frame is shown with its read time as HH:mm:ss.SSS and
        // sent to JavaScript.
        UVCCameraHandler.placeInFront(second.getDeviceName(), "京B23456");
        String shown = ((TextView) view.findViewById(R.id.tv_plateid)).getText().toString();
        assertTrue(shown, shown.matches("识别结果：京B23456, 时间：\\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
        assertEquals("京B23456", lastPlateSent());
    }

    /** Unplugs gone and plugs in a camera named name, as Android reports both. */
    private UsbDevice replug(UsbDevice gone, String name) {
        // Removing the old device and attaching the new one before each broadcast keeps
        // UsbManager's device list in step with what the broadcasts say; idling then delivers
        // both.
        shadowOf(activity.getSystemService(UsbManager.class)).removeUsbDevice(gone);
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, gone));
        UsbDevice device = AppHost.attachUsbCamera(name);
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        return device;
    }

    @Test
    public void replugsGiveTheirSlotsBack() throws Exception {
        manager.receiveCommand(view, "start", null);
        AyCamera revived = cameras().get(1);
        UsbDevice device = second;
        // Replugging under the same device name, 21 times, keeps the same AyCamera in the second
        // slot.
        for (int i = 0; i < 21; i++) {
            device = replug(device, second.getDeviceName());
        }
        assertSame(revived, cameras().get(1));
        assertSame(view.findViewById(R.id.camera_texture_view2), revived.textureView);

        // Replugging under a new name each time still leaves the newest camera at the list's end,
        // drawing into texture view 2, with the first slot untouched and the new camera's plates
        // sent.
        for (int i = 0; i < 21; i++) {
            device = replug(device, "/dev/bus/usb/002/" + (100 + i));
        }
        List<AyCamera> cameras = cameras();
        AyCamera last = cameras.get(cameras.size() - 1);
        assertSame(view.findViewById(R.id.camera_texture_view2), last.textureView);
        assertSame(view.findViewById(R.id.camera_texture_view1), cameras.get(0).textureView);
        UVCCameraHandler.placeInFront(device.getDeviceName(), "京D45678");
        assertEquals("京D45678", lastPlateSent());
    }

    @Test
    public void sizeIsSavedOnlyWhenEveryOpenCameraHasIt() throws Exception {
        // With no camera open, the size is refused with a toast.
        selectSize(2);
        assertEquals("请在摄像头连接后再设置分辨率", ShadowToast.getTextOfLatestToast());

        manager.receiveCommand(view, "start", null);
        // The second camera lacks the size at index 0, so that choice fails and nothing is saved.
        // Index 2 is supported by both cameras and saved, and the re-created view turns it into
        // 800x600.
        UVCCameraHandler.setSupportedSizes(second.getDeviceName(), "800x600", "640x480");
        selectSize(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分辨率设置失败"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("SCREEN_SIZE_INDEX"));

        selectSize(2);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("SCREEN_SIZE_INDEX", -1));
        manager.receiveCommand(view, "destory", null);
        view = newView();
        assertEquals(800, UvcCameraView.Camera_Width);
        assertEquals(600, UvcCameraView.Camera_Height);
    }

    @Test
    public void zoomAndPaddleReachEveryOpenCamera() throws Exception {
        manager.receiveCommand(view, "start", null);
        List<AyCamera> cameras = cameras();

        ((SeekBar) view.findViewById(R.id.sb_zoom)).setProgress(5);
        EditText zoom = view.findViewById(R.id.et_zoom);
        zoom.setText("");
        zoom.performClick();
        assertEquals(5, cameras.get(0).handler.getZoom());
        assertEquals(5, cameras.get(1).handler.getZoom());
        zoom.setText("8");
        zoom.performClick();
        assertEquals(8, cameras.get(0).handler.getZoom());
        assertEquals(8, cameras.get(1).handler.getZoom());

        int kernalReads = PlateRecognizer.framesRead;
        int paddleReads = PlatePredictor.framesRead;
        // After use-paddle is checked, both frames go to PlatePredictor, one read each, and none
        // go to PlateRecognizer.
        view.findViewById(R.id.cb_use_paddle).performClick();
        UVCCameraHandler.placeInFront(first.getDeviceName(), "京C34567");
        UVCCameraHandler.placeInFront(second.getDeviceName(), "京C34568");
        assertEquals(kernalReads, PlateRecognizer.framesRead);
        assertEquals(paddleReads + 2, PlatePredictor.framesRead);
        assertEquals("京C34568", lastPlateSent());
    }

    @Test
    public void destoryReleasesEveryCameraTheMonitorAndTheTimer() throws Exception {
        manager.receiveCommand(view, "start", null);
        // Copied because destory empties the view's own list.
        List<AyCamera> cameras = List.copyOf(cameras());

        manager.receiveCommand(view, "destory", null);
        assertTrue(cameras().isEmpty());
        assertFalse(cameras.get(0).handler.isOpened() || cameras.get(1).handler.isOpened());
        assertNull(AppHost.field(view, "mUSBMonitor"));
        try {
            ((Timer) AppHost.field(view, "checkTimer")).schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1);
            throw new AssertionError("timer still running");
        } catch (IllegalStateException cancelled) {
            // a cancelled timer takes no task
        }
    }
}

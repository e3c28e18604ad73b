/*
 * Stand-in for serenegiant UVCCamera's camera handler (usbCameraCommon; a USB camera is a device
 * that can't be had here). It opens the device of a control block, answers which capture sizes the
 * stand-in device has, keeps its zoom, and while previewing hands each frame to the frame callback.
 * The device's frames come from the run: placeInFront(device name, text) shows that text (a plate)
 * to every previewing camera of that device; setSupportedSizes gives a device other sizes than the
 * four it has by default. See README, stubs/.
 */
package com.serenegiant.usbcameracommon;

import android.hardware.usb.UsbDevice;
import android.view.Surface;

import com.serenegiant.usb.IFrameCallback;
import com.serenegiant.usb.USBMonitor;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UVCCameraHandler {
    private static final List<String> DEFAULT_SIZES =
            Arrays.asList("1280x720", "1024x768", "800x600", "640x480");
    private static final Map<String, List<String>> sSupportedSizes = new ConcurrentHashMap<>();
    private static final List<UVCCameraHandler> sPreviewing = new CopyOnWriteArrayList<>();

    private UsbDevice mDevice;
    private IFrameCallback mFrameCallback;
    private int mZoom;

    public void open(USBMonitor.UsbControlBlock ctrlBlock) {
        mDevice = ctrlBlock.getDevice();
    }

    public boolean isOpened() {
        return mDevice != null;
    }

    public boolean isEqual(UsbDevice device) {
        return mDevice != null && mDevice.getDeviceName().equals(device.getDeviceName());
    }

    public boolean supportSize(int width, int height) {
        return mDevice != null && sSupportedSizes.getOrDefault(mDevice.getDeviceName(), DEFAULT_SIZES)
                .contains(width + "x" + height);
    }

    public void setZoom(int zoom) {
        mZoom = zoom;
    }

    public int getZoom() {
        return mZoom;
    }

    public void setFrameCallback(IFrameCallback callback) {
        mFrameCallback = callback;
    }

    public void startPreview(Surface surface, int width, int height) {
        sPreviewing.add(this);
    }

    public void close() {
        sPreviewing.remove(this);
        mDevice = null;
    }

    public void release() {
        close();
        mFrameCallback = null;
    }

    /** The run's side: what the stand-in device named deviceName now sees. */
    public static void placeInFront(String deviceName, String text) {
        for (UVCCameraHandler handler : sPreviewing) {
            if (handler.mDevice.getDeviceName().equals(deviceName) && handler.mFrameCallback != null) {
                handler.mFrameCallback.onFrame(ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8)));
            }
        }
    }

    /** What stands in a frame of the stand-in device, or null when it shows nothing. */
    public static String textIn(byte[] frame) {
        String text = new String(frame, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? null : text;
    }

    /** The run's side: the capture sizes ("WxH") the stand-in device named deviceName has. */
    public static void setSupportedSizes(String deviceName, String... sizes) {
        sSupportedSizes.put(deviceName, Arrays.asList(sizes));
    }
}

/*
 * Stand-in for serenegiant UVCCamera's USBMonitor (libuvccamera, USB camera devices that can't be
 * had here), written over Android's UsbManager: lists the attached devices, asks for permission and
 * answers through the listener (onConnect when granted, onCancel otherwise or when not registered),
 * and reports devices attached or detached while registered; a connected device that is detached is
 * disconnected first. See README, stubs/.
 */
package com.serenegiant.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class USBMonitor {
    private static final String ACTION_USB_PERMISSION = "com.serenegiant.USB_PERMISSION";

    private final Context mContext;
    private final UsbManager mUsbManager;
    private final OnDeviceConnectListener mOnDeviceConnectListener;
    private PendingIntent mPermissionIntent;
    private final Map<String, UsbControlBlock> mCtrlBlocks = new ConcurrentHashMap<>();

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);
    }

    /** An opened device, handed to the camera that drives it. */
    public static final class UsbControlBlock {
        private final UsbDevice mDevice;

        private UsbControlBlock(UsbDevice device) {
            mDevice = device;
        }

        public UsbDevice getDevice() {
            return mDevice;
        }
    }

    /**
     * Listener calls run on the thread that delivers the broadcast, not posted to a worker thread
     * as the library's monitor does.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    processConnect(device);
                } else {
                    mOnDeviceConnectListener.onCancel(device);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                mOnDeviceConnectListener.onAttach(device);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbControlBlock ctrlBlock = mCtrlBlocks.remove(device.getDeviceName());
                if (ctrlBlock != null) {
                    mOnDeviceConnectListener.onDisconnect(device, ctrlBlock);
                }
                mOnDeviceConnectListener.onDettach(device);
            }
        }
    };

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        mContext = context;
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        mOnDeviceConnectListener = listener;
    }

    public synchronized void register() {
        if (mPermissionIntent != null) {
            return;
        }
        mPermissionIntent = PendingIntent.getBroadcast(mContext, 0,
                new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()),
                PendingIntent.FLAG_MUTABLE);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public synchronized void unregister() {
        if (mPermissionIntent != null) {
            mContext.unregisterReceiver(mUsbReceiver);
            mPermissionIntent = null;
        }
    }

    /**
     * Only unregisters: connected blocks stay in mCtrlBlocks and get no onDisconnect, whereas the
     * library's destroy also closes every block and stops its worker thread.
     */
    public void destroy() {
        unregister();
    }

    public List<UsbDevice> getDeviceList() {
        return new ArrayList<>(mUsbManager.getDeviceList().values());
    }

    public synchronized void requestPermission(UsbDevice device) {
        if (mPermissionIntent == null || device == null) {
            mOnDeviceConnectListener.onCancel(device);
        } else if (mUsbManager.hasPermission(device)) {
            processConnect(device);
        } else {
            mUsbManager.requestPermission(device, mPermissionIntent);
        }
    }

    /**
     * Each call makes a new block, replacing any for that device name, and passes createNew true;
     * the library reuses a known device's block with false, and its block opens a USB connection.
     */
    private void processConnect(UsbDevice device) {
        UsbControlBlock ctrlBlock = new UsbControlBlock(device);
        mCtrlBlocks.put(device.getDeviceName(), ctrlBlock);
        mOnDeviceConnectListener.onConnect(device, ctrlBlock, true);
    }
}

/*
 * The UVC camera screen. The first USB camera that is attached and permitted previews in
 * camera_view; each plate it reads is listed in ll_container and the preview shown in iv_image.
 * btn_hide hides and shows the results (sv_container). Leaving the screen releases the camera and
 * the USB monitor.
 */
package com.lorroza.erp.uvccamera;

import android.app.Activity;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.view.View;

import com.lorroza.erp.databinding.ActivityUvcCameraBinding;
import com.serenegiant.usb.USBMonitor;

import java.util.ArrayList;

public class UvcCameraActivity extends Activity {
    private ActivityUvcCameraBinding binding;
    private USBMonitor mUSBMonitor;
    /**
     * The field is null until the first permitted device connects and again after onDestroy;
     * onConnect checks it to keep to one camera.
     */
    private AyCamera ayCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUvcCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The preview view takes the same capture width and height that AyCamera starts its
        // preview with.
        binding.cameraView.setAspectRatio(UvcCameraView.Camera_Width, UvcCameraView.Camera_Height);
        binding.btnHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.svContainer.setVisibility(
                        binding.svContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        mUSBMonitor = new USBMonitor(this, mOnDeviceConnectListener);
        mUSBMonitor.register();
        // Devices already plugged in when the screen opens are asked for permission here; devices
        // plugged in later are asked in onAttach.
        for (UsbDevice device : mUSBMonitor.getDeviceList()) {
            mUSBMonitor.requestPermission(device);
        }
    }

    @Override
    protected void onDestroy() {
        // destory releases the handler and removes the camera from its own lists, and the null
        // check covers a screen closed before any device connected.
        if (ayCamera != null) {
            ayCamera.destory();
            ayCamera = null;
        }
        // The monitor is destroyed whether or not a camera was ever connected.
        mUSBMonitor.destroy();
        super.onDestroy();
    }

    private final USBMonitor.OnDeviceConnectListener mOnDeviceConnectListener = new USBMonitor.OnDeviceConnectListener() {
        @Override
        public void onAttach(UsbDevice device) {
            mUSBMonitor.requestPermission(device);
        }

        @Override
        public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew) {
            // Only the first connected device is used. Because onDisconnect and onDettach leave
            // the field set, any later device is ignored until the screen is destroyed.
            if (ayCamera != null) return;
            // A null PlateIdRecoged means plates only appear in ll_container and iv_image.
            ayCamera = new AyCamera(device, ctrlBlock, UvcCameraActivity.this, binding.llContainer, binding.ivImage, null);
            // AyCamera's close and destory dereference these lists, so each camera gets fresh
            // lists that hold only itself.
            ayCamera.ayCameras = new ArrayList<>();
            ayCamera.freeCameras = new ArrayList<>();
            ayCamera.ayCameras.add(ayCamera);
            // textureView must be set before initAyCamera, because open starts the preview on its
            // surface.
            ayCamera.textureView = binding.cameraView;
            ayCamera.initAyCamera();
        }

        // Disconnect, detach and cancel do nothing here; the camera is only released by onDestroy.
        @Override
        public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {
        }

        @Override
        public void onDettach(UsbDevice device) {
        }

        @Override
        public void onCancel(UsbDevice device) {
        }
    };
}

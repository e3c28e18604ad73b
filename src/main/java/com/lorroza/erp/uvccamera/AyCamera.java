/*
 * One USB camera in one slot. It opens its device through the camera handler and previews it in
 * the slot's texture view at the chosen capture size. Each preview frame that comes while no
 * recognition runs is read by the plate engine, Paddle's when usePaddle is set, else Kernal's. A
 * plate found is listed at the top of the container, the preview shown in the image view if there
 * is one, and the plate handed to the PlateIdRecoged callback if there is one.
 */
package com.lorroza.erp.uvccamera;

import android.app.Activity;
import android.hardware.usb.UsbDevice;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.paddle.lite.PlatePredictor;
import com.kernal.plateid.PlateRecognizer;
import com.serenegiant.usb.IFrameCallback;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usbcameracommon.UVCCameraHandler;
import com.serenegiant.widget.UVCCameraTextureView;

import java.nio.ByteBuffer;
import java.util.List;

public class AyCamera {
    /** The owner's list of cameras; destory removes this camera from it. */
    public List<AyCamera> ayCameras;
    /** The owner's list of closed cameras, whose slots it hands out again. */
    public List<AyCamera> freeCameras;
    public UVCCameraTextureView textureView;
    public LinearLayout llCamera;
    public boolean inited = false;
    public boolean closed = false;
    public UVCCameraHandler handler;
    public UsbDevice usbDevice;
    public boolean usePaddle = false;
    /** True while a frame is being read, so frames that come meanwhile are skipped. */
    public boolean recoging = false;

    private USBMonitor.UsbControlBlock usbControlBlock;
    private Activity activity;
    private LinearLayout container;
    private ImageView imageView;
    private PlateIdRecoged plateIdRecoged;

    public AyCamera(UsbDevice usbDevice, USBMonitor.UsbControlBlock usbControlBlock, Activity activity,
                    LinearLayout container, ImageView imageView, PlateIdRecoged plateIdRecoged) {
        this.usbDevice = usbDevice;
        this.usbControlBlock = usbControlBlock;
        this.activity = activity;
        this.container = container;
        this.imageView = imageView;
        this.plateIdRecoged = plateIdRecoged;
    }

    public void initAyCamera() {
        handler = new UVCCameraHandler();
        handler.setFrameCallback(frameCallback);
        open();
        inited = true;
    }

    /**
     * Opens a replugged device in this camera, which its owner has given a free slot.
     */
    public void openNewDevice(UsbDevice device, USBMonitor.UsbControlBlock usbControlBlock) {
        this.usbDevice = device;
        this.usbControlBlock = usbControlBlock;
        open();
        closed = false;
    }

    private void open() {
        handler.open(usbControlBlock);
        handler.startPreview(textureView.getSurface(), UvcCameraView.Camera_Width, UvcCameraView.Camera_Height);
    }

    public void close() {
        handler.close();
        closed = true;
        if (!freeCameras.contains(this)) {
            freeCameras.add(this);
        }
    }

    public void destory() {
        handler.release();
        closed = true;
        freeCameras.remove(this);
        ayCameras.remove(this);
    }

    public void setZoom(int zoom) {
        handler.setZoom(zoom);
    }

    private final IFrameCallback frameCallback = new IFrameCallback() {
        @Override
        public void onFrame(ByteBuffer frame) {
            if (recoging) return;
            recoging = true;
            byte[] data = new byte[frame.remaining()];
            frame.get(data);
            final String plateId = usePaddle
                    ? PlatePredictor.predict(data, UvcCameraView.Camera_Width, UvcCameraView.Camera_Height)
                    : PlateRecognizer.recognize(data, UvcCameraView.Camera_Width, UvcCameraView.Camera_Height);
            recoging = false;
            if (plateId != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPlateId(plateId);
                    }
                });
            }
        }
    };

    private void showPlateId(String plateId) {
        TextView line = new TextView(activity);
        line.setText(plateId);
        container.addView(line, 0);
        if (imageView != null) {
            imageView.setImageBitmap(textureView.getBitmap());
        }
        if (plateIdRecoged != null) {
            plateIdRecoged.plateIdRecoged(plateId);
        }
    }
}

/*
 * Stand-in for a Paddle Lite plate OCR predictor (no model can be had here): reads the plate that
 * stands in a stand-in camera's frame (UVCCameraHandler.placeInFront), and counts the frames it
 * has read. See README, stubs/.
 */
package com.baidu.paddle.lite;

import com.serenegiant.usbcameracommon.UVCCameraHandler;

public class PlatePredictor {
    public static int framesRead;

    /** The plate in the frame, or null when none is seen. */
    public static String predict(byte[] frame, int width, int height) {
        framesRead++;
        return UVCCameraHandler.textIn(frame);
    }
}

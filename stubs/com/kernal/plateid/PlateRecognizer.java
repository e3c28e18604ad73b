/*
 * Stand-in for Kernal's plate recognition engine (Kernal SDK; no engine or model can be had here):
 * reads the plate that stands in a stand-in camera's frame (UVCCameraHandler.placeInFront), and
 * counts the frames it has read. See README, stubs/.
 */
package com.kernal.plateid;

import com.serenegiant.usbcameracommon.UVCCameraHandler;

public class PlateRecognizer {
    public static int framesRead;

    /** The plate in the frame, or null when none is seen. */
    public static String recognize(byte[] frame, int width, int height) {
        framesRead++;
        return UVCCameraHandler.textIn(frame);
    }
}

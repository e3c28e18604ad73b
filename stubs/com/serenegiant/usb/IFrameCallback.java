// Stand-in for serenegiant UVCCamera's IFrameCallback (libuvccamera, a USB camera device): receives preview frames.
package com.serenegiant.usb;

import java.nio.ByteBuffer;

public interface IFrameCallback {
    void onFrame(ByteBuffer frame);
}

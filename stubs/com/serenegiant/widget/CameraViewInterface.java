// Stand-in for serenegiant UVCCamera's CameraViewInterface (usbCameraCommon): a preview view and its surface events.
package com.serenegiant.widget;

import android.view.Surface;

public interface CameraViewInterface {
    interface Callback {
        void onSurfaceCreated(CameraViewInterface view, Surface surface);

        void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height);

        void onSurfaceDestroy(CameraViewInterface view, Surface surface);
    }

    void setAspectRatio(int width, int height);

    void setCallback(Callback callback);

    Surface getSurface();
}

/*
 * Stand-in for serenegiant UVCCamera's UVCCameraTextureView (usbCameraCommon; the camera is a
 * device that can't be had here): a TextureView that keeps the requested aspect ratio and reports
 * its preview surface to the Callback when it is created, changed and destroyed. See README, stubs/.
 */
package com.serenegiant.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class UVCCameraTextureView extends TextureView implements CameraViewInterface {
    private double mRequestedAspect = -1.0;
    private Callback mCallback;
    private Surface mSurface;

    public UVCCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAspectRatio(int width, int height) {
        double aspect = (double) width / height;
        if (aspect != mRequestedAspect) {
            mRequestedAspect = aspect;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRequestedAspect > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / mRequestedAspect),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public Surface getSurface() {
        return mSurface;
    }

    /**
     * A real TextureView gets its surface on its first hardware draw; no display draws here, so
     * the stand-in makes one as soon as the view is on screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSurface == null) {
            mSurface = new Surface(new SurfaceTexture(0));
            if (mCallback != null) {
                mCallback.onSurfaceCreated(this, mSurface);
            }
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (mSurface != null && mCallback != null) {
            mCallback.onSurfaceChanged(this, mSurface, width, height);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mSurface != null) {
            if (mCallback != null) {
                mCallback.onSurfaceDestroy(this, mSurface);
            }
            mSurface.release();
            mSurface = null;
        }
        super.onDetachedFromWindow();
    }
}

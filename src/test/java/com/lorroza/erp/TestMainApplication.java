package com.lorroza.erp;

/**
 * Robolectric runs this in place of MainApplication. It does the one part of the host that
 * Robolectric leaves out and SoLoader.init needs: Android always gives an app its native library
 * folder.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getDir("lib", MODE_PRIVATE).getPath();
        super.onCreate();
    }
}

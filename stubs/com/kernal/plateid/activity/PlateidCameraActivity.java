/*
 * Stand-in for the Kernal plate recognition screen (Kernal SDK: camera and recognition engine, a
 * device that can't be had here). It shows nothing and returns whatever result a run hands back
 * to its caller, as the SDK's screen would; see README, stubs/.
 */
package com.kernal.plateid.activity;

import android.app.Activity;

public class PlateidCameraActivity extends Activity {
}

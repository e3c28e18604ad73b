/*
 * Stand-in for the Kernal ID-card recognition screen (Kernal SDK: camera and recognition engine, a
 * device that can't be had here). It shows nothing and returns whatever result a run hands back
 * to its caller, as the SDK's screen would; see README, stubs/.
 */
package com.kernal.passportreader.sdk;

import android.app.Activity;

public class CardsCameraActivity extends Activity {
}

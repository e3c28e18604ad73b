// Stand-in for react-native-splash-screen (npm): shows the app's launch_screen layout in a full-screen dialog.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

public class SplashScreen {
    public static void show(final Activity activity) {
        activity.runOnUiThread(() -> {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(activity.getResources()
                    .getIdentifier("launch_screen", "layout", activity.getPackageName()));
            dialog.setCancelable(false);
            dialog.show();
        });
    }
}

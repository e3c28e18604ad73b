/*
 * Checks what launching MainActivity leaves in place: a showing splash dialog, and a
 * gesture-handler root view whose component is aoyeApp, which is also the first runApplication
 * call sent to JavaScript. It also checks a React context whose current activity is this one and
 * which MainActivity.MyContext holds, all five of the app's native modules, and UvcCameraView as
 * the first view manager.
 */
package com.lorroza.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.lorroza.erp.alipay.PayModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsSplashAndRunsAoyeAppWithTheAppsModules() {
        MainActivity activity = AppHost.launch();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        RNGestureHandlerEnabledRootView root = (RNGestureHandlerEnabledRootView) content.getChildAt(0);
        assertEquals("aoyeApp", root.getJSModuleName());
        ReactContext.JSCall run = AppHost.jsCalls("runApplication").get(0);
        assertEquals("aoyeApp", run.args.get(0));

        ReactApplicationContext context = AppHost.reactContext();
        assertSame(activity, context.getCurrentActivity());
        assertSame(context, MainActivity.MyContext);
        for (Class<? extends com.facebook.react.bridge.NativeModule> module : java.util.Arrays.asList(
                PlateIdModule.class, SmartVisionModule.class, IdCardModule.class,
                UvcCameraModule.class, PayModule.class)) {
            // The module's simple name is the assertion message, so a failure names the missing
            // module.
            assertNotNull(module.getSimpleName(), context.getNativeModule(module));
        }
        // Index 0 makes the check depend on the order in which the instance returns its view
        // managers.
        assertEquals("UvcCameraView",
                AppHost.instance().getOrCreateViewManagers(context).get(0).getName());
    }
}

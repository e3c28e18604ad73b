/*
 * Builds the React Native host for the app: it chooses developer support from BuildConfig.DEBUG,
 * loads the JavaScript bundle through CodePush, and registers the native packages that JavaScript
 * can reach. The app's own recognition, UVC camera and pay packages are registered next to the
 * library packages. onCreate initialises SoLoader before any React native library is loaded.
 */
package com.lorroza.erp;

import android.app.Application;

import cn.jpush.reactnativejpush.JPushPackage;

import com.BV.LinearGradient.LinearGradientPackage;
import com.RNFetchBlob.RNFetchBlobPackage;
import com.lorroza.erp.alipay.PayPackage;
import com.beefe.picker.PickerViewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.christopherdro.RNPrint.RNPrintPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.github.yamill.orientation.OrientationPackage;
import com.microsoft.codepush.react.CodePush;
import com.microsoft.codepush.react.CodePushBuilder;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.theweflex.react.WeChatPackage;
import com.zmxv.RNSound.RNSoundPackage;

import java.util.Arrays;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreenReactPackage;
import org.reactnative.camera.RNCameraPackage;
import org.wonday.pdf.RCTPdfView;

public class MainApplication extends Application implements ReactApplication {

  /**
   * Created once per application and returned by getReactNativeHost, so every React screen shares
   * this configuration.
   */
  private final ReactNativeHost mReactNativeHost =
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          return BuildConfig.DEBUG;
        }

        @Override
        protected String getJSBundleFile() {
          // CodePush chooses the bundle file, so a downloaded update can replace the bundle
          // shipped in the APK.
          return CodePush.getJSBundleFile();
        }

        @Override
        protected List<ReactPackage> getPackages() {
          // The CodePush package takes its deployment key from string resources and its debug flag
          // from BuildConfig.DEBUG; PlateIdPackage, SmartVisionPackage, IdCardPackage and
          // UvcCameraPackage provide the modules that call into MainActivity.
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = Arrays.asList(
              new MainReactPackage(),
              new PickerPackage(),
              new AsyncStoragePackage(),
              new RNCameraPackage(),
              new WeChatPackage(),
              new ReactVideoPackage(),
              new ReanimatedPackage(),
              new SplashScreenReactPackage(),
              new RNSoundPackage(),
              new PickerViewPackage(),
              new LinearGradientPackage(),
              new RNGestureHandlerPackage(),
              new RNFSPackage(),
              new CodePushBuilder(getResources().getString(R.string.reactNativeCodePush_androidDeploymentKey), getApplicationContext()).setIsDebugMode(BuildConfig.DEBUG).setServerUrl("https://203.0.113.24:3000/").build(),
              new JPushPackage(true, true),
              new PlateIdPackage(),
              new SmartVisionPackage(),
              new IdCardPackage(),
              new RNCViewPagerPackage(),
              new RNCWebViewPackage(),
              new OrientationPackage(),
              new PayPackage(),
              new RNFetchBlobPackage(),
              new RCTPdfView(),
              new UvcCameraPackage(),
              new RNPrintPackage()
          );
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          // Entry module name used when developer support loads the bundle from the dev server.
          return "index";
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Must run before React loads its native libraries; the false argument disables native
    // exopackage loading.
    SoLoader.init(this, /* native exopackage */ false);
  }

}

/*
 * Hosts the React Native screen "aoyeApp" and connects JavaScript to the native recognition
 * cameras. Bridge modules call skipPlateid, CallNativeCamera, skipIdcard or startUvcCamera, and
 * each of these launches a camera activity under its own request code. onActivityResult turns the
 * returned extras into JSON-like strings and emits them to JavaScript as device events through the
 * static MyContext, which the module constructors must have set first. A normal create also shows
 * the splash screen and starts an update check, and CustomUpdateParser compares the server's reply
 * with the installed version code.
 */
package com.lorroza.erp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.widget.Toast;

import com.lorroza.erp.uvccamera.UvcCameraActivity;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.plateid.CoreSetup;
import com.kernal.plateid.activity.PlateidCameraActivity;
import com.kernal.smartvision.activity.SmartvisionCameraActivity;
import com.kernal.smartvisionocr.utils.SharedPreferencesHelper;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import javax.annotation.Nullable;

import kernal.idcard.android.ResultMessage;

import org.devio.rn.splashscreen.SplashScreen;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends ReactActivity {
    private static final String TAG = "MainActivity";
    /**
     * Last plate result array and last built field text; both are overwritten on each recognition
     * result rather than accumulated.
     */
    private String[] splite_Result;
    private String resultFields = null;
    private String versionName;
    /**
     * Shared by every emit in this class; the plate, VIN and UVC module constructors assign it,
     * and emitting before any of them has run would use a null context.
     */
    public static ReactContext MyContext;
    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "aoyeApp";
    }

    /**
     * The splash screen is shown before super.onCreate so it covers the React startup; only this
     * overload starts the update check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashScreen.show(this);
        super.onCreate(savedInstanceState);
        updateApp();
    }

    /**
     * The persistable-state overload also shows the splash screen but does not call updateApp.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        SplashScreen.show(this);
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Configures XUpdate globally (GET requests, manual mode, any network, with versionCode and
     * the package name sent as common parameters; failures are silently ignored), then runs one
     * check whose reply goes through CustomUpdateParser.
     */
    private void updateApp() {
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)//设置是否只在wifi下检查版本更新
                .isGet(true)//默认设置使用get请求检查版本
                .isAutoMode(false)//默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(this))//设置默认公共请求参数
                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                    }
                })
                .supportSilentInstall(false)//设置是否支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())   //这个必须设置！实现网络请求功能。
                .init(this.getApplication());
        XUpdate.newBuild(this).updateUrl("https://203.0.113.24:8080/app/update.txt")
                .updateParser(new CustomUpdateParser())
                .themeColor(getResources().getColor(R.color.update_color))
                .topResId(R.mipmap.update_top).update();
    }
    /**
     * Reads the installed package's versionCode and stores versionName as a side effect; if the
     * package lookup fails it returns 0, which makes any positive remote code count as newer.
     */
    private int getVersionCode() {
        PackageInfo packageInfo;
        int versionCode = 0;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    public class CustomUpdateParser implements IUpdateParser {

        @Override
        public boolean isAsyncParser() {
            // Returning false makes the synchronous parseJson the one used, so the callback
            // overload below is left empty.
            return false;
        }

        @Override
        public UpdateEntity parseJson(String json) throws Exception {

            JSONObject jsonObject = new JSONObject(json);
            // Example: installed code 30 and reply {"VersionCode":31,"forceUpdate":1} give
            // hasUpdate true and force true; a reply without VersionCode reads as 0 and never
            // offers an update.
            int code = getVersionCode();
            boolean isForce = jsonObject.optInt("forceUpdate") == 1;
            boolean hasUpdate = false;
            if(jsonObject.optInt("VersionCode") > code){
                hasUpdate = true;
            }
            return new UpdateEntity()
                    .setHasUpdate(hasUpdate)
                    .setForce(isForce)
                    .setVersionCode(jsonObject.optInt("VersionCode"))
                    .setVersionName(jsonObject.optString("VersionName"))
                    .setUpdateContent(jsonObject.optString("ModifyContent"))
                    .setDownloadUrl(jsonObject.optString("DownloadUrl"))
                    .setSize(jsonObject.optInt("ApkSize"));
        }

        @Override
        public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        }
    }
    /**
     * 使用支持手势处理的根视图
     */
    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // The delegate swaps in a gesture-handler-enabled root view so gesture handling works for
        // the whole React tree.
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected ReactRootView createRootView() {
                return new RNGestureHandlerEnabledRootView(MainActivity.this);
            }
        };
    }
    /**
     * One CoreSetup instance is reused across plate scans; takePicMode is reset to false before
     * each launch.
     */
    private CoreSetup coreSetup = new CoreSetup();


    public void skipPlateid(){
        Intent intent = new Intent(MainActivity.this, PlateidCameraActivity.class);
        coreSetup.takePicMode = false;
        intent.putExtra("coreSetup", coreSetup);
        startActivityForResult(intent, 1001);
    }
    /**
     * Result code 2001 has no branch in onActivityResult, so nothing is emitted to JavaScript when
     * this camera returns.
     */
    public void startUvcCamera(){
        Intent intent = new Intent(MainActivity.this, UvcCameraActivity.class);
        startActivityForResult(intent, 2001);
    }
      /**
       * TypeFlag is passed through to the SmartVision camera as an intent extra; its result comes
       * back under request code 1002.
       */
      public void CallNativeCamera(int TypeFlag){
        Log.i(TAG, "CallNativeCamera: "+TypeFlag);
        Intent intent = new Intent(this, SmartvisionCameraActivity.class);
        intent.putExtra("TypeFlag",TypeFlag);
        startActivityForResult(intent, 1002);
    }
    boolean isQuit = false;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Plate branch: a non-empty result array is emitted as event "RESULT", an empty one emits
        // an empty string, and no data only shows a toast without emitting.
        if (requestCode == 1001) {//车牌识别
            if (data != null) {
                String picPath = data
                        .getStringExtra("savePicturePath");
                splite_Result = data.getStringArrayExtra("RecogResult");
                if (splite_Result != null && splite_Result.length > 0) {
                    resultFields = "\"plateId\":\"" + splite_Result[0]+"\", \"color\":\""+splite_Result[1] + "\"";
                    String callReString = "{" + resultFields+", \"Picpath\":\"file:/\\/" + picPath + "\"}";
                    nativeCallRn(callReString,"RESULT");
                } else {
                    Toast.makeText(MainActivity.this, "未识别到车牌", Toast.LENGTH_SHORT)
                            .show();
                    nativeCallRn("","RESULT");
                }
            } else {
                Toast.makeText(MainActivity.this, "未能识别到车牌",
                        Toast.LENGTH_SHORT).show();
            }
        }else if(requestCode == 1002){//vin码识别
            if(data!=null){
                String cstrResultString = data.getStringExtra("RecogResult");
                String resultPic = data.getStringExtra("resultPic");
                String uploadPicPath = data.getStringExtra("uploadPicPath");
                JSONObject obj = new JSONObject();
                try {
                    obj.put("vin",cstrResultString);
                    obj.put("resultPic",resultPic);
                    obj.put("uploadPicPath",uploadPicPath);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the raw VIN string is emitted, as event "SmartVisionResult"; the JSON
                // object built above is not sent.
                nativeCallRnSmartVision(cstrResultString);

            }
        }else if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {//验证身份证
            String[] strResult = null;
            ResultMessage msg = null;
            Bundle bundle = data.getBundleExtra("resultbundle");
            if (bundle != null) {
                msg = (ResultMessage) bundle.getSerializable("resultMessage");
                strResult = bundle.getStringArray("picpath");
            }
            if (msg != null && strResult != null) {
                resultFields = "";
                // Field names and values are paired by index, so GetRecogResult must be at least
                // as long as GetFieldName; names {"Name","Sex"} with values {"Ann","F"} give
                // "Name":"Ann","Sex":"F", and the trailing comma is consumed by the Picpath entry.
                for (int i = 0; i < msg.GetFieldName.length; i++) {
                    resultFields = resultFields + "\"" + msg.GetFieldName[i] + "\":\""+ msg.GetRecogResult[i] + "\",";
                }
                String picPath = "";
                // The picture path is the second array entry; with fewer entries Picpath is left
                // as an empty path.
                if (strResult.length > 1) {
                    picPath = strResult[1];
                }
                String callReString = "{" + resultFields + "\"Picpath\":\"file:/\\/" + picPath + "\"}";
                nativeCallRn(callReString, "IdCardResult");
            } else {
                // An empty string under "IdCardResult" signals to JavaScript that no card was
                // read.
                nativeCallRn("", "IdCardResult");
            }
        }
    }

    /**
     * @Fuction 向rn端发送通知
     * @param result
     * @param eventName
     */

    public void nativeCallRn(String result, String eventName) {
        // Emits through the JavaScript device event emitter, so listeners subscribe by eventName
        // and receive result as a plain string.
        MyContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, result);
    }
    public void nativeCallRnSmartVision(String vin){
        MyContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("SmartVisionResult", vin);
    }

    /**
     * 身份证识别
     */
    public void skipIdcard(int nMainId) {
        // The template id goes through shared preferences under the key "nMainId" rather than as
        // an intent extra, and it is written before the camera activity starts.
        Intent intent = new Intent(this,
                CardsCameraActivity.class);
        // nMainId 为识别模板的id
        SharedPreferencesHelper.putInt(getApplicationContext(), "nMainId", nMainId);
        startActivityForResult(intent, 1003);
    }
}

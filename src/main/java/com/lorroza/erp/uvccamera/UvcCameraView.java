/*
 * Hosts up to twenty UVC USB camera previews in one React Native view and sends each recognised
 * plate string to JavaScript. The layout supplies twenty texture views and their containers. A USB
 * monitor asks for permission on each attached device. On connection, the code either reuses a
 * camera object with the same device name or queues a new one, which gets the next free texture
 * slot. After start(), a timer asks again every five seconds for devices that have no open camera.
 * Toolbar controls push zoom and a recognition flag to every camera. A spinner stores the capture
 * size in shared preferences for the next initialisation.
 */
package com.lorroza.erp.uvccamera;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.lorroza.erp.R;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.widget.CameraViewInterface;
import com.serenegiant.widget.UVCCameraTextureView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class UvcCameraView extends LinearLayout {
     /**
      * Capture size shared by every instance because it is static. initView overwrites it from the
      * saved spinner index, so with the default index 3 it stays 640 by 480.
      */
     public static int Camera_Width = 640;
     public static int Camera_Height = 480;

    /**
     * The constructor casts its context to this type, so a React Native view manager must create
     * the view. This context also supplies the event emitter.
     */
    private ThemedReactContext reactContext;
    /**
     * Activity that was current at construction. It is used for the USB monitor, preferences,
     * toasts and runOnUiThread, so the view must be built while an activity is current.
     */
    private Activity context;
    /**
     * Every camera created since start(). It can hold closed cameras, which doCreateCamera matches
     * by device name and reuses. The list is synchronized, because the timer's check reads it on
     * its own thread.
     */
    private  List<AyCamera> ayCameras;
    /**
     * Handed to every AyCamera, which lists itself here while it is closed. setAyCameraTextureView
     * hands their slots out again.
     */
    private  List<AyCamera> freeCameras;
    private  List<String> plateIds;
    /**
     * FIFO queue drained by createCameras. An entry is removed only after doCreateCamera returns
     * for it.
     */
    private  List<ToBeCreateCamera> toBeCreateCameras;
    private USBMonitor mUSBMonitor;
    private TextView tvPlateId;
    private SimpleDateFormat simpleDateFormat;
    private Button btnTest;
    /**
     * Created in start() through startCheckDevices and cancelled in destory.
     */
    private  Timer checkTimer;
    private  String TAG_INFO ="AOYEXMTAG";

    private Spinner spScreenSize;
    private LinearLayout llCamera1;
    private LinearLayout llCamera2;
    private LinearLayout llCamera3;
    private LinearLayout llCamera4;
    private LinearLayout llCamera5;
    private LinearLayout llCamera6;
    private LinearLayout llCamera7;
    private LinearLayout llCamera8;
    private LinearLayout llCamera9;
    private LinearLayout llCamera10;
    private LinearLayout llCamera11;
    private LinearLayout llCamera12;
    private LinearLayout llCamera13;
    private LinearLayout llCamera14;
    private LinearLayout llCamera15;
    private LinearLayout llCamera16;
    private LinearLayout llCamera17;
    private LinearLayout llCamera18;
    private LinearLayout llCamera19;
    private LinearLayout llCamera20;
    /**
     * Counts surface-created callbacks from the twenty texture views. doCreateCamera refuses to
     * build or revive cameras until this reaches 10.
     */
    private int textureViewCreatedCount = 0;
    private int textureViewCount = 20;

    private UVCCameraTextureView cameraTextureView1;
    private UVCCameraTextureView cameraTextureView2;
    private UVCCameraTextureView cameraTextureView3;
    private UVCCameraTextureView cameraTextureView4;
    private UVCCameraTextureView cameraTextureView5;
    private UVCCameraTextureView cameraTextureView6;
    private UVCCameraTextureView cameraTextureView7;
    private UVCCameraTextureView cameraTextureView8;
    private UVCCameraTextureView cameraTextureView9;
    private UVCCameraTextureView cameraTextureView10;
    private UVCCameraTextureView cameraTextureView11;
    private UVCCameraTextureView cameraTextureView12;
    private UVCCameraTextureView cameraTextureView13;
    private UVCCameraTextureView cameraTextureView14;
    private UVCCameraTextureView cameraTextureView15;
    private UVCCameraTextureView cameraTextureView16;
    private UVCCameraTextureView cameraTextureView17;
    private UVCCameraTextureView cameraTextureView18;
    private UVCCameraTextureView cameraTextureView19;
    private UVCCameraTextureView cameraTextureView20;
    private EditText etZoom;
    private SeekBar sbZoom;


    /**
     * Inflates the layout into this vertical LinearLayout before initView, because initView finds
     * every child by id.
     */
    public UvcCameraView(Context context) {
       super(context);
        this.reactContext = (ThemedReactContext) context;
        this.context = reactContext.getCurrentActivity();

        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_uvc_camera, this);

        initView();
    }

    /**
     * After the normal request, a posted task measures with the current width and height as exact
     * specs and lays out at the current bounds. Children that change visibility or size are then
     * placed on the next loop pass, without waiting for a parent to lay this view out again.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                layout(getLeft(), getTop(), getRight(), getBottom());
            }
        });
    }

    /**
     * Sends onPlateIdRecoged addressed by this view's id, so only this instance's JavaScript
     * handler receives it. The payload is a map with the single key plateId.
     */
    private void newPlateIdRecoged(String plateId)
    {
        WritableMap map = Arguments.createMap();
        map.putString("plateId", plateId);
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(this.getId(), "onPlateIdRecoged", map);
    }

    private void rnCameraConnectedEvent(){
        WritableMap map = Arguments.createMap();
        map.putString("deviceId","aaa");
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(this.getId(), "onCameraConnected",map);
    }

    private LinearLayout llContainer;
    /**
     * Callback handed to every new AyCamera. It shows the result with the current time, formatted
     * by simpleDateFormat as for example 14:03:07.250, then forwards the string to JavaScript.
     */
    private PlateIdRecoged plateIdRecoged = new PlateIdRecoged() {
        @Override
        public void plateIdRecoged(String plateId) {
            tvPlateId.setText("识别结果："+ plateId +", 时间："+
                    simpleDateFormat.format(Calendar.getInstance().getTime()));
            newPlateIdRecoged(plateId);
        }
    };

    private CheckBox cbUsePaddle;

    private String SCREEN_SIZE_INDEX = "SCREEN_SIZE_INDEX";
    /**
     * Index 3 maps to 640 by 480 through the widths and heights tables.
     */
    private int defaultScreenSizeIndex = 3;
    private boolean sizeSelectionFirstSelected = false;

    private void initView(){

        // AyCamera receives this container when it is constructed in doCreateCamera.
        llContainer = this.findViewById(R.id.ll_container);

        spScreenSize = this.findViewById(R.id.sp_screen_size);
        plateIds = new ArrayList<>();
        toBeCreateCameras = new ArrayList<>();
        mUSBMonitor = new USBMonitor(this.context, mOnDeviceConnectListener);

        tvPlateId = this.findViewById(R.id.tv_plateid);
        simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
        btnTest=this.findViewById(R.id.btn_test);
        btnTest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextInt(99999) gives 0 to 99998, and %05d pads it to five digits, so 42 becomes
                // 00042 after the fixed prefix. This emits a test event without any camera.
                Random random = new Random();
                String plateId = "闽D"+ String.format("%05d", random.nextInt(99999));
                newPlateIdRecoged(plateId);
            }
        });
        // The saved index restores the spinner and sets the static capture size. A stored index
        // outside 0 to 3 falls back to 640 by 480 in the getters.
        int savedSize = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(SCREEN_SIZE_INDEX,defaultScreenSizeIndex);
        spScreenSize.setSelection(savedSize);
        Camera_Width = getScreenSizeWidth(savedSize);
        Camera_Height= getScreenSizeHeight(savedSize);
        spScreenSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first callback comes from restoring the saved selection
                if (sizeSelectionFirstSelected ) {
                    // resize only checks and stores the index; running cameras keep their current
                    // size.
                    resize(position);
                }
                sizeSelectionFirstSelected = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        cbUsePaddle = this.findViewById(R.id.cb_use_paddle);
        cbUsePaddle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setUsePaddle();
            }
        });


        cameraTextureView1 = this.findViewById(R.id.camera_texture_view1);
        cameraTextureView2 = this.findViewById(R.id.camera_texture_view2);
        cameraTextureView3 = this.findViewById(R.id.camera_texture_view3);
        cameraTextureView4 = this.findViewById(R.id.camera_texture_view4);
        cameraTextureView5 = this.findViewById(R.id.camera_texture_view5);
        cameraTextureView6 = this.findViewById(R.id.camera_texture_view6);
        cameraTextureView7 = this.findViewById(R.id.camera_texture_view7);
        cameraTextureView8 = this.findViewById(R.id.camera_texture_view8);
        cameraTextureView9 = this.findViewById(R.id.camera_texture_view9);
        cameraTextureView10 = this.findViewById(R.id.camera_texture_view10);

        cameraTextureView11 = this.findViewById(R.id.camera_texture_view11);
        cameraTextureView12 = this.findViewById(R.id.camera_texture_view12);
        cameraTextureView13 = this.findViewById(R.id.camera_texture_view13);
        cameraTextureView14 = this.findViewById(R.id.camera_texture_view14);
        cameraTextureView15 = this.findViewById(R.id.camera_texture_view15);
        cameraTextureView16 = this.findViewById(R.id.camera_texture_view16);
        cameraTextureView17 = this.findViewById(R.id.camera_texture_view17);
        cameraTextureView18 = this.findViewById(R.id.camera_texture_view18);
        cameraTextureView19 = this.findViewById(R.id.camera_texture_view19);
        cameraTextureView20 = this.findViewById(R.id.camera_texture_view20);

        // Every preview takes the capture aspect ratio, for example 4:3 for 640 by 480 or 16:9 for
        // 1280 by 720.
        cameraTextureView1.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView2.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView3.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView4.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView5.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView6.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView7.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView8.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView9.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView10.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView11.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView12.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView13.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView14.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView15.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView16.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView17.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView18.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView19.setAspectRatio(Camera_Width,Camera_Height);
        cameraTextureView20.setAspectRatio(Camera_Width,Camera_Height);

        llCamera1 = this.findViewById(R.id.ll_camera1);
        llCamera2 = this.findViewById(R.id.ll_camera2);
        llCamera3 = this.findViewById(R.id.ll_camera3);
        llCamera4 = this.findViewById(R.id.ll_camera4);
        llCamera5 = this.findViewById(R.id.ll_camera5);
        llCamera6 = this.findViewById(R.id.ll_camera6);
        llCamera7 = this.findViewById(R.id.ll_camera7);
        llCamera8 = this.findViewById(R.id.ll_camera8);
        llCamera9 = this.findViewById(R.id.ll_camera9);
        llCamera10 = this.findViewById(R.id.ll_camera10);
        llCamera11 = this.findViewById(R.id.ll_camera11);
        llCamera12 = this.findViewById(R.id.ll_camera12);
        llCamera13 = this.findViewById(R.id.ll_camera13);
        llCamera14 = this.findViewById(R.id.ll_camera14);
        llCamera15 = this.findViewById(R.id.ll_camera15);
        llCamera16 = this.findViewById(R.id.ll_camera16);
        llCamera17 = this.findViewById(R.id.ll_camera17);
        llCamera18 = this.findViewById(R.id.ll_camera18);
        llCamera19 = this.findViewById(R.id.ll_camera19);
        llCamera20 = this.findViewById(R.id.ll_camera20);


        // Each callback carries its own container and a 1-based index that matches the slot
        // numbers handed out by setAyCameraTextureView.
        cameraTextureView1.setCallback(new CameraTextureViewCallback(llCamera1,1));
        cameraTextureView2.setCallback(new CameraTextureViewCallback(llCamera2,2));
        cameraTextureView3.setCallback(new CameraTextureViewCallback(llCamera3,3));
        cameraTextureView4.setCallback(new CameraTextureViewCallback(llCamera4,4));
        cameraTextureView5.setCallback(new CameraTextureViewCallback(llCamera5,5));
        cameraTextureView6.setCallback(new CameraTextureViewCallback(llCamera6,6));
        cameraTextureView7.setCallback(new CameraTextureViewCallback(llCamera7,7));
        cameraTextureView8.setCallback(new CameraTextureViewCallback(llCamera8,8));
        cameraTextureView9.setCallback(new CameraTextureViewCallback(llCamera9,9));
        cameraTextureView10.setCallback(new CameraTextureViewCallback(llCamera10,10));
        cameraTextureView11.setCallback(new CameraTextureViewCallback(llCamera11,11));
        cameraTextureView12.setCallback(new CameraTextureViewCallback(llCamera12,12));
        cameraTextureView13.setCallback(new CameraTextureViewCallback(llCamera13,13));
        cameraTextureView14.setCallback(new CameraTextureViewCallback(llCamera14,14));
        cameraTextureView15.setCallback(new CameraTextureViewCallback(llCamera15,15));
        cameraTextureView16.setCallback(new CameraTextureViewCallback(llCamera16,16));
        cameraTextureView17.setCallback(new CameraTextureViewCallback(llCamera17,17));
        cameraTextureView18.setCallback(new CameraTextureViewCallback(llCamera18,18));
        cameraTextureView19.setCallback(new CameraTextureViewCallback(llCamera19,19));
        cameraTextureView20.setCallback(new CameraTextureViewCallback(llCamera20,20));

        sbZoom = this.findViewById(R.id.sb_zoom);
        sbZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applies the bar's progress as the zoom of every open camera. This loop reads
                // ayCameras, which only start() creates, so it relies on start() having run.
                AyCamera camera;
                for (int j = 0; j < ayCameras.size(); j++){
                    camera = ayCameras.get(j);
                    if (!camera.closed) {
                        camera.setZoom(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        etZoom = this.findViewById(R.id.et_zoom);
        etZoom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zoom is applied on click, not on each keystroke. Empty text, text that is not an
                // int and values of zero or below are ignored.
                String zoomStr = etZoom.getText().toString();
                if (zoomStr==null || zoomStr.equals("")) return;
                int zoomInt;
                try {
                    zoomInt = Integer.valueOf(zoomStr);
                } catch (NumberFormatException e) {
                    return;
                }
                if (zoomInt <= 0) return;
                AyCamera camera;
                for (int j = 0; j < ayCameras.size(); j++){
                    camera = ayCameras.get(j);
                    if (!camera.closed) {
                        camera.setZoom(zoomInt);
                    }
                }
            }
        });
        etZoom.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });


    }

    /**
     * Copies the checkbox state to every camera in ayCameras, closed ones included, and sets
     * recoging to false on each.
     */
    private void setUsePaddle() {
        boolean checked = cbUsePaddle.isChecked();
        AyCamera camera;
        for (int i=0;i<ayCameras.size(); i++){
            camera = ayCameras.get(i);
            camera.usePaddle = checked;
            camera.recoging = false;
        }
    }

    /**
     * Parallel tables indexed by spinner position: 0 is 1280 by 720, 1 is 1024 by 768, 2 is 800 by
     * 600 and 3 is 640 by 480.
     */
    int[] widths = {1280,1024,800,640};
    int[] heights= {720, 768,600,480};
    /**
     * Checks a new size against every open camera and stores the index only if all of them accept
     * it. Camera_Width and Camera_Height are not changed here, so the size takes effect when
     * initView next reads the preference. Before start() there is no camera list, and only a toast
     * is shown.
     */
    private void resize(int index){
        Log.v(TAG_INFO,"width:"+Camera_Width+", height:"+Camera_Height);
        if (ayCameras != null) {
            int width = getScreenSizeWidth(index);
            int height = getScreenSizeHeight(index);

            for (int i = 0; i < ayCameras.size(); i++) {
                // Closed cameras are skipped, so a disconnected camera cannot block a size change.
                if (ayCameras.get(i).closed) continue;
                // One rejecting camera aborts before anything is saved. For example, choosing
                // index 0 (1280 by 720) while a camera rejects that size leaves the old index
                // stored.
                if (!ayCameras.get(i).handler.supportSize(width, height)) {
                    Toast.makeText(context, "分辨率设置失败，有摄像头不支持该分辨率！", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt(SCREEN_SIZE_INDEX, index);
            // commit writes synchronously, so the index is stored before the success toast
            // appears.
            editor.commit();
            Toast.makeText(context, "分辨率设置成功，在退出极速开单模式并再次进入后生效", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(context, "请在摄像头连接后再设置分辨率", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reapplies the current static capture size to all twenty previews.
     */
    private void resizeTextureView(){
        cameraTextureView1.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView2.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView3.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView4.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView5.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView6.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView7.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView8.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView9.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView10.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView11.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView12.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView13.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView14.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView15.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView16.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView17.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView18.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView19.setAspectRatio(Camera_Width, Camera_Height);
        cameraTextureView20.setAspectRatio(Camera_Width, Camera_Height);

    }
    /**
     * Maps a spinner index to a width. Anything outside 0 to 3, such as a stored 5, returns 640.
     */
    private int getScreenSizeWidth(int screenIndex){
        if (screenIndex>=0 && screenIndex<=3){
            return widths[screenIndex];
        }else{
            return 640;
        }
    }
    /**
     * Same mapping for height, with 480 as the fallback.
     */
    private int getScreenSizeHeight(int screenIndex){
        if (screenIndex>=0 && screenIndex<=3){
            return heights[screenIndex];
        }else{
            return 480;
        }
    }

    /**
     * Holds a connected device and its control block until createCameras takes it from the queue.
     */
    private class ToBeCreateCamera{
        UsbDevice device;
        USBMonitor.UsbControlBlock usbControlBlock;
    }

    /**
     * Registers the USB monitor, then builds fresh camera lists, requests permission for attached
     * devices and starts the periodic check.
     */
    public void start(){
        Log.v(TAG_INFO,"start");
        mUSBMonitor.register();
        initUVCCamera();
    }

    /**
     * The lists are created before any permission request, so connection callbacks find them in
     * place.
     */
    private void initUVCCamera(){
        ayCameras = Collections.synchronizedList(new ArrayList<AyCamera>());
        freeCameras = new ArrayList<>();
        initDevices();
        startCheckDevices();
    }

    private void startCheckDevices(){
        // The task runs on the Timer's own thread, not the UI thread. It first runs after 5000 ms
        // and then every 5000 ms until destory cancels it.
        checkTimer = new Timer();

        checkTimer.schedule(new TimerTask(){
            @Override
            public void run() {
                checkDevices();
            }
        },5000, 5000 );
    }
    /**
     * Closes the first camera that has no matching attached device, then stops, so several lost
     * devices need several calls. A camera that is not inited never matches and counts as lost.
     */
    private void checkLostDevices(){
        List<UsbDevice> devices = mUSBMonitor.getDeviceList();
        boolean found = false;
        int i, j;
        for (i = 0; i <ayCameras.size();i++){
            found = false;
            for (j=0;j<devices.size();j++){
                if (ayCameras.get(i).inited && ayCameras.get(i).handler.isEqual(devices.get(j))){
                    found = true;
                    break;
                }
            }
            if (!found) {
                deviceDisConnected(ayCameras.get(i), i);
                break;
            }
        }
    }
    /**
     * Requests permission for every device already attached. Granted requests come back through
     * onConnect.
     */
    private void initDevices(){
        final List<UsbDevice> devices = mUSBMonitor.getDeviceList();
        Log.v(TAG_INFO,"out devices count:"+devices.size());
        if (devices.size() > 0) {
            for (int i=0; i<devices.size();i++){
                mUSBMonitor.requestPermission(devices.get(i));
            }
        }
    }
    /**
     * Any attached device not matched by an inited, open camera gets a new permission request. A
     * device whose camera has closed is therefore retried every five seconds. An empty device list
     * does nothing.
     */
    private void checkDevices(){
        final List<UsbDevice> deviceList = mUSBMonitor.getDeviceList();
        if (deviceList.size() > 0) {
            int i, j;

            boolean found = false;
            for (i=0; i<deviceList.size(); i++) {
                found = false;
                for (j=0; j<ayCameras.size();j++){
                    if (ayCameras.get(j).inited && ayCameras.get(j).handler.isEqual(deviceList.get(i)) && !ayCameras.get(j).closed ){
                        found = true;
                        break;
                    }
                }
                if (!found){
                    mUSBMonitor.requestPermission(deviceList.get(i));
                }
            }
        }
    }
    /**
     * Only logs and closes the camera; the index argument is not used.
     */
    private void deviceDisConnected(final AyCamera ayCamera, Integer i){
        Log.v(TAG_INFO,"device disconnected, id:"+ ayCamera.usbDevice.getDeviceName());
        ayCamera.close();
    }
    /**
     * Matches by device name among open cameras only. No match queues creation. A match that is
     * inited, with a handler that is not opened, is given the new device and control block. Any
     * other match is left as it is.
     */
    private void deviceConnected(UsbDevice device, USBMonitor.UsbControlBlock usbControlBlock){
        Log.v(TAG_INFO,"device id:"+device.getDeviceName());
        AyCamera ayCamera = null;
        for(int i=0;i<ayCameras.size();i++){
            if (ayCameras.get(i).usbDevice.getDeviceName().equals(device.getDeviceName()) && !ayCameras.get(i).closed){
                Log.v(TAG_INFO,"device exist");
                ayCamera = ayCameras.get(i);
                break;
            }
        }
        if (ayCamera == null) {
            Log.v(TAG_INFO,"create camera");
            createCamera(device, usbControlBlock);
        }else{
            Log.v(TAG_INFO,"camera exist");
            if (ayCamera.inited && ayCamera.handler != null && !ayCamera.handler.isOpened()){
                ayCamera.openNewDevice(device, usbControlBlock);
                Log.v(TAG_INFO, "exist ayCamera open new device");
            }else{
                Log.v(TAG_INFO, "camera opened");
            }
        }
    }

    /**
     * Enqueues the device, then drains the queue, so connections are created in the order they
     * arrive.
     */
    private void createCamera(UsbDevice device, USBMonitor.UsbControlBlock usbControlBlock){
        ToBeCreateCamera toBeCreateCamera = new ToBeCreateCamera();
        toBeCreateCamera.device = device;
        toBeCreateCamera.usbControlBlock = usbControlBlock;
        toBeCreateCameras.add(toBeCreateCamera);
        createCameras();
    }
    /**
     * Re-entry guard: a call made while the queue is already draining returns at once, and the
     * running loop processes the entry it added.
     */
    private boolean creating = false;
    private void createCameras(){
        if (creating) return;
        creating = true;

        while (toBeCreateCameras.size() >0) {
            Log.v(TAG_INFO,"do create camerea:"+toBeCreateCameras.get(0).device.getDeviceName());
            // The head is removed only after creation returns, so the entry stays in the queue
            // while it is being handled.
            doCreateCamera(toBeCreateCameras.get(0).device, toBeCreateCameras.get(0).usbControlBlock);
            toBeCreateCameras.remove(0);
        }
        creating = false;

    }

    /**
     * Number of the last slot handed out for the first time. Slots of closed cameras are handed
     * out again from freeCameras.
     */
    private int currentTextureViewIndex = 0;
    /**
     * Creates or revives the camera for a device. Nothing happens until at least 10 preview
     * surfaces exist, or if an open camera already has this device name. A closed camera with the
     * same name is revived in a free slot. Otherwise a new AyCamera is built that shares this
     * view's lists and plate callback.
     */
    private void doCreateCamera(final UsbDevice device, USBMonitor.UsbControlBlock usbControlBlock){
        Log.v(TAG_INFO,  "CreateCamera");

        if (textureViewCreatedCount < 10) {
             Log.v(TAG_INFO,"textview用完了");
             return ;
        }
        AyCamera ayCamera = null;
        for (int i=0; i<ayCameras.size(); i++){
            // Unlike the search in deviceConnected, this one includes closed cameras, so a
            // replugged device finds its old object.
            if (ayCameras.get(i).usbDevice.getDeviceName().equals(device.getDeviceName())){
                ayCamera = ayCameras.get(i);
                break;
            }
        }
        if (ayCamera != null) {
            if (!ayCamera.closed) {
                return;
            } else {
                Log.v(TAG_INFO, "Use FreeCamera, old:" + ayCamera.usbDevice.getDeviceName()+", new:"+device.getDeviceName());
                setAyCameraTextureView(ayCamera);
                ayCamera.openNewDevice(device, usbControlBlock);
            }
        }else{
            ayCamera = new AyCamera(device, usbControlBlock,  this.context, llContainer, null, plateIdRecoged);
            ayCamera.ayCameras = ayCameras;
            ayCamera.freeCameras = freeCameras;
            // The slot is assigned before the camera is listed and before initAyCamera runs.
            setAyCameraTextureView(ayCamera);
            ayCameras.add(ayCamera);
            ayCamera.initAyCamera();
            Log.v(TAG_INFO,"ayCamera created!!!!" + device.getDeviceName());
        }
    }

    /**
     * A revived camera takes its own slot back if no other camera took it meanwhile. Else the
     * camera takes the slot of the camera that closed first, and only when no camera is closed the
     * next slot: the first call gives view and container 1, the second 2, and so on. With twenty
     * open cameras, no branch matches and the camera's fields stay as they were.
     */
    private void setAyCameraTextureView(AyCamera ayCamera){
        if (freeCameras.remove(ayCamera)) return;
        if (freeCameras.size() > 0) {
            AyCamera freeCamera = freeCameras.remove(0);
            ayCamera.textureView = freeCamera.textureView;
            ayCamera.llCamera = freeCamera.llCamera;
            return;
        }
        currentTextureViewIndex++;
        if (currentTextureViewIndex == 1){
            ayCamera.textureView = cameraTextureView1;
            ayCamera.llCamera = llCamera1;
        }else if (currentTextureViewIndex == 2){
            ayCamera.textureView = cameraTextureView2;
            ayCamera.llCamera = llCamera2;
        }else if (currentTextureViewIndex == 3){
            ayCamera.textureView = cameraTextureView3;
            ayCamera.llCamera = llCamera3;
        }else if (currentTextureViewIndex == 4){
            ayCamera.textureView = cameraTextureView4;
            ayCamera.llCamera = llCamera4;
        }else if (currentTextureViewIndex == 5){
            ayCamera.textureView = cameraTextureView5;
            ayCamera.llCamera = llCamera5;
        }else if (currentTextureViewIndex == 6){
            ayCamera.textureView = cameraTextureView6;
            ayCamera.llCamera = llCamera6;
        }else if (currentTextureViewIndex == 7){
            ayCamera.textureView = cameraTextureView7;
            ayCamera.llCamera = llCamera7;
        }else if (currentTextureViewIndex == 8){
            ayCamera.textureView = cameraTextureView8;
            ayCamera.llCamera = llCamera8;
        }else if (currentTextureViewIndex == 9){
            ayCamera.textureView = cameraTextureView9;
            ayCamera.llCamera = llCamera9;
        }else if (currentTextureViewIndex == 10){
            ayCamera.textureView = cameraTextureView10;
            ayCamera.llCamera = llCamera10;
        }else if (currentTextureViewIndex == 11){
            ayCamera.textureView = cameraTextureView11;
            ayCamera.llCamera = llCamera11;
        }else if (currentTextureViewIndex == 12){
            ayCamera.textureView = cameraTextureView12;
            ayCamera.llCamera = llCamera12;
        }else if (currentTextureViewIndex == 13){
            ayCamera.textureView = cameraTextureView13;
            ayCamera.llCamera = llCamera13;
        }else if (currentTextureViewIndex == 14){
            ayCamera.textureView = cameraTextureView14;
            ayCamera.llCamera = llCamera14;
        }else if (currentTextureViewIndex == 15){
            ayCamera.textureView = cameraTextureView15;
            ayCamera.llCamera = llCamera15;
        }else if (currentTextureViewIndex == 16){
            ayCamera.textureView = cameraTextureView16;
            ayCamera.llCamera = llCamera16;
        }else if (currentTextureViewIndex == 17){
            ayCamera.textureView = cameraTextureView17;
            ayCamera.llCamera = llCamera17;
        }else if (currentTextureViewIndex == 18){
            ayCamera.textureView = cameraTextureView18;
            ayCamera.llCamera = llCamera18;
        }else if (currentTextureViewIndex == 19){
            ayCamera.textureView = cameraTextureView19;
            ayCamera.llCamera = llCamera19;
        }else if (currentTextureViewIndex == 20){
            ayCamera.textureView = cameraTextureView20;
            ayCamera.llCamera = llCamera20;
        }
    }

    /**
     * Permission is requested on attach, and only a granted connection reaches deviceConnected.
     * A disconnected device's camera is closed, which frees its slot. Detach only logs here.
     */
    private final USBMonitor.OnDeviceConnectListener mOnDeviceConnectListener  =  new USBMonitor.OnDeviceConnectListener() {
        @Override
        public void onAttach(final UsbDevice device) {
            mUSBMonitor.requestPermission(device);
            Log.v(TAG_INFO,"onAttach");
        }

        @Override
        public void onConnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock, final boolean createNew) {
            Log.v(TAG_INFO,"onConnect");
            deviceConnected(device,ctrlBlock);
        }

        @Override
        public void onDisconnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock) {
            Log.v("Lorroza","onDisconnect");
            for (int i=0; i<ayCameras.size(); i++){
                if (ayCameras.get(i).inited && ayCameras.get(i).handler.isEqual(device)){
                    deviceDisConnected(ayCameras.get(i), i);
                }
            }
        }

        @Override
        public void onDettach(final UsbDevice device) {
            Log.v("Lorroza","onDettach");
        }

        @Override
        public void onCancel(final UsbDevice device) {
        }
    };

    /**
     * Cancels the timer first so no periodic check runs during teardown. checkTimer is only set in
     * start(), so this needs start() to have run. The camera count is taken before the loop, and
     * destory is called on the element at index 0 that many times. The monitor is unregistered,
     * destroyed and cleared last.
     */
    public void destory(){
        checkTimer.cancel();
        Log.i(TAG_INFO,"onDestory, device count:"+ayCameras.size());
        int cameraCount = ayCameras.size();
        for (int i=0;i<cameraCount; i++){
            Log.v(TAG_INFO, "destorying i:"+i+", device:"+ayCameras.get(0).usbDevice.getDeviceName());
            ayCameras.get(0).destory();
        }

        if (mUSBMonitor != null) {
            mUSBMonitor.unregister();
            mUSBMonitor.destroy();
            mUSBMonitor = null;
        }
        Log.i(TAG_INFO,"destoryed ****************");
    }


    /**
     * Per-slot surface listener. It hides its slot container when the preview surface appears and
     * increments textureViewCreatedCount, which gates camera creation.
     */
    private class CameraTextureViewCallback implements  CameraViewInterface.Callback{
        private int index;
        private LinearLayout container;
        CameraTextureViewCallback(LinearLayout container, int index){
            this.container = container;
            this.index = index;

        }

        @Override
        public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
            Log.v(TAG_INFO,"index:"+index);
            // Hidden directly and again through runOnUiThread, so the container ends up hidden
            // whichever thread delivers the callback.
            this.container.setVisibility(View.GONE);
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.setVisibility(View.GONE);
                }
            });

            // Counts every creation, including a surface recreated for the same view.
            textureViewCreatedCount++;
        }

        @Override
        public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {


            Log.v(TAG_INFO, "camera View changed");
        }

        @Override
        public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
            Log.v(TAG_INFO, "camera View destoryed");

        }
    }
}

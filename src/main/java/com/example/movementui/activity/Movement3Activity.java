/*
 * Runs a timed exercise screen: a one-second tick advances elapsed time and a calorie estimate,
 * while a location-trace session polls positions and draws the route on a map. initData binds the
 * views, reads the sport type and target from the launching intent and asks for location
 * permission; once it is granted, initTrackingService creates the trace listeners, starts a
 * repeating location query and registers a system-dialog receiver. The sport button switches
 * between running and stopped states and starts a trace when none is running. A long press, or
 * reaching the target time, ends the session through a dialog that stops the trace and finishes
 * the screen. Trace and gather flags live in the shared ApplicationModel, so callbacks, start/stop
 * helpers and receivers all read the same state.
 */
package com.example.movementui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;
import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.movementui.ApplicationModel;
import com.example.movementui.dialog.InsufficientExerciseTimeDialog;
import com.example.movementui.dialog.TrackDialog;
import com.example.movementui.event.TrackEvent;
import com.example.movementui.presenter.Movement2Presenter;
import com.example.movementui.sdktrace.TrackReceiver;
import com.example.movementui.widget.LongClickView;
import com.evvemex.base.framework.BasePresenter;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.PermissionRequester2;
import com.daltezo.ahead.PermissionConstants;
import com.daltezo.ahead.GeoUtils;
import com.daltezo.ahead.PermissionCallback;
import com.daltezo.ahead.SdkManager;
import com.daltezo.ahead.TrackMapManager;
import com.daltezo.ahead.LastLocation;
import com.daltezo.ahead.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class Movement3Activity extends BaseMvpActivity {

    public LongClickView longClickView;
    public TextView gpsText;
    public LinearLayout gpsLayout;
    public ImageView sportImage;
    public TextView stateText;
    public TextView timeText;
    public TextView kcalText;


    public TrackMapManager mapManager = null;
    public ApplicationModel appModel = null;
    public NotificationManager notificationManager = null;
    public PowerManager powerManager = null;
    public PowerManager.WakeLock wakeLock = null;

    public TrackReceiver trackReceiver = null;
    public OnTraceListener traceListener = null;
    public OnTrackListener trackListener = null;
    public OnEntityListener entityListener = null;

    /**
     * Created during field initialisation, so it is bound to the looper of the thread that builds
     * the activity; PeriodicTask reposts itself here.
     */
    public UiHandler uiHandler = new UiHandler();
    public static class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
    /**
     * Holds the current polling task so stopLocation can remove it and onResume can restart it
     * with the same interval.
     */
    public PeriodicTask timerTask = null;
    /**
     * Starts true, but nothing polls until startTimer posts a task; stopLocation clears it so a
     * pending PeriodicTask run exits without reposting.
     */
    public boolean recording = true;

    // 鹰眼服务打包上传周期
    private static final int TRACE_GATHER_INTERVAL = 30;

    public int notificationId = 0;                       // 状态栏通知id

    /**
     * Filled only by the latest-point callback; the route polyline is redrawn from the whole list
     * each time a point is added.
     */
    public List<LatLng> points = new ArrayList<LatLng>();  //地图轨迹点

    /**
     * Replaced by the packInterval extra in onActivityResult; startOrStopTrace compares it with
     * TRACE_GATHER_INTERVAL to decide whether to restart polling.
     */
    public int packInterval = TRACE_GATHER_INTERVAL;


    /**
     * Index 1 is used when location permission is held and index 0 when it is not; see
     * requestLocationPermissionSuccess.
     */
    public String[] Sport_Color = {"#FFFFFF", "#46D2A1"};
    /**
     * Index 0 pairs with the stopped view and index 1 with the running view, matching Sport_State.
     */
    public int[] Sport_Res = {R.drawable.icon_start_sport, R.drawable.icon_spory_stop};
    public String[] Sport_State = {"开始", "暂停"};
    public boolean isNowOpenLocation = false;
    public int calorieSum = 0;
    /**
     * True while the clock is stopped, meaning the next tap on the sport button starts it;
     * showRunningView sets it false.
     */
    public boolean isDuringSport = true;
    /**
     * Seconds counted by the tick runnable; it is compared with the target and reset to 0 when the
     * target is reached.
     */
    public int sport_time_sum = 0;
    public int sport_calorie_sum = 0;
    public int mSportType = 0;
    /**
     * Set true by getIntentData whenever a target time of at least 1 was passed, so the tick
     * runnable checks for the target only in that case.
     */
    public boolean isNoSetTarget = false;
    /**
     * Keeps 90 only when the activity has no intent; getIntentData otherwise overwrites it, using
     * 0 when the extra is missing.
     */
    public int mTargetTime = 90;
    /**
     * Multiplier that turns mTargetTime into tick seconds; a target of 30 gives 30 * 60 = 1800
     * ticks.
     */
    public int mTargetTimeFrame = 60;
    /**
     * Per-second calorie factor indexed by mSportType, so SportType must be 0 to 5 or the tick and
     * saveRecord throw ArrayIndexOutOfBoundsException.
     */
    public double[] mSportConsume = {0.115, 1.13, 0.08, 0.115, 0.09, 0.06};
    public Movement2Presenter presenter;


    @Override
    public void initData() {
        // Views and intent data are read first because requestLocationPermissionSuccess below
        // styles gpsText and gpsLayout.
        initViews();
        getIntentData();

        appModel = ApplicationModel.getInstance(AppInfo.getContext());
        // The trace client, trace and notification are made once per process, so a trace can start
        // on the first tap of the sport button.
        if (appModel.traceClient == null) {
            appModel.init(R.drawable.icon_start_sport, R.string.app_name);
        }
        // showStopView, showRunningView and the tick runnable all use this handler, so it must
        // exist before any button can be tapped.
        handler = new Handler();


        PermissionRequester2 requester = null;

        // Styles the GPS prompt from the current permission state before any request is made.
        isNowOpenLocation = hasPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        requestLocationPermissionSuccess(isNowOpenLocation);

        List<String> permissions = new ArrayList<String>();
        // Requests foreground-service permission on Android 9 and later if it is missing, using
        // request code 0; results are not handled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && collectPermissionToRequest(permissions)) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 0);
        }

        // The SDK is initialised before the map view is handed to the shared TrackMapManager.
        SdkManager.init();
        mapManager = TrackMapManager.getInstance();
        mapManager.init((MapView) findViewById(R.id.tracing_mapView));

        requester = PermissionRequester2.with(this);
        requester.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        requester.addPermissions(PermissionConstants.Group.LOCATION);
        requester.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean isAllGranded) {
                // Tracking is set up only after location is granted; the flag keeps onResume from
                // setting it up a second time.
                isNowOpenLocation = true;
                requestLocationPermissionSuccess(true);
                initTrackingService();
                requestBackgroundPermission();
            }

            @Override
            public void onDenied(List<String> deniedList, boolean isAlwaysDenied) {
                Toast.makeText(Movement3Activity.this, "请到设置中开启定位权限", Toast.LENGTH_SHORT).show();
            }
        });

        //点击事件监听
        longClickView.setMyClickListener(new LongClickView.PressListener() {
            @Override
            public void onCancel() {
                Movement3Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onComplete() {
                Movement3Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        longClickView.resetProgress();

                        // calorieSum rises by one per tick, so fewer than 120 ticks (about two
                        // minutes) shows the short-exercise dialog instead of the route snapshot.
                        if(calorieSum<120){
                            InsufficientExerciseTimeDialog dialog = new InsufficientExerciseTimeDialog();
                            dialog.show(getSupportFragmentManager(), "InsufficientExerciseTimeDialog");
                            dialog.setListener(new InsufficientExerciseTimeDialog.EndMovementListener() {
                                @Override
                                public void onEndMovement() {
                                    startOrStopTrace(false);
                                    if (isNoSetTarget) {
                                        // Sends true only when the tick count equals the target,
                                        // e.g. 1800 ticks for a 30-minute target; ending early
                                        // sends false.
                                        isNoSetTarget = calorieSum == mTargetTime * mTargetTimeFrame ? true : false;
                                        EventBus.getDefault().post(new TrackEvent(isNoSetTarget));
                                    }
                                    finish();
                                }
                            });
                        }else{
                            takeSnapshot();
                        }
                    }
                });
            }
        });


        sportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap starts the clock when it is stopped and pauses it otherwise; pausing does
                // not stop the trace.
                if (isDuringSport) {
                    showRunningView();
                    // The trace starts only with location permission and when notificationShown
                    // shows no trace has been started yet.
                    if (isNowOpenLocation && !appModel.notificationShown) {
                        startOrStopTrace(true);
                    }
                } else {
                    showStopView();
                }
            }
        });

        gpsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        gpsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-asks for location when the visible GPS prompt is tapped; on success the
                // prompt is hidden and the clock is put back in the stopped state.
                PermissionRequester2 permissionReq = PermissionRequester2.with(Movement3Activity.this);
                permissionReq.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                permissionReq.request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedList, boolean isAllGranded) {
                        requestLocationPermissionSuccess(true);
                        showStopView();
                    }

                    @Override
                    public void onDenied(List<String> deniedList, boolean isAlwaysDenied) {
                        // Only a permanent denial sends the user to the system settings screen; an
                        // ordinary denial does nothing.
                        if (isAlwaysDenied) {
                            Toast.makeText(Movement3Activity.this, "请到设置中开启定位权限", Toast.LENGTH_SHORT).show();
                            // 去系统设置中开启相应的权限
                            PermissionRequester2.startPermissionActivity(getBaseContext(), deniedList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Polls the trace service for the current location every intervalSeconds while recording is
     * true. Each run reposts itself on uiHandler, so the chain stops only when recording is
     * cleared or the callback is removed.
     */
    public class PeriodicTask implements Runnable {
        public int intervalSeconds = 0;

        public PeriodicTask(int interval) {
            intervalSeconds = interval;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void run() {
            if (recording) {
                appModel.queryLocation(entityListener, trackListener);
                // With intervalSeconds 10 the next query is posted 10000 ms later.
                uiHandler.postDelayed(this, intervalSeconds * 1000);
            }
        }
    }

    /**
     * Sets recording before posting so the first run does not exit at once; each call creates a
     * new task and does not remove an older one.
     */
    public void startTimer(int intervalSeconds) {
        recording = true;
        timerTask = new PeriodicTask(intervalSeconds);
        uiHandler.post(timerTask);
    }

    @Override
    public void initPresenters(List<BasePresenter> mPresenterList) {
        mPresenterList.add(presenter = new Movement2Presenter(getApplicationContext()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movement3;
    }

    public final void initViews() {
        longClickView = this.findViewById(R.id.long_click_view);
        gpsText = this.findViewById(R.id.tv_gps);
        gpsLayout = this.findViewById(R.id.ll_gps_layout);
        sportImage = this.findViewById(R.id.img_sport_state);
        stateText = this.findViewById(R.id.tv_sport_state_name);
        timeText = this.findViewById(R.id.tv_time);
        kcalText = this.findViewById(R.id.tv_kcal);
    }

    /**
     * Reads the extras written by launch; with no intent the field defaults stay in place.
     */
    private void getIntentData() {
        Intent data = getIntent();
        if (data == null) return;
        mSportType = data.getIntExtra("SportType", 0);
        mTargetTime = data.getIntExtra("TargetTime", 0);
        if (mTargetTime >= 1) {
            isNoSetTarget = true;
        }
        Logger2.log("BaiduTrace", "mSportType = " + mSportType + "  mTargetTime = " + mTargetTime + "  isNoSetTarget = " + isNoSetTarget);
    }

    public Handler handler;
    /**
     * One tick: shows elapsed time, stops at the target if one was set, and otherwise counts the
     * second and schedules the next tick one second later.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 3725 seconds shows as 01:02:05; hours wrap at 24 because of the modulo.
            int hour = sport_time_sum / 3600 % 24;
            int minute = sport_time_sum % 3600 / 60;
            int second = sport_time_sum % 60;
            String time = String.format("%02d:%02d:%02d", hour, minute, second);
            timeText.setText(time);

            // The target is checked before counting, so with a 30-minute target the clock shows
            // 00:30:00, stops, resets to 0 and opens the snapshot dialog.
            if (isNoSetTarget && sport_time_sum == (mTargetTime * mTargetTimeFrame)) {
                showStopView();
                sport_time_sum = 0;
                takeSnapshot();
            } else {
                sport_time_sum++;
                sport_calorie_sum++;
                calorieSum++;

                // Posted before the calorie text is updated; the displayed value uses the already
                // incremented count.
                handler.postDelayed(this, 1000);
                // For sport type 0 after 600 seconds this shows 600 * 0.115 = 69.00.
                double calale = sport_time_sum * mSportConsume[mSportType];
                kcalText.setText(String.format("%.2f", calale));
            }
        }
    };

    /**
     * Shows the start label and icon and removes any pending tick; the trace and location polling
     * keep running.
     */
    public final void showStopView() {
        stateText.setText(Sport_State[0]);
        sportImage.setImageResource(Sport_Res[0]);
        /**
         * 暂停移除 运行方法
         */
        handler.removeCallbacks(runnable);
        isDuringSport = true;

    }

    public final void showRunningView() {
        stateText.setText(Sport_State[1]);
        sportImage.setImageResource(Sport_Res[1]);
        // Posting runs the first tick at once, so the display updates immediately.
        handler.post(runnable);
        isDuringSport = false;
    }

    public final void takeSnapshot() {
        // The map image is taken asynchronously; the result dialog appears only once the bitmap is
        // ready.
        mapManager.getBaiduMap().snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                TrackDialog dialog = new TrackDialog();
                dialog.setBitmap(bitmap);
                dialog.show(Movement3Activity.this.getSupportFragmentManager(), "TrackDialog");
                dialog.setCallback(new TrackDialog.TrackCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming stops the trace, posts whether the tick count matched the
                        // target, and closes the screen.
                        startOrStopTrace(false);
                        if (isNoSetTarget) {
                            isNoSetTarget = calorieSum == mTargetTime * mTargetTimeFrame ? true : false;
                            EventBus.getDefault().post(new TrackEvent(isNoSetTarget));
                        }
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Halts local polling and real-time location; does nothing when the trace client was never
     * created, leaving recording unchanged.
     */
    public void stopLocation() {
        if (appModel.traceClient == null) {
            return;
        }

        recording = false;
        if ((uiHandler != null) && (timerTask != null)) {
            uiHandler.removeCallbacks(timerTask);
        }

        appModel.traceClient.stopRealTimeLoc();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back-key event, so back never closes this screen; leaving goes through
        // the end-of-session dialogs, which call finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public final void requestBackgroundPermission() {
        // Applies only on Android 10 and later. The request is skipped when the system says a
        // rationale should be shown, and uses request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        0);
            }
        }
    }


    /**
     * Saves the tick count and a total of calorieSum times the sport factor; 1200 ticks of sport
     * type 1 give 1200 * 1.13 = 1356.0. It also stops the tick.
     */
    public void saveRecord(){
        double sportTotalKcal = calorieSum*mSportConsume[mSportType];
        presenter.saveSportRecord(sport_calorie_sum,sportTotalKcal,mSportType);

        if (handler!=null){
            handler.removeCallbacks(runnable);
        }
    }
    @Override
    public void onDestroy() {
        // Saved before super.onDestroy while the presenter and counters are still intact.
        saveRecord();
        super.onDestroy();
        mapManager.onDestroy();
        // 清空轨迹点
        points.clear();
        points = null;
        // The receiver is registered only in initTrackingService, which never runs when location
        // permission was never granted, so it is unregistered only if that ran.
        if (powerManager != null) {
            unregisterReceiver(closeDialogReceiver);
        }
        stopLocation();
        SdkManager.release();
    }

    /**
     * Runs once location permission is held. It builds the listeners before the timer starts,
     * because the first PeriodicTask run passes them to queryLocation. It also assigns
     * powerManager, which registerReceiver needs later.
     */
    public final void initTrackingService() {
        setupListeners();

        mapManager.setAppModel(appModel);

        // Polls every 10 seconds until startOrStopTrace restarts polling with a changed
        // packInterval.
        startTimer(10);

        // 初始化电源锁
        powerManager = (PowerManager) appModel.getContext().getSystemService(Context.POWER_SERVICE);
        // 初始化通知
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        IntentFilter intentFilter = new IntentFilter();
        // 系统关闭广播
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeDialogReceiver, intentFilter);
    }

    /**
     * 初始化轨迹相关监听器
     */
    public final void setupListeners() {

        // 实例化轨迹服务监听器
        trackListener = new OnTrackListener() {

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                // Any non-zero status is ignored, so failed queries leave the map and the point
                // list untouched.
                if (0 != response.getStatus()) {
                    return;
                }

                Point point = response.getLatestPoint();
                // Points that are missing, or whose latitude and longitude GeoUtils.bothZero
                // reports as zero, are dropped before conversion.
                if (null == point || GeoUtils.bothZero(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                    return;
                }

                LatLng currentLatLng = mapManager.convertTraceLatLng(point.getLocation());
                if (null == currentLatLng) return;

                points.add(currentLatLng);
                // A polyline needs two points, so nothing is drawn for the first point.
                if (null != points && points.size() > 1) {
                    mapManager.drawTrack(points);
                }

                point.getLocTime();
                // The shared LastLocation is updated before the map recentres, so other screens
                // see the newest converted position.
                LastLocation.latitude = currentLatLng.latitude;
                LastLocation.longitude = currentLatLng.longitude;
                if (null != mapManager) mapManager.updateMapLocation(currentLatLng, true);
            }
        };

        entityListener = new OnEntityListener() {
            @Override
            public void onReceiveLocation(TraceLocation location) {
                // Applies the same status and zero-coordinate filters as the latest-point
                // callback, but these locations move the map only and are not added to points.
                if (0 != location.getStatus()
                        || GeoUtils.bothZero(location.getLatitude(), location.getLongitude())) {
                    return;
                }

                LatLng currentLatLng = mapManager.convertTraceLocation(location);
                if (null == currentLatLng) return;

                GeoUtils.formatTime(location.getTime());

                LastLocation.latitude = currentLatLng.latitude;
                LastLocation.longitude = currentLatLng.longitude;
                if (null != mapManager) mapManager.updateMapLocation(currentLatLng, true);
            }
        };

        /**
         * 实例化开启轨迹服务监听器
         */
        traceListener = new OnTraceListener() {
            public void onBindServiceCallback(int errorNo, String message) {
                Logger2.log("BaiduTrace", "Movement3Activity -- > onBindServiceCallback(绑定服务回调接口) = " + String.format("onBindServiceCallback, errorNo:%d, message:%s ", errorNo, message));
            }

            public void onInitBOSCallback(int i, String s) {

            }

            /**
             * 开启轨迹服务回调接口
             * status : 状态码
             * message : 请求描述
             */
            public void onStartTraceCallback(int status, String message) {
                // Status 0 and any status of 10003 or above mark the trace as started and persist
                // the flag. Gathering is requested afterwards whatever the status.
                if (0 == status || 10003 <= status) {
                    appModel.notificationShown = true;
                    SharedPreferences.Editor editor = appModel.prefs.edit();
                    editor.putBoolean("is_trace_started", true);
                    editor.apply();
                    // Registers the screen and GPS-status receiver through the guarded helper,
                    // which returns early if appModel.traceStarted is already set.
                    registerReceiver();
                }

                startOrStopGather(true);
            }

            /**
             * 停止轨迹服务回调接口
             * status : 状态码
             * message : 请求描述
             */
            public void onStopTraceCallback(int status, String message) {
                // Only status 0 or 11004 clears the stored flags and unregisters the receiver;
                // stopGather is called for every status.
                if (0 == status || 11004 == status) {
                    appModel.notificationShown = false;
                    appModel.gatherStarted = false;
                    SharedPreferences.Editor editor = appModel.prefs.edit();
                    editor.remove("is_trace_started");
                    editor.remove("is_gather_started");
                    editor.apply();
                    unregisterTrackReceiver();
                }
                appModel.traceClient.stopGather(traceListener);
            }

            /**
             * 开启采集回调接口
             * status : 状态码
             * message : 请求描述
             */
            public void onStartGatherCallback(int status, String message) {
                // Only status 0 or 12003 marks gathering as started; any other status leaves the
                // flags unchanged.
                if (0 == status || 12003 == status) {
                    appModel.gatherStarted = true;
                    SharedPreferences.Editor editor = appModel.prefs.edit();
                    editor.putBoolean("is_gather_started", true);
                    editor.apply();
                }
            }

            /**
             * 停止采集回调接口
             * status : 状态码
             * message : 请求描述
             */
            public void onStopGatherCallback(int status, String message) {
                // Only status 0 or 13003 clears the gather flag and its stored key.
                if (0 == status || 13003 == status) {
                    appModel.gatherStarted = false;
                    SharedPreferences.Editor editor = appModel.prefs.edit();
                    editor.remove("is_gather_started");
                    editor.apply();
                }
            }

            /**
             * 推送回调接口
             * 仅处理围栏报警推送：messageType = 3(云端围栏)、4(本地围栏)，并以通知展示
             */
            public void onPushCallback(byte messageType, PushMessage pushMessage) {
                // Any message type outside 3 to 4 returns here, so only the two fence kinds
                // produce a notification.
                if (messageType < 0x03 || messageType > 0x04) {
                    return;
                }

                FenceAlarmPushInfo alarmPushInfo = pushMessage.getFenceAlarmPushInfo();
                if (null == alarmPushInfo) {
                    return;
                }

                StringBuffer alarmInfo = new StringBuffer();
                // The text joins the alarm time (the point time scaled by 1000 before formatting),
                // enter or leave, cloud or local, and the fence name.
                alarmInfo.append("您于")
                        .append(GeoUtils.formatTime(alarmPushInfo.getCurrentPoint().getLocTime() * 1000))
                        .append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter ? "进入" : "离开")
                        .append(messageType == 0x03 ? "云端" : "本地")
                        .append("围栏：")
                        .append(alarmPushInfo.getFenceName());

                if (Build.VERSION.SDK_INT > 16) {
                    Notification.Builder builder = new Notification.Builder(appModel.getContext());
                    Notification notification = builder.setContentTitle(getString(appModel.getPackInterval()))
                            .setContentText(alarmInfo.toString())
                            .setSmallIcon(appModel.getLocationInterval())
                            .setWhen(System.currentTimeMillis()).build();
                    // The post-increment gives each alarm its own id, so a new alarm does not
                    // replace the previous notification.
                    notificationManager.notify(notificationId++, notification);
                }
            }
        };
    }

    @SuppressLint("InvalidWakeLockTag")
    private void registerReceiver() {
        // The shared traceStarted flag keeps the receiver from being registered twice across
        // calls.
        if (appModel.traceStarted) return;

        // The wake lock and receiver are created lazily and reused; powerManager must already be
        // set by initTrackingService.
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
        }
        if (trackReceiver == null) {
            trackReceiver = new TrackReceiver(wakeLock);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction("com.baidu.trace.action.GPS_STATUS");

        // Registered on the model's context, so unregisterTrackReceiver must use the same context.
        appModel.getContext().registerReceiver(trackReceiver, intentFilter);

        appModel.traceStarted = true;
    }

    /**
     * 注销广播
     */
    public final void unregisterTrackReceiver() {
        // Returns early when nothing was registered; otherwise the flag is cleared even when
        // trackReceiver is null.
        if (!appModel.traceStarted) {
            return;
        }
        if (trackReceiver != null) {
            appModel.getContext().unregisterReceiver(trackReceiver);
        }
        appModel.traceStarted = false;
    }

    /**
     * Stops only when gathering is running and a stop is asked for; every other call, including a
     * stop while not gathering, starts gathering.
     */
    public final void startOrStopGather(boolean isStartTrace) {
        if (appModel.gatherStarted && !isStartTrace) {
            appModel.traceClient.stopGather(traceListener);
        } else {
            appModel.traceClient.startGather(traceListener);
        }
    }

    public final void startOrStopTrace(boolean isStartTrace) {
        // Unlike startOrStopGather, a stop request while no trace has started does nothing.
        if (appModel.notificationShown && !isStartTrace) {
            appModel.traceClient.stopTrace(appModel.trace, traceListener);
            // Stopping the trace also halts local polling and real-time location.
            stopLocation();
        } else if (isStartTrace) {
            appModel.traceClient.startTrace(appModel.trace, traceListener);
            // 打包周期被修改过时，按新周期重新开启定时查询
            if (TRACE_GATHER_INTERVAL != packInterval) {
                // A changed pack interval replaces the 10-second poll, e.g. a packInterval of 60
                // restarts polling every 60 seconds.
                stopLocation();
                startTimer(packInterval);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapManager.onResume();
        // Restarts polling that onStop halted, reusing the last task's interval, but only once
        // tracking has been set up.
        if (isNowOpenLocation) {
            requestBackgroundPermission();
            if (!recording && timerTask != null) {
                startTimer(timerTask.intervalSeconds);
            }
        }

        // Checks permission again after the user returns, e.g. from settings, and sets up tracking
        // the first time it is found granted.
        if (!isNowOpenLocation) {
            isNowOpenLocation = hasPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            requestLocationPermissionSuccess(isNowOpenLocation);
            if (isNowOpenLocation) {
                initTrackingService();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mapManager.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops whenever the screen is hidden; onResume restarts it.
        stopLocation();
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param type       运动类型
     * @param targetTime 运动时长, 0=无目标运动
     */
    public static void launch(Context context, int type, int targetTime) {
        Intent intent = new Intent(context, Movement3Activity.class);
        intent.putExtra("SportType", type);
        intent.putExtra("TargetTime", targetTime);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // Settings are applied only when the trace client exists; otherwise the result is ignored.
        if (appModel.traceClient == null) {
            return;
        }

        if (data.hasExtra("locationMode")) {
            // LocationMode.valueOf throws if the extra does not name a constant of the enum.
            LocationMode locationMode = LocationMode.valueOf(data.getStringExtra("locationMode"));
            appModel.traceClient.setLocationMode(locationMode);
        }

        if (data.hasExtra("isNeedObjectStorage")) {
            boolean isNeedObjectStorage = data.getBooleanExtra("isNeedObjectStorage", false);
            appModel.trace.setNeedObjectStorage(isNeedObjectStorage);
        }

        // Either extra triggers an update; a missing one falls back to a 5-second gather interval
        // or a 30-second pack interval.
        if (data.hasExtra("gatherInterval") || data.hasExtra("packInterval")) {
            int gatherInterval = data.getIntExtra("gatherInterval", 5);
            // The stored packInterval takes effect on polling at the next trace start, through
            // startOrStopTrace.
            packInterval = data.getIntExtra("packInterval", TRACE_GATHER_INTERVAL);

            appModel.traceClient.setInterval(gatherInterval, packInterval);
        }
    }

    public BroadcastReceiver closeDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to the system-dialog broadcast and tells home-key and recent-apps
            // reasons apart by the reason extra.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    // 按下Home键
                    if (appModel.gatherStarted) {
                    }
                } else if (TextUtils.equals(reason, "recentapps")) {
                    // 后台管理
                    if (appModel.gatherStarted) {
                    }
                }
            }
        }
    };

    /**
     * With permission, the GPS text turns #46D2A1 and the prompt layout is hidden; without it, the
     * text is white and the prompt is shown.
     */
    public final void requestLocationPermissionSuccess(boolean hasPermission) {
        if (hasPermission) {
            gpsText.setTextColor(Color.parseColor(Sport_Color[1]));
            gpsLayout.setVisibility(View.GONE);
        } else {
            gpsText.setTextColor(Color.parseColor(Sport_Color[0]));
            gpsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收集没有授予的权限
     */
    public final boolean collectPermissionToRequest(List<String> permissions) {
        // Only FOREGROUND_SERVICE is collected, and only on Android 9 and later; the return value
        // tells initData whether a request is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            addPermission(permissions, Manifest.permission.FOREGROUND_SERVICE);
        }
        return permissions.size() > 0;
    }

    public static boolean hasPermission(Context context, String permission) {
        return PackageManager.PERMISSION_GRANTED
                == ContextCompat.checkSelfPermission(context, permission);
    }

    public final void addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android 6 nothing is added, because permissions are granted at install time
            // there.
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
    }
}

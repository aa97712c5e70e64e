/*
 * Process-wide holder for a track service client, its settings and a foreground notification,
 * reached through getInstance. init must run first: it stores two ints, builds the notification,
 * creates the client, trace, preferences and location request, then clears saved trace flags.
 * queryLocation later reads those flags to choose between a latest-point query and a real-time
 * location query. In the service's remote process init stops early, so these objects stay null
 * there.
 */
package com.example.movementui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnCustomAttributeListener;
import com.baidu.trace.model.ProcessOption;
import com.example.movementui.activity.Movement3Activity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.GeoUtils;
import com.daltezo.ahead.LocationServiceChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ApplicationModel {

    /**
     * init also passes this value to showForegroundNotification, where it is used as a drawable
     * resource id, while packInterval is used as a string resource id.
     */
    public int locationInterval;
    public int packInterval;

    // 轨迹服务ID
    public long serviceId = 235237L;
    public static int sServiceState = 0;
    // 前台通知
    public Notification notification = null;
    // 键值存储对象
    public SharedPreferences prefs = null;
    // 轨迹服务客户端
    public LBSTraceClient traceClient = null;
    // 轨迹服务
    public Trace trace = null;
    public static int sNotificationId = 0;

    // 设备标识
    public String traceName = "myTrace";
    public static ApplicationModel instance;

    public Context appContext;

    public boolean traceStarted = false;

    public boolean gatherStarted = false;

    // 对轨迹服务的请求标识
    public AtomicInteger requestCounter = new AtomicInteger();

    // 实时位置请求
    public LocRequest locRequest = null;

    public boolean notificationShown = false;

    public ApplicationModel(Context context) {
        appContext = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed in later calls are ignored.
     */
    public static ApplicationModel getInstance(Context context){
        if (instance == null){
            synchronized (ApplicationModel.class){
                if (instance == null){
                    instance = new ApplicationModel(context);
                }
            }
        }
        return instance;
    }

    public int getPackInterval(){
        return this.packInterval;
    }

    public Context getContext(){
        return appContext;
    }

    public int getLocationInterval(){
        return this.locationInterval;
    }

    /**
     * The counter starts at zero, so the first tag is 1 and each later call adds one.
     */
    public int nextRequestTag(){
        return requestCounter.incrementAndGet();
    }

    public void init(int locationInterval , int packInterval){
        this.locationInterval = locationInterval;
        this.packInterval = packInterval;
        // Set before the process check, so it applies in the remote process too.
        LBSTraceClient.setAgreePrivacy(appContext, true);
      //轨迹服务的远程进程中不做初始化
      if("com.baidu.track:remote".equals(GeoUtils.getCurrentProcessName(appContext))) {
      return;
      }
        SDKInitializer.initialize(appContext);
        // 获取状态通知栏
        showForegroundNotification(locationInterval, packInterval);
        // A failing constructor is swallowed and leaves traceClient null; the later null checks
        // and queryLocation's early return cover that case.
        try {
            //初始化轨迹服务客户端
            traceClient = new LBSTraceClient(appContext);
        } catch (Exception e) {e.getMessage();}
        //初始化轨迹服务
        trace = new Trace(serviceId, traceName);
        //设置通知栏
        trace.setNotification(notification);
        //初始化SharedPreferences
        prefs = appContext.getSharedPreferences("track_conf", Context.MODE_PRIVATE);
        //初始化定位轨迹（轨迹）服务接口请求对象
        locRequest = new LocRequest(serviceId);



        //设置自定义参数监听器
        if (traceClient != null) {
            // Both callbacks return the same two fixed pairs, whatever argument the second one
            // gets.
            traceClient.setOnCustomAttributeListener(new OnCustomAttributeListener() {
                @Override
                public Map<String, String> onTrackAttributeCallback() {
                    Map<String, String> map = new HashMap<>();
                    map.put("key1", "value1");
                    map.put("key2", "value2");
                    return map;
                }

                @Override
                public Map<String, String> onTrackAttributeCallback(long l) {
                    Map<String, String> map = new HashMap<>();
                    map.put("key1", "value1");
                    map.put("key2", "value2");
                    return map;
                }

            });
        }


        // Runs last because it reads prefs, which is set above.
        clearTraceFlags();
    }

    /**
     * 清除SharedPreferences状态
     */
    public final void clearTraceFlags(){
        // 是否开启轨迹服务的flag
        String KEY_TRACE_START = "is_trace_started";
        // 是否开启采集的 flag
        String KEY_GATHER_START = "is_gather_started";
        // Writes only when at least one flag is present; apply saves the change without waiting
        // for it to finish.
        if(prefs.contains(KEY_TRACE_START)
                || prefs.contains(KEY_GATHER_START)){
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(KEY_TRACE_START);
            editor.remove(KEY_GATHER_START);
            editor.apply();
        }
    }

    /**
     * 前台通知栏
     */
    @TargetApi(16)
    public final void showForegroundNotification(int locationInterval,int packInterval){
        Notification.Builder builder = new Notification.Builder(appContext);
        Intent notificationIntent = new Intent(appContext, Movement3Activity.class);
        // The int parameter is read as a drawable id here and again for the small icon below.
        Bitmap bm = BitmapFactory.decodeResource(appContext.getResources(), locationInterval);
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //获取PendingIntent
        PendingIntent intent = null;
        // The analytics calls wrap PendingIntent.getActivity with the same arguments, before and
        // after.
        VdsAgent.onPendingIntentGetActivityShortBefore(appContext, 0, notificationIntent, 0);
        intent = PendingIntent.getActivity(appContext, 0,notificationIntent,0);
        VdsAgent.onPendingIntentGetActivityShortAfter(appContext, 0, notificationIntent, 0, intent);
        //设置Notification的ContentIntent
        builder.setContentIntent(intent)
                .setLargeIcon(bm)
                .setContentTitle(appContext.getString(packInterval))
                .setSmallIcon(locationInterval)
                .setContentText("服务正在运行...")
                .setWhen(System.currentTimeMillis());
        // From Android O a channel is required, so one with id trace is created and set on the
        // builder; if the manager is null no channel is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel("trace","trace_channel",NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
                builder.setChannelId("trace");
            }
        }
        notification = builder.build();//获取构建好的notification
        // Assigning the field replaces any other defaults, leaving only the default sound.
        notification.defaults= Notification.DEFAULT_SOUND;//设置为默认的声音
    }

    /**
     * 查询实时位置
     * @param listener
     * @param trackListener
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void queryLocation(OnEntityListener listener , OnTrackListener trackListener) {

        // Null when init never ran, returned early in the remote process, or the client
        // constructor failed.
        if(null == traceClient) {
            return;
        }

        // Both flags must be present and true and the location service available; then the latest
        // point is queried with denoising and a radius threshold of 100, otherwise a real-time
        // location query is made with locRequest.
        if (LocationServiceChecker.isAvailable(appContext) && prefs.contains("is_trace_started")
                && prefs.contains("is_gather_started") && prefs.getBoolean("is_trace_started", false)
                && prefs.getBoolean("is_gather_started", false)) {
            LatestPointRequest request = new LatestPointRequest(this.nextRequestTag(), serviceId, traceName);
            ProcessOption processOption = new ProcessOption();
            processOption.setNeedDenoise(true);
            processOption.setRadiusThreshold(100);
            request.setProcessOption(processOption);
            this.traceClient.queryLatestPoint(request, trackListener);
        }else {
            traceClient.queryRealTimeLoc(locRequest, listener);
        }
    }
}

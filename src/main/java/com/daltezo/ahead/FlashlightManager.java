/*
 * Drives the device torch as a singleton, either blinking at a set interval or running the pulse
 * pattern started by startSos, and also reads and sets a window's brightness. Both modes are
 * self-rescheduling messages on one Handler. Message 19 toggles the torch and reposts itself after
 * interval, while 17 (on) and 18 (off) post each other after delay. turnOn and turnOff track the
 * lamp in torchOn and use the Camera2 torch on Android M and later, or the legacy Camera
 * otherwise. The start methods store the Context that the handlers reuse, and stopSos and
 * stopFlash clear it.
 */
package com.daltezo.ahead;

import android.app.Activity;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

public class FlashlightManager {
    public static FlashlightManager instance;
    public Context context;
    public CameraManager cameraManager;
    public Camera camera = null;
    public boolean torchOn = false;
    /**
     * Step counter for the pulse cycle. Messages 17 and 18 both increment it, and 18 resets it at
     * 12, so one cycle is six on/off pairs.
     */
    public int count = 0;
    public int delay = 500;

    public Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Trace from startSos: counts 1, 3 and 5 keep 500 ms, and counts 7, 9 and 11 switch to
            // 300 ms, giving three long flashes and then three short ones per cycle.
            if (17 == msg.what) {
                count++;
                delay = count < 6 ? 500 : 300;
                turnOn(context);
                handler.sendEmptyMessageDelayed(18, delay);
            } else if (19 == msg.what) {
                if (torchOn) {
                    turnOff(context);
                } else {
                    turnOn(context);
                }
                handler.sendEmptyMessageDelayed(19, interval);
            } else if (18 == msg.what) {
                count++;
                // At count 12 the cycle restarts, and the off gap after the last short flash is
                // reset to 500 ms.
                if (count == 12) {
                    count = 0;
                    delay = 500;
                }
                turnOff(context);
                handler.sendEmptyMessageDelayed(17, delay);
            }
            return false;
        }
    };

    /**
     * Bound to the Looper of the thread that constructs the instance, so the first getInstance
     * call must run on a thread that has one, such as the main thread.
     */
    public Handler handler = new Handler(callback);

    public static FlashlightManager getInstance() {
        if (null == instance) {
            synchronized (FlashlightManager.class) {
                if (null == instance) {
                    instance = new FlashlightManager();
                }
            }
        }
        return instance;
    }

    public void setScreenBrightness(Activity activity, float value) {
        Window desktop = activity.getWindow();
        if (desktop == null) {
            return;
        }
        WindowManager.LayoutParams desktopAttributes = desktop.getAttributes();
        desktopAttributes.screenBrightness = value;
        desktop.setAttributes(desktopAttributes);
    }

    /**
     * Hands the window's brightness back to the system setting.
     */
    public void restoreScreenBrightness(Activity activity) {
        setScreenBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    public float getScreenBrightness(Activity activity) {
        Window desktop = activity.getWindow();
        if (desktop == null) {
            // Returns -1 when there is no window. A window left at the system setting also reports
            // -1, which is BRIGHTNESS_OVERRIDE_NONE.
            return -1f;
        }
        WindowManager.LayoutParams desktopAttributes = desktop.getAttributes();
        return desktopAttributes.screenBrightness;
    }

    public void startSos(Context context) {
        this.context = context;
        this.count = 0;
        handler.sendEmptyMessage(17);
    }

    public void startFlash(Context context) {
        this.context = context;
        handler.sendEmptyMessage(19);
    }

    /**
     * Leaves pulse messages in place; stopFlash removes those.
     */
    public void stopSos() {
        count = 0;
        handler.removeMessages(17);
        handler.removeMessages(18);
        turnOff(context);
        context = null;
    }

    public void halt(Context context) {
        handler.removeMessages(17);
        handler.removeMessages(18);
        // Clears every pending message of this handler, stopping both modes, but keeps the stored
        // context, unlike the stop methods.
        handler.removeCallbacksAndMessages(null);
        turnOff(context);
    }


    public long interval = 500;
    public void setBlinkInterval(double value) {
        // Scales a fraction of 1.5 s, so 0.2 gives 300 ms. If blinking is active, the pending
        // toggle is dropped and blinking restarts at once with the new interval.
        this.interval = (long) (1500 * value);
        if (handler.hasMessages(19)) {
            handler.removeMessages(19);
            startFlash(context);
        }
    }

    public void stopFlash() {
        handler.removeMessages(19);
        turnOff(context);
        context = null;
    }

    public void turnOn(Context context) {
        // torchOn makes repeated calls no-ops, so the camera is neither reopened nor re-enabled.
        if (torchOn) {
            return;
        }
        if (null == cameraManager && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// Android M Camera2
            try {
                // Camera2 path that turns on the torch of camera id "0". An exception is only
                // logged.
                cameraManager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PackageManager mPackageManager = context.getPackageManager();
            FeatureInfo[] featureInfos = mPackageManager.getSystemAvailableFeatures();
            for (FeatureInfo featureInfo : featureInfos) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(featureInfo.name)) { // 判断设备是否支持闪光灯
                    if (null == camera) {
                        camera = Camera.open();
                    }
                    Camera.Parameters mParameters = camera.getParameters(); // 打开闪光灯
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(mParameters);
                    camera.startPreview();
                }
            }
        }
        // Set even when setTorchMode threw or no flash feature was found, so it records the last
        // request rather than the hardware state.
        torchOn = true;
    }

    public void turnOff(Context context) {
        if (!torchOn) {
            return;
        }
        if (null == cameraManager && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// Android M Camera2
            try {
                cameraManager.setTorchMode("0", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (null != camera) {
                camera.stopPreview();
                // The legacy camera is released on every off, so the next turnOn opens it again.
                camera.release();
                camera = null;
            }
        }
        torchOn = false;
    }


}

package com.daltezo.ahead;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class DeviceInfo {

    public static final String WIFI = StringDecoder.decode("");
    public static final String UNKNOWN;
    public static int versionCode = -2;
    public static String networkOperator = "";
    public static boolean networkReady = false;
    public static String versionName;
    public static String deviceModel = "";

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        UNKNOWN = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static void loadVersionCode(Context context) {
        if (context == null) {
            DeviceInfo.versionCode = 0;
            return;
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            DeviceInfo.versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            DeviceInfo.versionCode = 0;
        }
    }

    public static void loadNetworkOperator(Context context) {
        if (context == null) {
            networkReady = true;
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        if (tm == null) {
            networkReady = true;
            return;
        }

        String no = tm.getNetworkOperator();
        if (TextUtils.isEmpty(no)) {
            DeviceInfo.networkOperator = "";
            networkReady = true;
            return;
        }
        DeviceInfo.networkOperator = no;
        networkReady = true;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            if (connectivityManager == null)
                return UNKNOWN;
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null || !info.isAvailable())
                return UNKNOWN;
            if (info.getState() != NetworkInfo.State.CONNECTED)
                return UNKNOWN;
            switch (info.getType()) {
                case 0:
                    switch (info.getSubtype()) {
                        case 0:
                        default:
                            return UNKNOWN;
                        case 1:
                            return StringDecoder.decode("");
                        case 2:
                            return StringDecoder.decode("");
                        case 3:
                            return StringDecoder.decode("");
                        case 4:
                            return StringDecoder.decode("");
                        case 5:
                            return StringDecoder.decode("");
                        case 6:
                            return StringDecoder.decode("");
                        case 7:
                            return StringDecoder.decode("");
                        case 8:
                            return StringDecoder.decode("");
                        case 9:
                            return StringDecoder.decode("");
                        case 10:
                            return StringDecoder.decode("");
                        case 11:
                            return StringDecoder.decode("");
                        case 12:
                            return StringDecoder.decode("");
                        case 13:
                            return StringDecoder.decode("");
                        case 14:
                            return StringDecoder.decode("");
                        case 15:
                            return StringDecoder.decode("");
                        case 16:
                            return StringDecoder.decode("");
                    }
                case 1:
                    return WIFI;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    return UNKNOWN;
            }
            return UNKNOWN;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UNKNOWN;
    }


    public static String getNetworkOperator(Context context) {
        if (!networkReady) {
            loadNetworkOperator(context);
        }
        return networkOperator;
    }

    /**
     * 读取系统属性
     */
    public static String getSystemProperty(Context context) {
        return System.getProperty(StringDecoder.decode(""));
    }

    public static void loadVersionName(Context context) {
        if (context == null) {
            DeviceInfo.versionName = StringDecoder.decode("");
            return;
        }

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            DeviceInfo.versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DeviceInfo.versionName = StringDecoder.decode("");
            return;
        }
    }

    public static String getVersionName(Context context) {
        if (DeviceInfo.versionName == null) {
            loadVersionName(context);
        }
        return DeviceInfo.versionName;
    }

    public static String getSimCountry(Context context) {
        String country = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (null != tm) {
                country = tm.getSimCountryIso().toUpperCase();
            }
        } catch (Throwable tt) {
            tt.printStackTrace();
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry().toString().toUpperCase();
        }
        return country;
    }


    /**
     * 获取设备存储大小
     */
    public static String getTotalStorageMb(Context context) {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long totalBlocks = stat.getBlockCount();
            long blockSize = stat.getBlockSize();
            return totalBlocks * blockSize / 1024 / 1024 + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断是否是平板手机
     */
    public static int isLargeScreen(Context context) {
        return ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) ? 1 : 0;
    }

    /**
     * 获取cpu核数
     */
    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * 获取设备屏幕像素的宽和高
     */
    @SuppressWarnings("deprecation")
    public static String getScreenSize(Context context) {
        if (context == null) {
            return "";
        }
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return width + StringDecoder.decode("") + height;
    }

    /**
     * 获取设备的内存大小
     */
    public static long getMemorySize() {
        String str1 = StringDecoder.decode("");
        long initial_memory = 0;
        BufferedReader localBufferedReader = null;
        try {
            FileReader localFileReader = new FileReader(str1);
            localBufferedReader = new BufferedReader(localFileReader, 8192);
            initial_memory = Integer.valueOf(localBufferedReader.readLine().split(StringDecoder.decode(""))[1]).intValue();
            localBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return initial_memory / 1024L;
    }

    /**
     * 通过反射读取系统属性
     */
    public static String reflectSystemProperty(String property) {
        String result = "";
        try {
            Class<?> systemPropertiesClass = Class.forName(StringDecoder.decode(""));
            Method methodGet = systemPropertiesClass.getDeclaredMethod(StringDecoder.decode(""), new Class[]{String.class, String.class});
            Object systemPropertyString = methodGet.invoke(null, new Object[]{property, ""});
            result = (String) systemPropertyString;
        } catch (SecurityException se) {
            se.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getDeviceModel() {
        if (TextUtils.isEmpty(DeviceInfo.deviceModel)) {
            DeviceInfo.deviceModel = reflectSystemProperty(StringDecoder.decode(""));
            if (TextUtils.isEmpty(DeviceInfo.deviceModel)) {
                DeviceInfo.deviceModel = Build.MODEL;
            }
        }
        return DeviceInfo.deviceModel;
    }


    /**
     * 获取语言和国家代码
     */
    public static String getLocale(Context context) {
        Locale local = Locale.getDefault();
        return String.format(StringDecoder.decode(""), local.getLanguage().toLowerCase(), local.getCountry().toLowerCase());
    }

    public static String getPackageName(Context context) {
        return context.getApplicationInfo().packageName;
    }

    public static int getVersionCode(Context context) {
        if (DeviceInfo.versionCode < 0) {
            loadVersionCode(context);
        }
        return DeviceInfo.versionCode;
    }
}

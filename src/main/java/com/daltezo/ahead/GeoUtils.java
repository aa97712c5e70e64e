/*
 * Static helpers for planar geometry on Baidu LatLng points, with longitude as x and latitude as
 * y, plus time parsing and formatting. slope returns Double.MAX_VALUE for a vertical segment, and
 * scaleTolerance and bearing both check for that exact value.
 */
package com.daltezo.ahead;

import android.app.ActivityManager;
import android.content.Context;

import com.baidu.mapapi.model.LatLng;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GeoUtils {
    public static boolean isZero(double amount) {
        return Math.abs(amount - 0) < 0.01;
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return "";
    }

    /**
     * 计算斜率
     */
    public static double slope(LatLng from, LatLng to) {
        // Equal longitudes would divide by zero, so they return the Double.MAX_VALUE marker
        // instead.
        return to.longitude == from.longitude ? Double.MAX_VALUE : (to.latitude - from.latitude) / (to.longitude - from.longitude);
    }

    public static boolean bothZero(double first, double second) {
        return isZero(first) && isZero(second);
    }

    /**
     * Returns epoch seconds, not milliseconds, and returns 0 for unparseable input.
     */
    public static long parseTimestamp(String dtTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(dtTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        return date.getTime() / 1000;
    }

    public static String formatTime(long time) {
        SimpleDateFormat shp = new SimpleDateFormat("HH:mm:ss");
        String timeStr;
        try {
            Timestamp ts = new Timestamp(time);
            timeStr = shp.format(ts);
        } catch (Exception e) {
            e.printStackTrace();
            timeStr = String.valueOf(time);
        }
        return timeStr;
    }

    private static DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * 计算等间距公差
     */
    public static double scaleTolerance(double k0) {
        // Squaring Double.MAX_VALUE overflows to infinity and would make the formula below give 0,
        // so the vertical case returns its limit directly.
        if (k0 == Double.MAX_VALUE) {
            return 0.0001;
        }
        // This is 0.0001 times the absolute sine of the line's angle; k0 = 1 gives about
        // 0.0000707.
        return Math.abs(0.0001 * k0 / Math.sqrt(1 + k0 * k0));
    }

    /**
     * 根据斜率 计算截距
     */
    public static double intercept(double k, LatLng point) {
        // For k = 2 through lon 3, lat 10 this gives 4.
        return point.latitude - k * point.longitude;
    }

    /**
     * 计算方位角
     */
    public static double bearing(LatLng from, LatLng to) {
        double k;
        k = slope(from, to);
        // Identical points also land here and give 180.
        if (k == Double.MAX_VALUE) {
            // x相同 y不同
            // 上
            return (to.latitude > from.latitude) ? 0 : 180;
        } else {
            // 第一、二象限正北统一为0°，第三、四象限正南统一为180°，第一第三象限正西90°，第二四象限正东90°
            float ext = ((to.latitude - from.latitude) * k < 0) ? 180f : 0f;
            // One degree north and east gives k = 1 and ext 0, so -45; one degree south and west
            // gives 135.
            return Math.atan(k) / Math.PI * 180 + ext - 90;
        }
    }

}

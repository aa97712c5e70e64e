/*
 * Decides whether the app may draw overlay windows. It first asks whether a check is needed at
 * all, then branches on ROM type and SDK level to a saved flag, a vendor checker, a reflective
 * AppOpsManager call or Settings.canDrawOverlays. isOverlayPermitted is the entry point, and
 * checkOverlayByVendor, checkAppOp and canDrawOverlays are the leaf checks it ends in. When a
 * reflective call throws, the error is logged or printed and the result counts as no permission.
 */
package com.daltezo.ahead;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

public class OverlayPermissionHelper {

    /**
     * 检测是否开启悬浮窗权限
     *
     * @param context 上下文
     * @return true表示有权限false表示无权限
     */
    public static boolean isOverlayPermitted(Context context) {
        // 是否需要检测
        if (needsOverlayCheck()) {
            // 权限检测
            return checkOverlayPermission(context);
        }
        // When no check is needed, permission is assumed to be granted.
        return true;
    }

    /**
     * 是否需要悬浮窗权限检测
     *
     * @return true表示检测false表示不检测
     */
    @TargetApi(19)
    public static boolean needsOverlayCheck() {
        // Checks are needed on SDK 22 and above, or on any listed ROM or feature. Evaluation stops
        // at the first predicate that returns true.
        return Build.VERSION.SDK_INT > 21
                || RomPermissionChecker.isManagerRom()
                || RomPermissionChecker.isOpsRom()
                || RomPermissionChecker.isDefaultCheckedRom()
                || RomPermissionChecker.isLegacyManagerRom()
                || RomPermissionChecker.isVersionSensitiveRom()
                || RomPermissionChecker.isAltOpsRom()
                || OsFeatureChecker.hasFeature(45)
                || DeviceVendorChecker.isTargetVendor()
                || AppOpsHelper.isAppOpsRom();
    }

    /**
     * 权限检测
     *
     * @param context 上下文
     * @return true表示有权限false表示无权限
     */
    public static boolean checkOverlayPermission(Context context) {
        // A null context is treated as having no permission rather than throwing.
        if (null == context) {
            return false;
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        // The branches are tried in order and the first matching ROM test decides. For example, a
        // version-sensitive ROM on SDK 24 goes to checkOpsPermission, but on SDK 23 it goes to
        // isOverlayDenied.
        if (RomPermissionChecker.usesSavedPermission()) {
            // 读取保存的悬浮窗权限标记
            return PreferenceStore.getInstance(context).getBoolean("float_window_permission", false);
        } else if (RomPermissionChecker.isManagerRom() || RomPermissionChecker.isLegacyManagerRom()) {
            if (RomPermissionChecker.needsManagerCheck(context)) {
                return OverlayCheckerFactory.getChecker().hasPermission(context);
            }
            // On manager ROMs that need no manager check, permission counts as granted.
            return true;
        } else if ((RomPermissionChecker.isVersionSensitiveRom() && sdkVersion >= Build.VERSION_CODES.N)
                || RomPermissionChecker.isOpsRom()
                || RomPermissionChecker.isAltOpsRom()
                || RomPermissionChecker.isExtraOpsRom()) {
            return RomPermissionChecker.checkOpsPermission(context);
        } else if (RomPermissionChecker.isVersionSensitiveRom()) {
            return !RomPermissionChecker.isOverlayDenied(context);
        } else if (AppOpsHelper.isAppOpsRom()) {
            return checkOverlayByVendor(sdkVersion, context);
        } else {
            // Default path: from M onward Settings decides, from SDK 19 to 22 app op 24 decides,
            // and below 19 an application flag decides.
            if (sdkVersion >= Build.VERSION_CODES.M) {
                return canDrawOverlays(context);
            } else {
                if (sdkVersion >= 19) {
                    return checkAppOp(context, 24);
                } else {
                    // 4.4以下根据应用标志位判断
                    ApplicationInfo info = context.getApplicationInfo();
                    // Permission holds only when that bit is set in ApplicationInfo.flags.
                    return (info.flags & 0x8000000) == 0x8000000;
                }
            }
        }
    }


    /**
     * 根据厂商检测使用AppOpsMgr方式
     */
    public static boolean checkOverlayByVendor(int sdkVersion, Context context) {
        boolean isPermitted = false;

        // For these three models, the non-short-circuit | runs both checks and either one grants
        // permission. The Settings check uses PermissionManager's context rather than the
        // argument.
        if ("vivo Y83A".equals(Build.MODEL)
                || "vivo NEX A".equals(Build.MODEL)
                || "vivo Y51A".equals(Build.MODEL)) {
            isPermitted = checkAppOp(context, 24)
                    | canDrawOverlays(PermissionManager.getInstance().getContext());
            return isPermitted;
        }
        // Below N, the result comes from app op 24; on M it is also ORed with the Settings check.
        // From N onward, AppOpsHelper.checkOp alone decides.
        if (sdkVersion < Build.VERSION_CODES.N) {
            isPermitted = checkAppOp(context, 24);
            if (sdkVersion >= Build.VERSION_CODES.M) {
                isPermitted = isPermitted
                        | canDrawOverlays(PermissionManager.getInstance().getContext());
            }
        } else {
            isPermitted = AppOpsHelper.checkOp(context);
        }
        return isPermitted;
    }

    /**
     * 根据AppOpsManager检测是否开启悬浮窗,厂商的定制机可能修改了底层,所以需要反射API判断
     *
     * @param context 上下文
     * @param op      操作编号,悬浮窗权限为24
     * @return true表示有权限false表示无权限
     */
    @TargetApi(19)
    public static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Calls checkOp(int, int, String) on the app-ops service by reflection, passing
                // the caller's uid and the package name. Any exception, such as a missing method
                // or a null service, is logged and gives false.
                Object appOpsService = context.getSystemService(Context.APP_OPS_SERVICE);
                Class serviceClass = appOpsService.getClass();
                Class[] paramTypes = new Class[3];
                paramTypes[0] = Integer.TYPE;
                paramTypes[1] = Integer.TYPE;
                paramTypes[2] = String.class;
                Method method = serviceClass.getDeclaredMethod("checkOp", paramTypes);
                Object[] args = new Object[3];
                args[0] = op;
                args[1] = Binder.getCallingUid();
                args[2] = context.getPackageName();
                int mode = (Integer) method.invoke(appOpsService, args);
                // Only MODE_ALLOWED counts as permitted; every other mode gives false.
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception ex) {
                Logger5.log("HJW", ex.getMessage());
            }
        } else {
            Logger5.log("HJW", "Below API 19 cannot invoke!");
        }
        return false;
    }

    /**
     * 返回系统是否允许当前APP显示悬浮窗
     *
     * @return true表示允许false表示不允许
     */
    @TargetApi(23)
    public static boolean canDrawOverlays(Context context) {
        boolean result = false;
        // Below API 23 this returns true without any check. From 23 onward, a failed reflective
        // call leaves the result false.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return true;
        }
        return result;
    }

}

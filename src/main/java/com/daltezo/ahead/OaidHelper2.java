package com.daltezo.ahead;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class OaidHelper2 {

    public static Object idProviderInstance;
    public static Class idProviderClass;

    static {
        try {
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            idProviderInstance = idProviderClass.newInstance();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    public static boolean isSupported() {
        return idProviderClass != null && idProviderInstance != null;
    }

    public static String getOaid(Context context) {
        return invokeIdMethod(context, "getOAID");
    }

    /**
     * 通过反射调用IdProviderImpl中以Context为参数的取值方法，失败时返回null
     */
    public static String invokeIdMethod(Context context, String method) {
        if (idProviderInstance != null && !TextUtils.isEmpty(method)) {
            try {
                Method mGetter = idProviderClass.getMethod(method, Context.class);
                String result = (String) mGetter.invoke(idProviderInstance, context);
                if (result != null) {
                    return result;
                }
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }
}

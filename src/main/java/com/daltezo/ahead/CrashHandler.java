/*
 * Sends uncaught exceptions from the main thread and from any other thread to one UncaughtHandler,
 * held by a lazily created singleton. installHandler stores the handler, then sets up both routes.
 */
package com.daltezo.ahead;

import android.os.Handler;
import android.os.Looper;

public class CrashHandler {
    public UncaughtHandler handler;

    public static CrashHandler instance;

    public static void setUncaughtHandler(UncaughtHandler handler) {
        CrashHandler.getInstance().installHandler(handler);
    }

    public static UncaughtHandler getHandler(CrashHandler crashHandler) {
        return crashHandler.handler;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls still share one
     * instance.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }

        return instance;
    }

    public final void installHandler(UncaughtHandler handler) {
        this.handler = handler;
        //检测主线程是否已经崩溃
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Runs the main Looper inside this posted task. When a message throws, the
                // exception is caught, passed to the handler, and the loop starts again, so the
                // main thread keeps handling messages.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (final Throwable e) {   //主线程崩溃
                        // The handler field is read at each crash, so a handler stored by a later
                        // installHandler call is the one that gets used.
                        if (CrashHandler.this.handler != null) {
                            CrashHandler.this.handler.uncaughtException(Looper.getMainLooper().getThread(), e); //回调出去
                        }
                    }
                }
            }
        });

        //子线程崩溃可以直接在此处被拦截
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Without a stored handler, the exception is dropped rather than passed to the
                // previous default handler.
                if (CrashHandler.this.handler != null) {
                    CrashHandler.this.handler.uncaughtException(t, e);
                }
            }
        });
    }

    public interface UncaughtHandler {
        void uncaughtException(Thread t, Throwable e);
    }
}

package com.daltezo.ahead;

import android.os.Looper;

import com.daltezo.ahead.backend.StepBackend;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the tests: started once, ApiClient pointed at it and initialised once,
 * as the application does at start.
 */
public final class Backend {
    public static StepBackend backend;

    public static synchronized StepBackend start() throws Exception {
        AppInfo.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        if (backend == null) {
            backend = new StepBackend().start();
            System.setProperty("ahead.api.baseUrl", backend.baseUrl());
            ApiClient.getInstance().init();
        }
        return backend;
    }

    /**
     * Runs the call as the presenters do (io, then the main thread) and hands back its item, or
     * throws its error.
     */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> call) throws Throwable {
        AtomicReference<Object> result = new AtomicReference<>();
        Disposable d = call.compose(SchedulerProvider.getInstance().<T>ioToMain()).subscribe(result::set, result::set);
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        d.dispose();
        if (result.get() instanceof Throwable) throw (Throwable) result.get();
        return (T) result.get();
    }
}

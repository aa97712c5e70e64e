/*
 * Starts a single background fetch of the device OAID and lets callers wait for it. init runs an
 * OaidFetchTask on a new thread; on Android Q and later it also creates a one-count latch, which
 * releaseLatch counts down and awaitInit waits on for up to two seconds. onResult passes results
 * to the listener field and catches anything the listener throws.
 */
package com.daltezo.ahead;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OaidHelper implements OaidListener{
    /**
     * The flag is static, so only the first init in the process starts a fetch, whichever instance
     * it is called on.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public CountDownLatch latch = null;
    public OaidResult idResult = null;
    public OaidListener listener;
    public static final OaidHelper getInstance() {
        return OaidHelperHolder.getInstance();
    }

    /**
     * 阻塞获取OAID
     */
    public final void awaitInit(){
        try {
            // Below Android Q no latch exists, so this returns at once.
            if (latch != null && latch.getCount() > 0) {
                ErrorLogger.logMessage("awaitCdOaid");
                // After two seconds the wait ends even if the latch was never counted down, and
                // the timeout result is ignored.
                latch.await(2000, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            ErrorLogger.logError(e);
        }
    }

    public final void releaseLatch(){
        if(latch!=null){
            latch.countDown();
        }
    }

    public final void init(Context context, OaidListener listener) {
        try {
            if (!initialized.compareAndSet(false,true)) {
                ErrorLogger.logMessage("OaHelper has been initialized,return");
                return;
            }

            //>=Q
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                latch = new CountDownLatch(1);
            }

            // The task receives this helper, the listener passed to init and the context. init
            // itself does not assign the listener field.
            OaidFetchTask fetchTask = new OaidFetchTask(this, listener, context);
            new Thread(fetchTask).start();
        } catch (Throwable throwable) {
            // On failure the flag stays set, so later init calls do not retry, and onResult
            // reports failure with a null result.
            ErrorLogger.logError(throwable);
            //回调
            onResult(false,null);
        }

    }

    @Override
    public final void onResult(boolean success, OaidResult result) {
        try {
            if (this.listener != null) {
                // Only the listener stored through setListener is called.
                this.listener.onResult(success, result);
            }
        } catch (Throwable throwable) {
            ErrorLogger.logError(throwable);
        }

    }

    public OaidHelper() {
    }

    public OaidHelper(byte b) {
        this();
    }

    public static OaidResult getIdResult(OaidHelper oaidHelper) {
        return oaidHelper.idResult;
    }

    public static OaidResult setIdResult(OaidHelper oaidHelper, OaidResult result) {
        oaidHelper.idResult = result;
        return result;
    }

    public static OaidListener setListener(OaidHelper oaidHelper, OaidListener listener) {
        oaidHelper.listener = listener;
        return listener;
    }

    public static String getManufacturer(OaidHelper oaidHelper){
        // Returns the manufacturer in lower case using the default locale, or "" when it is null
        // or empty.
        return !TextUtils.isEmpty(Build.MANUFACTURER) ? Build.MANUFACTURER.toLowerCase() : "";
    }



}

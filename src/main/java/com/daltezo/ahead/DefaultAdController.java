package com.daltezo.ahead;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmsdk.module.ad.StyleAdEntity;

import java.util.concurrent.atomic.AtomicLong;

/** The coin-video module's controller for one shown ad: tracks download, install and activation and reports them. */
public class DefaultAdController extends AdController<StyleAdEntity> {

    public static final AtomicLong nextDownloadId = new AtomicLong(1);

    public final Activity activity;
    public final String source;
    public final StyleAdEntity entity;
    public final int adType;
    public AdController.StateListener stateListener;
    public long downloadId;
    public boolean installStarted;
    public boolean activated;

    public DefaultAdController(Activity activity, String source, StyleAdEntity entity, int adType) {
        this.activity = activity;
        this.source = source;
        this.entity = entity;
        this.adType = adType;
    }

    public void onShow(StyleAdEntity entity) {
        report(entity, "AD_SHOW");
    }

    public void onPlayFinished(StyleAdEntity entity) {
        report(entity, "AD_PLAY_FINISH");
    }

    @Override
    public boolean canDownload(BaseAdEntity entity) {
        return downloadId == 0;
    }

    @Override
    public void download(StyleAdEntity entity) {
        if (downloadId != 0) {
            return;
        }
        downloadId = nextDownloadId.getAndIncrement();
        if (stateListener != null) {
            stateListener.onDownloadStart(downloadId, (BaseAdEntity) entity);
        }
    }

    @Override
    public void install(StyleAdEntity entity) {
        if (stateListener != null) {
            stateListener.onInstallStart((BaseAdEntity) entity);
        }
    }

    public void markInstallStart(StyleAdEntity entity) {
        installStarted = true;
    }

    public void markActivated(BaseAdEntity entity) {
        activated = true;
    }

    /** An ad without a deep link can be opened once its app is being installed. */
    @Override
    public boolean canOpen(BaseAdEntity entity) {
        return installStarted;
    }

    @Override
    public void open(BaseAdEntity adEntity) {
        StyleAdEntity entity = (StyleAdEntity) adEntity;
        if (!TextUtils.isEmpty(entity.bs)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.bs)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                Logger2.log("ToSdk", "open failed: " + e.getMessage());
                return;
            }
        }
        if (stateListener != null) {
            stateListener.onActivated(adEntity);
        }
    }

    public void openApp(AppAdEntity entity) {
        open(entity);
    }

    public void release() {
        stateListener = null;
    }

    public void report(StyleAdEntity entity, String event) {
        EventReporter.report(entity.qS, String.valueOf(adType), event, entity.kA, !TextUtils.isEmpty(entity.bs), null);
    }
}

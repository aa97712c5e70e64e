/*
 * Tracks page views from activity lifecycle callbacks: each resume opens and records a page event
 * whose referrer is the previous page, and each pause records a copy of it that carries the time
 * spent. All of this state is held in static fields, so every instance and caller shares one
 * current page, one last page name and one started-activity count. Calls must arrive in lifecycle
 * order: a pause records only when a resume has set currentPage, and a stop changes the count only
 * after a pause has set lastPageName.
 */
package com.daltezo.ahead;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Hash codes of activities that were created but not yet resumed; the first resume removes the
     * code, and destroy also removes it.
     */
    public static final HashSet<Integer> createdActivityIds = new HashSet<>(8);
    public static PageEvent currentPage;
    public static int foregroundCount;
    public static String lastPageName;
    public static long pauseTimestamp;
    public static boolean resumeReportEnabled;
    public static PageEvent pendingPage;
    public final ForegroundListener listener;

    public void onActivityPaused(Activity activity) {
        if (currentPage != null) {
            lastPageName = currentPage.pageName;
            pauseTimestamp = System.currentTimeMillis();
            BaseEvent baseEvent = currentPage;
            long pauseTime = pauseTimestamp;
            // A clone is recorded, not currentPage itself. It gets the pause time, and its
            // duration is taken from the open page's start, e.g. resumed at 1000 and paused at
            // 4000 gives 3000.
            PageEvent pageEvent = (PageEvent) baseEvent.clone();
            pageEvent.setTime(pauseTime);
            long duration = pauseTime - baseEvent.time;
            // A pause time earlier than the start time only logs an error and leaves the clone's
            // duration as cloned.
            if (duration >= 0) {
                pageEvent.duration = duration;
            } else {
                TrackerLog.error("U SHALL NOT PASS!", null);
            }
            EventRecorder.record(pageEvent);
            currentPage = null;
            if (activity != null) {
                activity.isChild();
            }
        }
        ForegroundListener foregroundListener = this.listener;
        if (foregroundListener != null) {
            foregroundListener.onForegroundChanged(false);
        }
    }

    public ActivityLifecycleTracker(ForegroundListener foregroundListener) {
        this.listener = foregroundListener;
    }

    /**
     * Joins a non-empty suffix with a colon ("Main" and "2" give "Main:2"), turns a null referrer
     * into an empty string and records the event at once, with duration -1 until a pause fills it
     * in.
     */
    public static PageEvent createPageRecord(String pageName, String suffix, long time, String referrer) {
        if (!TextUtils.isEmpty(suffix)) {
            pageName = pageName + ":" + suffix;
        }
        PageEvent pageEvent = new PageEvent();
        pageEvent.pageName = pageName;
        pageEvent.setTime(time);
        pageEvent.duration = -1;
        if (referrer == null) {
            referrer = "";
        }
        pageEvent.referrer = referrer;
        EventRecorder.record(pageEvent);
        return pageEvent;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        createdActivityIds.add(activity.hashCode());
    }

    public void onActivityDestroyed(Activity activity) {
        createdActivityIds.remove(activity.hashCode());
    }

    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        currentPage = createPageRecord(activity.getClass().getName(), "", currentTimeMillis, lastPageName);
        // revisit is 0 when this is the first resume after creation, because remove returns true,
        // and 1 for every later resume.
        currentPage.revisit = !createdActivityIds.remove(activity.hashCode()) ? 1 : 0;
        if (!activity.isChild()) {
            activity.getWindow().getDecorView().hashCode();
        }
        ForegroundListener foregroundListener = this.listener;
        // Resume notices go out only while resumeReportEnabled is set, while every pause notifies
        // the listener.
        if (foregroundListener != null && resumeReportEnabled) {
            foregroundListener.onForegroundChanged(true);
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        foregroundCount++;
    }

    public void onActivityStopped(Activity activity) {
        // When the count reaches zero or below, the referrer and pause time are cleared, so the
        // next resume starts with an empty referrer.
        if (lastPageName != null) {
            foregroundCount--;
            if (foregroundCount <= 0) {
                lastPageName = null;
                pauseTimestamp = 0;
            }
        }
    }
}

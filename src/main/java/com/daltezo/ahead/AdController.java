package com.daltezo.ahead;

/** Drives one ad's app: download, install, open, and reports the steps to its StateListener. */
public interface AdController<T> {

    interface StateListener {
        void onInstallStart(BaseAdEntity adEntity);

        void onDownloadStart(long downloadId, BaseAdEntity adEntity);

        void onActivated(BaseAdEntity adEntity);
    }

    /** The bottom bar's view of a download. */
    interface Listener<T> {
        void onDownloadStart(long downloadId, T adInfo);

        void onFinished(T adInfo);

        void onStarted(T adInfo);
    }

    /** The guide's view of a download. */
    interface DownloadCallback<T> {
        void onDownloadStart(long downloadId, T adInfo);

        void onDownloadFailed(T adInfo);

        void onDownloadFinished(T adInfo);
    }

    boolean canDownload(BaseAdEntity entity);

    void download(T entity);

    void install(T entity);

    boolean canOpen(BaseAdEntity entity);

    void open(BaseAdEntity entity);
}

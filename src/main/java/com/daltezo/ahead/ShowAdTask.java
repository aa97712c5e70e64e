package com.daltezo.ahead;

public class ShowAdTask implements Runnable {
    public final FetchConfigTask fetchTask;

    public ShowAdTask(FetchConfigTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void run() {
        if (AdWaterfallLoader.activityOf(fetchTask.loader) == null || AdWaterfallLoader.activityOf(fetchTask.loader).isDestroyed() || AdWaterfallLoader.activityOf(fetchTask.loader).isFinishing()) {
            return;
        }

        AdWaterfallLoader.applyConfigOf(fetchTask.loader, AdWaterfallLoader.getCachedConfig(), fetchTask.millisInFuture, fetchTask.delay);
    }

}

package com.daltezo.ahead;

import com.money.common.utils.thread.ThreadPool;

public class FetchConfigTask implements Runnable {
    public final AdWaterfallLoader loader;
    public final long millisInFuture;

    public final long delay;

    public FetchConfigTask(AdWaterfallLoader loader, long millisInFuture, long delay) {
        this.loader = loader;
        this.millisInFuture = millisInFuture;
        this.delay = delay;
    }

    @Override
    public void run() {
        // 获取用户等级
        int userLevel = AdWaterfallLoader.getUserLevel(loader);

        // 请求配置
        AppConfig2.Data response = ActivityTracker.unwrap(
                ActivityTracker.getInstance().load(userLevel, AppConfig2.class)
        );

        // 保存配置并更新时间戳
        AdWaterfallLoader.setCachedConfig(response);
        long timestamp = System.currentTimeMillis();
        AdWaterfallLoader.setLastConfigTime(timestamp);

        // 在 UI 线程中应用配置
        ThreadPool.runUITask(new ShowAdTask(this));
    }

}

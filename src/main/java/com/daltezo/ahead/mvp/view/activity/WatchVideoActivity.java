/*
 * A screen that shows no fragment and no ad container of its own and asks its base class for a
 * result with an ad instead. It cannot be left with the back key, and it finishes itself as soon
 * as a result closes it. During presenter setup it builds an ad controller from the shared
 * AdLoader, keyed by its red-bag id and the "watchVideo" tag. It then adds that controller to the
 * presenter list alongside the base class's presenters.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.AdCallback;
import com.daltezo.ahead.AdController;
import com.daltezo.ahead.AdLoader;

import java.util.List;

public class WatchVideoActivity extends BaseRedBagActivity implements AdCallback {

    /**
     * Assigned only in initPresenters, so it stays null until presenter setup has run.
     */
    public AdController taskPresenter;
    /**
     * Launches with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WatchVideoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return 2131492934;
    }

    @Override
    public void loadAd() {
        // The result is requested under the "watchVideo" tag with the ad flag set to true.
        showRedBagResultWithAd("watchVideo", "watchVideo", true);
    }

    @Override
    public boolean canExitOnBack() {
        return false;
    }

    @Override
    public void onResultRedundant() {

    }

    @Override
    public void closeOnResult(int pencentage) {
        // Any result percentage closes the screen, because the value is not read.
        finish();
    }


    @Override
    public boolean isResultShown() {
        return false;
    }

    @Override
    public BaseMvpFragment createFragment() {
        return null;
    }

    @Override
    public long getRedBagId() {
        // The same id is passed to createController in initPresenters, so changing it also changes
        // which controller is built.
        return 256L;
    }

    @Override
    public int[] getAdSizes() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void initPresenters(List<BasePresenter> presenterList) {
        super.initPresenters(presenterList);
        // The "watchVideo" strings here match the tag that loadAd uses.
        taskPresenter = AdLoader.getInstance().createController(getRedBagId(), "watchVideo", "watchVideo");
        presenterList.add(taskPresenter);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return null;
    }

    @Override
    public int getAdType() {
        // Reuses the layout id as the ad type, so the two values always change together.
        return getLayoutId();
    }

    public void onAdLoaded() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onRedBagAdClosed() {

    }

    @Override
    public void configure(boolean redEnvelopeOpened, boolean recently) {

    }
}

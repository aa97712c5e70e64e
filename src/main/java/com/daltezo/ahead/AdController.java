package com.daltezo.ahead;

import android.app.Activity;
import com.evvemex.base.framework.BasePresenter;

/** TEMPORARY (issue 9 owns AdController): only so issue 12's files compile and their tests run here. */
public class AdController extends BasePresenter<AdCallback> {
    public AdController(long id, String page, String slot) {
        super(AppInfo.getContext());
    }
    public RedBagConfig.RedBagSwitch getRedBagSwitch() { return null; }
    public RedBagConfig.RedBagSwitch getSwitchConfig() { return null; }
    public void loadAd(Activity activity, int size, boolean show, DelayedTask task) { if (task != null) task.execute(); }
    public void showAd(Activity activity, int size, boolean show, DelayedTask task) { if (task != null) task.execute(); }
    public void reportClick(long id) { }
}

/*
 * Keeps a switch item for a fixed receiver id and brings a group of broadcast receivers and the
 * SDK launcher up or down to match whether that item is enabled. init loads the item list,
 * subscribes to updates for the id and triggers a fetch. fetchIfStale picks an item off the UI
 * thread, stores it in state and calls checkState, which reconciles on the UI thread. The
 * registered flag records whether the receivers are up, and checkState relies on it so it does not
 * register or unregister twice.
 */
package com.daltezo.ahead;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.utils.thread.ThreadPool;
import com.ui.NetworkChangeReceiver2;

import java.util.List;

public class WheelStateManager {

    public SwitchConfig.SwitchItem state;
    public List<SwitchConfig.SwitchItem> items;
    public int isRegistered;
    public boolean registered;
    public long lastFetchTime;

    public WheelStateManager() {

    }

    public void init(Context context) {
        // The same id goes to addReceiver and getList, so the receiver and the list refer to one
        // entry.
        isRegistered = 178;
        registered = false;
        ActivityTracker.getInstance().addReceiver(isRegistered, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                VdsAgent.onBroadcastReceiver(this, context, intent);
                items = ActivityTracker.getInstance().getList(isRegistered, SwitchConfig.class);
                // An update forces a fetch regardless of the hourly limit.
                fetchIfStale(true);
            }
        });
        items = ActivityTracker.getInstance().getList(isRegistered, SwitchConfig.class);
        fetchIfStale(false);
    }

    public final void fetchIfStale(boolean force){
        // Skips unless forced or more than 3600000 ms, one hour, have passed since the last
        // successful pick; lastFetchTime starts at 0, so the first call runs.
        if(!force&&System.currentTimeMillis()-lastFetchTime<=3600000){
            return;
        }
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                // A null pick clears state, so checkState unregisters, and leaves lastFetchTime
                // unchanged, so the next unforced call retries instead of waiting an hour.
                SwitchConfig.SwitchItem item = (SwitchConfig.SwitchItem) ActivityTracker.selectItem(items, null);
                if (item == null) {
                    state = null;
                    checkState();
                    return;
                }
                lastFetchTime = System.currentTimeMillis();
                state = item;
                checkState();
            }
        });
    }

    public boolean hasNoState() {
        return state == null;
    }

    /**
     * A missing state counts as not ready, as does a state whose isEnabled returns false.
     */
    public boolean isStateReady() {
        return state != null && state.isEnabled();
    }

    private void registerReceiver() {
        registered = true;
        NetworkChangeReceiver2.registerReceiver();
        ReceiverRegistry.getInstance().registerReceiver();
        ReceiverHub.getInstance().registerReceiver();
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // Starting happens only when AppState is enabled, while stopping in
                // unregisterReceiver2 is unconditional.
                if (AppState.isEnabled()) {
                    SdkLauncher.start();
                }
            }
        });
    }

    public final void unregisterReceiver2() {
        registered = false;
        NetworkChangeReceiver2.unregisterReceiver();
        ReceiverRegistry.getInstance().unregisterReceiver();
        ReceiverHub.getInstance().unregisterReceiver();
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                SdkLauncher.stop();
            }
        });
    }

    public final void checkState() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // The other two combinations of flag and readiness need no change.
                if (registered && !isStateReady()) {
                    // 注册了广播 但是未准备好 取消注册广播
                    try {
                        // Any exception is swallowed; unregisterReceiver2 clears registered as its
                        // first step, so the flag reads false either way.
                        unregisterReceiver2();
                    } catch (Exception e) {
                        // ignore
                    }
                    return;
                }

                if (!registered && isStateReady()) {
                    // 未注册广播 但是已准备好 注册广播
                    registerReceiver();
                }
            }
        });
    }


    public static class InstanceHolder {
        public static WheelStateManager INSTANCE = new WheelStateManager();

        public static WheelStateManager getInstance() {
            return INSTANCE;
        }

    }

    /**
     * Returns the single instance created when InstanceHolder loads.
     */
    public static WheelStateManager getInstance() {
        return InstanceHolder.getInstance();
    }
}

/*
 * Runs the shake red-bag flow, reporting red-bag id 128 and using ShakeRedBagFragment as its
 * content. The launch extras "type" and "red_packet_click" are read in initView and stored in
 * fields that later steer the overridden hooks. "gold" turns adEnabled off, and isResultShown
 * returns that flag. "redEnvelope" makes showCashResult play an ad and then show the cash dialog.
 * redPacketClicked decides whether closing may post a RedBagEvent.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evvemex.base.framework.BaseMvpFragment;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.RewardCalculator;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.RedBagEvent;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.AdManager;
import com.daltezo.ahead.mvp.view.dialog.CashResultDialog;
import com.daltezo.ahead.mvp.view.fragment.ShakeRedBagFragment;
import com.daltezo.ahead.mvp.view.fragment.WithdrawalSuccessFragment;

public class ShakeRedBagActivity extends BaseRedBagActivity {

    public String redPacketType;
    public boolean redPacketClicked;
    /**
     * Defaults to true, so a launch with no intent or with any type other than "gold" keeps it on.
     */
    public boolean adEnabled = true;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ShakeRedBagActivity.class));
    }

    @Override
    public long getRedBagId() {
        return 128;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        // Without an intent, the defaults stay in place: a null type and an unclicked packet.
        if (null != intent) {
            redPacketType = intent.getStringExtra("type");
            redPacketClicked = intent.getBooleanExtra("red_packet_click", false);
            if ("gold".equals(redPacketType)) {
                adEnabled = false;
            }
        }
    }

    @Override
    public void closeOnResult(int count) {
        // The stage is advanced first, so the counter read below sees the new value.
        RewardCalculator.getInstance().advanceStage();
        if (!redPacketClicked) {
            final int days = RewardCalculator.getInstance().daysSinceStart(System.currentTimeMillis());
            final int pos = RewardCalculator.getInstance().getStageCounter();
            // The event is posted only for a launch that did not come from a red-packet click, on
            // day 0 since the start, with the stage counter at exactly 2. In every case the
            // activity then finishes.
            if (days == 0 && pos == 2) {
                EventBus.getDefault().post(new RedBagEvent());
            }
        }
        finish();
    }

    @Override
    public BaseMvpFragment createFragment() {
        return ShakeRedBagFragment.newInstance();
    }

    @Override
    public void onResultRedundant() {
        // The log tag reads onAdShowFinish even though the hook is onResultRedundant.
        Logger2.debug("ShakeRedBagActivity", "onAdShowFinish");
        showCashResult();
    }

    @Override
    public void onRedBagAdClosed() {
        WithdrawalSuccessFragment.show(getSupportFragmentManager());
    }

    @Override
    public boolean isResultShown() {
        return this.adEnabled;
    }

    @Override
    public boolean canExitOnBack() {
        return false;
    }

    /**
     * 显示提现结果弹窗
     */
    public final void showCashResult() {
        // The isEmpty check guards against a null type. Only "redEnvelope" does anything here;
        // "gold", null and other types skip both the ad and the dialog.
        if (!TextUtils.isEmpty(redPacketType) && redPacketType.equals("redEnvelope")) {
            // 播放视频广告
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    AdManager.getInstance().showAd(ShakeRedBagActivity.this);
                    CashResultDialog.showCashResult(ShakeRedBagActivity.this);
                }
            });
        }
    }

    /**
     * Unlike the one-argument overload, this one passes the type and click extras that initView
     * reads. NEW_TASK allows a non-Activity Context.
     */
    public static void startActivity(Context context, String type, boolean redPacketClicked) {
        Intent intent = new Intent(context, ShakeRedBagActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("red_packet_click", redPacketClicked);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}

/*
 * Drives a coin reward popup inside an in-app ad dialog, which can offer to double the reward.
 * createView inflates the layout and wires the click listeners; it must run before bindContent.
 * bindContent reads adBean to fill in texts and the icon, chooses between the double-offer layout
 * and the plain layout from doubleAvailable and adIndex, and sends show statistics. onClick
 * reports the reward or closes the dialog. onDoubleReward multiplies coinBase and switches to the
 * plain layout. coinBase, abTestTag, doubled and statParams are shared by these steps and go into
 * every statistic sent.
 */
package com.daltezo.ahead;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obterel.xy.bean.AddCoinAdBean;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;
import com.money.common.ui.widget.ripple.RippleTextView;
import com.money.common.util.SceneStatistics;

import java.util.Map;

/**
 * 获得金币的弹窗
 */
public class RewardPopupScene extends BaseAdScene {

    public ViewGroup contentView;
    public RippleTextView confirmButton;
    public RippleTextView doubleButton;
    public TextView hintText;
    public TextView closeButton;
    public TextView progressText;
    public View footerView;
    public TextView rewardLabel;
    public View spacer;

    public AddCoinAdBean adBean;

    /**
     * Starts at the bean's coins and is raised by onDoubleReward.
     */
    public int coinBase;
    public Map<String, String> statParams;
    /**
     * Reset in bindContent and set by onDoubleReward; onClick sends an extra statistic only when
     * this is true.
     */
    public boolean doubled = false;
    /**
     * Chosen in bindContent from adIndex and attached to every statistic this scene sends.
     */
    public String abTestTag;
    public boolean doubleAvailable;

    /**
     * Coins and statistic parameters are taken from the bean here, and bindBean repeats this when
     * the bean changes.
     */
    public RewardPopupScene(AddCoinAdBean adBean, InAppAdDialog dialog) {
        super(adBean, dialog);
        this.adBean = adBean;
        coinBase = adBean.getCoins();
        statParams = adBean.getStatParams();
    }


    /**
     * 获得对应的布局view
     * @return
     */
    @Override
    public View createView() {

        contentView = (ViewGroup) View.inflate(dialog.getContext(), R.layout.reward_coin_popup_scene, null);


        confirmButton = (RippleTextView) contentView.findViewById(R.id.btn_confirm);
        hintText = (TextView) contentView.findViewById(R.id.txt_hint);
        doubleButton = (RippleTextView) contentView.findViewById(R.id.btn_double);
        closeButton = (TextView) contentView.findViewById(R.id.btn_close);
        footerView = contentView.findViewById(R.id.layout_footer);
        progressText = (TextView) contentView.findViewById(R.id.txt_progress);
        rewardLabel = (TextView) contentView.findViewById(R.id.txt_rewards);
        spacer = contentView.findViewById(R.id.view_spacer);

        //确认领取区域
        contentView.findViewById(R.id.layout_confirm).setOnClickListener(this);
        // Confirm clicks come from the whole layout_confirm area, and onClick matches that id
        // rather than the button's id.
        confirmButton.setEffectEnabled(false);


        doubleButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        doubleButton.setMask(R.drawable.coin_bottom_mask);

        return contentView;

    }


    @Override
    public void bindContent() {

        // Doubling is offered only to non-VIP users and only when QuotaChecker accepts the bonus
        // amount. The value is set before super.bindContent(), so any read of isDoubleAvailable()
        // during that call sees it.
        doubleAvailable = !AppConfig.isVip() && QuotaChecker.check(adBean.getBonusCoins());
        super.bindContent();
        doubled = false;

        //有对应的文本资源时设置进去
        if (adBean.getTimes() > 0) {
            // These bean values are used as string resource ids through setText(int); a value of
            // zero or less keeps the layout's text.
            doubleButton.setText(adBean.getTimes());
            closeButton.setText(adBean.getTimes());
        }
        if (adBean.getRate() > 0) {
            rewardLabel.setText(adBean.getRate());
        }


        //有图标时显示在确认按钮左侧，并隐藏提示文本
        if (adBean.getExtra() > 0) {

            Drawable drawable = dialog.getContext().getResources().getDrawable(adBean.getExtra());

            //设置绘制范围
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            confirmButton.setCompoundDrawables(drawable, null, null, null);
            hintText.setVisibility(View.GONE);
        } else {
            // Clearing the drawable removes an icon left over when a view is rebound with a bean
            // that has none.
            confirmButton.setCompoundDrawables(null, null, null, null);
            hintText.setVisibility(View.VISIBLE);
        }

        if (adBean.getTripled() > 0) {
            confirmButton.setText(adBean.getTripled());
        } else {
            confirmButton.setText(R.string.scene_popup_ad_reward_coin_confirm);
        }
        // Positions other than 2 and 3 keep this default tag.
        abTestTag = "buttonshixinclose";
        if (adIndex == 2) { //广告位置为2
            abTestTag = "buttonwordclose";
        } else if (adIndex == 3) { //广告位置为3
            abTestTag = "rightupclose";
        }
        //可以翻倍领取
        if (doubleAvailable) {

            //layoutParams就是一个位置尺寸
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spacer.getLayoutParams();
            // The double layout uses a 6dp spacer margin, where applyNoDoubleLayout uses 18dp.
            layoutParams.topMargin = ScreenUtils.dp2px(6.0F);
            spacer.setLayoutParams(layoutParams);
            //重新布局
            spacer.requestLayout();

            //如果广告位置是3
            if (adIndex == 3) {
                //footerView布局获得
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) footerView.getLayoutParams();
                //设置底部的空白
                layoutParams1.bottomMargin = ScreenUtils.dp2px(20.0F);
                //设置布局
                footerView.setLayoutParams(layoutParams1);
                //重新布局
                footerView.requestLayout();
            } else {
                // Clearing the bottom margin undoes the 20dp that an earlier bind at position 3
                // may have set.
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) footerView.getLayoutParams();
                layoutParams1.bottomMargin = 0;
                footerView.setLayoutParams(layoutParams1);
                footerView.requestLayout();
            }
            //设置为显示
            footerView.setVisibility(View.VISIBLE);
            //设置提示文本
            hintText.setText(getStringFormat(R.string.scene_popup_ad_reward_double_hint, adBean.getDoubleCoins()));




            // The dialog's own close is disabled while doubling is offered.
            dialog.setCloseEnabled(false);
            // Position 2 shows the close text button instead of the double button, position 3
            // hides both, and other positions show the double button with a 6dp top margin.
            if (adIndex == 2) {
                doubleButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            } else if (adIndex == 3) {
                doubleButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) doubleButton.getLayoutParams();
                layoutParams2.topMargin = ScreenUtils.dp2px(6.0F);
                doubleButton.setLayoutParams(layoutParams2);
                doubleButton.requestLayout();
                doubleButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
            }

            //发送统计
            SceneStatistics.AdStatisticBuilder builder = new SceneStatistics.AdStatisticBuilder()
                    .addKeyValue(SceneStatistics.KEY_SCENE, adBean.getSceneKey())
                    .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(coinBase * (getAdCount() - 1)))
                    .addKeyValue("ABTest", abTestTag)
                    .addKeyValue("coinTimes", String.valueOf(adBean.getDoubleCoins()))
                    .addKeyValues(statParams);
            // KEY_COINS here is the extra from doubling, coinBase * (getDoubleCoins() - 1); for
            // example 50 coins at 3 gives 100, the same value getCoinsEarned returns.
            builder.statistic(SceneStatistics.EVENT_DOUBLE_SHOW);
            resetLayout();
        } else {
            //不能翻倍领取
            applyNoDoubleLayout();
        }

        //发送统计
        SceneStatistics.AdStatisticBuilder builder = new SceneStatistics.AdStatisticBuilder()
                .addKeyValue(SceneStatistics.KEY_SCENE, adBean.getSceneKey())
                .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(coinBase))
                .addKeyValue("ABTest", abTestTag)
                .addKeyValue("coinTimes", String.valueOf(adBean.getDoubleCoins()))
                .addKeyValues(statParams);
        // Sent in both branches with the base coins, after any double-show statistic.
        builder.statistic(SceneStatistics.EVENT_POPUP_SHOW);

        // These are flag-specific tracking events; other flag values send nothing extra.
        if (adBean.getFlags() == 524288L) {
            //发送简单事件
            EventTracker.trackEvent("videoBubblePopupShow", new String[]{"bubbleCoins", String.valueOf(adBean.getCoins())});
        } else if (adBean.getFlags() == 16384L) {
            EventTracker.trackEvent("stepGetCoinResultShow");
        }
    }

    /**
     * Plain layout: an 18dp spacer margin and a -20dp top margin that pulls the double button up.
     * The footer becomes INVISIBLE, so it still takes up its space. Used when doubling is
     * unavailable and after a double reward.
     */
    public final void applyNoDoubleLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spacer.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dp2px(18.0F);
        spacer.setLayoutParams(layoutParams);
        spacer.requestLayout();

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) doubleButton.getLayoutParams();
        layoutParams2.topMargin = ScreenUtils.dp2px(-20.0F);
        doubleButton.setLayoutParams(layoutParams2);
        doubleButton.requestLayout();
        footerView.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.GONE);

        doubleButton.setVisibility(View.VISIBLE);
    }

    @Override
    public int getAdTimes() {
        return adBean.getMultiplier();
    }

    @Override
    public void setProgress(int count) {
        // progressText is null until createView runs, so progress updates sent before then are
        // dropped.
        if (progressText != null) {
            progressText.setText(getStringFormat(R.string.scene_popup_ad_reward_double_progress, count));
        }
    }

    @Override
    public int getAdCount() {
        return adBean.getDoubleCoins();
    }

    @Override
    public int getCoinsEarned() {
        // Extra coins from doubling: coinBase 50 with getDoubleCoins() 3 gives 100, and a
        // multiplier of 1 gives 0.
        return coinBase * (adBean.getDoubleCoins() - 1);
    }



    @Override
    public boolean isDoubleAvailable() {
        return doubleAvailable;
    }

    @Override
    public void bindBean(IDialogAdBean adBean) {
        super.bindBean(adBean);
        // Other bean types only reach super.bindBean, and this scene keeps its previous bean,
        // coins and parameters. doubleAvailable is recomputed only in bindContent.
        if (adBean instanceof AddCoinAdBean) {
            this.adBean = (AddCoinAdBean) adBean;
            coinBase = this.adBean.getCoins();
            statParams = this.adBean.getStatParams();
        }
    }

    public final void updateCoins(int fromCoin) {
        // The range starts 10 below the target and is floored at 0: 150 shows 140 to 150, and 4
        // shows 0 to 4.
        int start = fromCoin - 10;
        if (start < 0) {
            start = 0;
        }

        showCoinRange(start, fromCoin);

    }



    @Override
    public void refreshFooter() {
        bindFooter(footerView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_confirm) { //确认领取

            // Confirm reports the reward but does not dismiss the dialog here.
            dialog.reportReward();

            SceneStatistics.AdStatisticBuilder builder = new SceneStatistics.AdStatisticBuilder()
                    .addKeyValue(SceneStatistics.KEY_SCENE, adBean.getSceneKey())
                    .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(coinBase * (getAdCount() - 1)))
                    .addKeyValue("ABTest", abTestTag)
                    .addKeyValue("coinTimes", String.valueOf(adBean.getDoubleCoins()))
                    .addKeyValues(statParams);
            builder.statistic(SceneStatistics.EVENT_DOUBLE_CLICK);
            if (adBean.getFlags() == 524288L) {
                //发送简单事件
                EventTracker.trackEvent("videoBubblePopupClick", new String[]{"bubbleCoins", String.valueOf(adBean.getCoins())});
            }
        } else if (v.getId() == R.id.btn_double || v.getId() == R.id.btn_close || v.getId() == R.id.img_close) {

            //关闭
            dialog.dismiss();
            //统计
            SceneStatistics.AdStatisticBuilder builder = new SceneStatistics.AdStatisticBuilder()
                    .addKeyValue(SceneStatistics.KEY_SCENE, adBean.getSceneKey())
                    .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(coinBase * (getAdCount() - 1)))
                    .addKeyValue("ABTest", abTestTag)
                    .addKeyValue("coinTimes", String.valueOf(adBean.getDoubleCoins()))
                    .addKeyValues(statParams);
            // Sent for any of the three close ids after the dialog is dismissed.
            builder.statistic("receivePopupCloseClick");
            // After a double reward, coinBase already includes the doubled amount, so this
            // statistic reports the final total.
            if (doubled) {
                SceneStatistics.AdStatisticBuilder builder2 = new SceneStatistics.AdStatisticBuilder()
                        .addKeyValue(SceneStatistics.KEY_SCENE, adBean.getSceneKey())
                        .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(coinBase))
                        .addKeyValue("ABTest", abTestTag)
                        .addKeyValue("coinTimes", String.valueOf(adBean.getDoubleCoins()))
                        .addKeyValues(statParams);
                builder2.statistic("receiveDoublePopupClick");
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getBackgroundRes() {
        return 2131230997;
    }

    @Override
    public int getThemeRes() {
        return 2131231036;
    }

    @Override
    public String getCoinType() {
        // A coin type is reported only when the bean supplies an icon.
        return adBean.getExtra() > 0 ? "coinGet" : null;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Replays the coin range that ends at the current coinBase.
        updateCoins(coinBase);
    }


    @Override
    public void onDoubleReward(int count) {
        super.onDoubleReward(count);
        doubled = true;
        applyNoDoubleLayout();
        // The new total is base times multiplier plus count; for example 50 * 3 + 20 = 170. It is
        // computed before updateCoins and the statistic, so both use 170. doubled was set first,
        // so a later close also sends receiveDoublePopupClick.
        coinBase = (coinBase * adBean.getDoubleCoins()) + count;
        if (adBean.getRewardType() > 0) {
            doubleButton.setText(adBean.getRewardType());
            closeButton.setText(adBean.getRewardType());
        }

        updateCoins(coinBase);
        new SceneStatistics.AdStatisticBuilder()
                .addKeyValue(SceneStatistics.KEY_SCENE, adBean.getSceneKey())
                .addKeyValue(SceneStatistics.KEY_COINS, String.valueOf(coinBase))
                .addKeyValue("ABTest", abTestTag)
                .addKeyValue("coinTimes", String.valueOf(adBean.getDoubleCoins()))
                .addKeyValues(statParams)
                .statistic("receiveDoublePopupShow");
    }

    public final String getStringFormat(int resId, Object... args) {
        // Context.getString formats args into the string resource.
        return dialog.getContext().getString(resId, args);
    }

}

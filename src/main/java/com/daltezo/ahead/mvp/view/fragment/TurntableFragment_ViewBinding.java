/*
 * Connects a TurntableFragment's layout views to its fields, sends clicks on four of those views
 * to its onViewClicked, and later undoes all of it. The constructor finds each view in the source
 * hierarchy by resource id, checks it against the field's type, and stores it on the target. The
 * four clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind must follow the constructor and can succeed only once, because the first call
 * clears target and a second call throws.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.daltezo.ahead.R;
import com.daltezo.ahead.widget.DrawEntranceView;
import com.daltezo.ahead.widget.TurntableProgressView;

public class TurntableFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set in the constructor and nulled by unbind, which treats the
     * null as its marker that the bindings are already cleared.
     */
    public TurntableFragment target;

    /**
     * This field, like the three view fields below, exists only so unbind can remove the click
     * listener set here. unbind nulls the target's own field first, so that field cannot be used
     * to reach the view.
     */
    public View viewIvBack;

    public View viewLlAutoView;

    public View viewRlStart;

    public View viewIvRewardType;

    /**
     * Must run on the UI thread. Each findRequired call throws if the id is missing from source or
     * the view has the wrong class, and the quoted text names the field in the message. A layout
     * that lacks any of these ids therefore fails here, not later with a null dereference.
     */
    @UiThread
    public TurntableFragment_ViewBinding(final TurntableFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the uncast lookup so the same instance can be
        // cast into the target field, saved for unbind, and given a listener.
        View view;
        target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        target.lottieFiggerGuide = Utils.findRequiredViewAsType(source, R.id.lottie_figger_guide, "field 'lottieFiggerGuide'", LottieAnimationView.class);
        // Lookup and cast are split here, unlike the plain fields, because the uncast view is also
        // needed for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the previous one. A fast double tap on back therefore reaches the
        // fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four clickable views call this one handler, which tells them apart by
                // clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvMyCoinName = Utils.findRequiredViewAsType(source, R.id.tv_my_coin_name, "field 'tvMyCoinName'", TextView.class);
        target.tvMyCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_coin_number, "field 'tvMyCoinNumber'", TextView.class);
        target.rlMyCoin = Utils.findRequiredViewAsType(source, R.id.rl_my_coin, "field 'rlMyCoin'", RelativeLayout.class);
        target.ivLuckTurntable = Utils.findRequiredViewAsType(source, R.id.iv_luck_turntable, "field 'ivLuckTurntable'", ImageView.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        target.rlTurntable = Utils.findRequiredViewAsType(source, R.id.rl_turntable, "field 'rlTurntable'", RelativeLayout.class);
        target.adContainerView = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainerView'", ViewGroup.class);
        target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
        target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
        // ivPlayGuide is bound as a MotionLayout, not an ImageView. The layout must declare this
        // id on a MotionLayout or the type check throws.
        target.ivPlayGuide = Utils.findRequiredViewAsType(source, R.id.iv_play_guide, "field 'ivPlayGuide'", MotionLayout.class);
        target.rl_entrance = Utils.findRequiredViewAsType(source, R.id.rl_entrance, "field 'rl_entrance'", DrawEntranceView.class);
        target.ivViewEntrance = Utils.findRequiredViewAsType(source, R.id.iv_view_entrance, "field 'ivViewEntrance'", LottieAnimationView.class);
        target.mTvEntranceCoin = Utils.findRequiredViewAsType(source, R.id.tv_entrance_coin, "field 'mTvEntranceCoin'", TextView.class);
        target.mTvEntranceValue = Utils.findRequiredViewAsType(source, R.id.tv_entrance_value, "field 'mTvEntranceValue'", TextView.class);
        target.mTvEntranceDes = Utils.findRequiredViewAsType(source, R.id.tv_entrance_des, "field 'mTvEntranceDes'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.rl_start, "field 'rlStart' and method 'onViewClicked'");
        target.rlStart = Utils.castView(view, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
        viewRlStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivCoinLab = Utils.findRequiredViewAsType(source, R.id.iv_coin_lab, "field 'ivCoinLab'", ImageView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.iv_my_coin, "field 'ivMyCoin'", ImageView.class);
        // viewBg is fetched as a plain View, so no class check applies to it.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.rlFlyCoin = Utils.findRequiredViewAsType(source, R.id.rl_fly_coin, "field 'rlFlyCoin'", RelativeLayout.class);
        target.ivBgTurntable = Utils.findRequiredViewAsType(source, R.id.iv_bg_turntable, "field 'ivBgTurntable'", ImageView.class);
        target.rlExtraReward = Utils.findRequiredViewAsType(source, R.id.rl_extra_reward, "field 'rlExtraReward'", RelativeLayout.class);
        // Same three steps as for ivBack: cast into the target, keep for unbind, attach the
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.iv_reward_type, "field 'ivRewardType' and method 'onViewClicked'");
        target.ivRewardType = Utils.castView(view, R.id.iv_reward_type, "field 'ivRewardType'", ImageView.class);
        viewIvRewardType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRewardRedTips = Utils.findRequiredViewAsType(source, R.id.tv_reward_red_tips, "field 'tvRewardRedTips'", TextView.class);
        target.tvRewardTips = Utils.findRequiredViewAsType(source, R.id.tv_reward_tips, "field 'tvRewardTips'", TextView.class);
        target.mTurntableProgressView = Utils.findRequiredViewAsType(source, R.id.turntable_progress_view, "field 'mTurntableProgressView'", TurntableProgressView.class);
        // The fourth and last clickable view. Its listener does not depend on the order in which
        // the other three were wired.
        view = Utils.findRequiredView(source, R.id.ll_auto_view, "field 'llAutoView' and method 'onViewClicked'");
        target.llAutoView = Utils.castView(view, R.id.ll_auto_view, "field 'llAutoView'", LinearLayout.class);
        viewLlAutoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivAutoIcon = Utils.findRequiredViewAsType(source, R.id.iv_auto_icon, "field 'ivAutoIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableFragment target = this.target;
        // Makes unbind one-shot: the first call nulls target, so a repeat call stops here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is reset, so a repeat call reports the bindings as cleared even
        // if a later step in this call throws.
        this.target = null;

        target.ivGuide = null;
        target.lottieFiggerGuide = null;
        target.ivBack = null;
        target.textView6 = null;
        target.rlTitle = null;
        target.tvMyCoinName = null;
        target.tvMyCoinNumber = null;
        target.rlMyCoin = null;
        target.ivLuckTurntable = null;
        target.ivStart = null;
        target.rlTurntable = null;
        target.adContainerView = null;
        target.tvRuleTitle = null;
        target.rlRule = null;
        target.tvRules = null;
        target.ivPlayGuide = null;
        target.rl_entrance = null;
        target.ivViewEntrance = null;
        target.mTvEntranceCoin = null;
        target.mTvEntranceValue = null;
        target.mTvEntranceDes = null;
        target.tvCount = null;
        target.scrollView = null;
        target.rlStart = null;
        target.ivCoinLab = null;
        target.rlContainer = null;
        target.ivMyCoin = null;
        target.viewBg = null;
        target.rlFlyCoin = null;
        target.ivBgTurntable = null;
        target.rlExtraReward = null;
        target.ivRewardType = null;
        target.tvRewardRedTips = null;
        target.tvRewardTips = null;
        target.mTurntableProgressView = null;
        target.llAutoView = null;
        target.ivAutoIcon = null;

        // Listeners come off the saved views, because each listener holds the target and the views
        // can still be referenced after this binding is released.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlStart.setOnClickListener(null);
        viewRlStart = null;
        viewIvRewardType.setOnClickListener(null);
        viewIvRewardType = null;
        viewLlAutoView.setOnClickListener(null);
        viewLlAutoView = null;
    }
}

/*
 * Shows a red bag dialog whose variant comes from an integer type argument. initView reads the
 * type and shows one of three panels: type 1, types 2 to 5, or types 6 and 7. For types 1 to 5 it
 * also asks AdManager to show an ad. Type 1 additionally loads an ad through adController into its
 * own container, which obtainAdContainer returns. The base class gets its slot, page and request
 * id from three lookup methods keyed by the same type. Depending on view and type, a click closes
 * the dialog, records the open time and posts RedBagEvent2, or only calls reportNoAutoSwitch.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.AdCallback;
import com.daltezo.ahead.AdManager;
import com.daltezo.ahead.AppPreferences;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RedBagCooldown;
import com.daltezo.ahead.RedBagEvent2;

public class OtherRedBagFragment extends BaseRedBagFragment implements AdCallback {
    @BindView(R.id.rl_redbag_dialogview)
    public NestedScrollView rlRedbagDialogview;
    @BindView(R.id.rl_redbag_dialogview2)
    public RelativeLayout rlRedbagDialogview2;
    @BindView(R.id.rl_redbag_dialogview3)
    public RelativeLayout rlRedbagDialogview3;
    /**
     * Cached from the arguments in initView. The three getters below re-read the arguments
     * instead, so they do not depend on initView having run.
     */
    public int type;
    @BindView(R.id.fl_redbagad_view)
    public FrameLayout flRedbagadView;
    @BindView(R.id.ll_redbag_view)
    public LinearLayout llRedbagView;
    @BindView(R.id.iv_redbag_bg)
    public ImageView ivRedbagBg;
    @BindView(R.id.iv_redbag_open)
    public ImageView ivRedbagOpen;
    @BindView(R.id.iv_redbag_open2)
    public ImageView ivRedbagOpen2;

    /**
     * Types 1 to 7 are handled. Any other value shows no panel and maps to null tags and a 0
     * request id.
     */
    public static OtherRedBagFragment newInstance(int type) {
        Bundle args = new Bundle();
        OtherRedBagFragment fragment = new OtherRedBagFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isCountDownDisabled() {
        // Only type 7 keeps the base class countdown enabled. The tick and finish callbacks below
        // do nothing either way.
        return type != 7;
    }

    @Override
    public void onCountDownTick(long millisUntilFinished) {

    }

    @Override
    public void onCountDownFinished() {

    }

    @Override
    public String getSlotName() {
        // Missing arguments fall back to type 0, which makes the slot name null.
        int type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        return getEntranceTag(type);
    }

    @Override
    public String getPageName() {
        int type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        return getSceneTag(type);
    }

    @Override
    public long getRequestId() {
        int type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        return getRedBagFlag(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other_red_bag2;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // This reads the cached field, so the ad loads only if initView has already set type to 1;
        // before that the field is still 0.
        if (type == 1) {
            adController.loadAd(getActivity(), 4, true, null);
        }
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        type = bundle.getInt("type", 0);

        // Each branch shows one panel, and the VdsAgent call reports that visibility change to
        // analytics. For example, type 4 shows rlRedbagDialogview2.
        switch (type) {
            case 1:
                rlRedbagDialogview.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlRedbagDialogview, View.VISIBLE);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                rlRedbagDialogview2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlRedbagDialogview2, View.VISIBLE);
                break;
            case 6:
            case 7:
                rlRedbagDialogview3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlRedbagDialogview3, View.VISIBLE);
                break;
        }

        // Types 6 and 7 show their panel without an ad from this call.
        if (1 == type || 2 == type || 3 == type || 4 == type || 5 == type) {
            AdManager.getInstance().showAd(getActivity());
        }
    }

    @Override
    public ViewGroup obtainAdContainer() {
        // Only type 1 supplies an ad container; all other types return null.
        if (type == 1) {
            return flRedbagadView;
        }
        return null;
    }

    @Override
    public boolean hasNextAd() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to AdManager after the fragment's own pause handling.
        AdManager.getInstance().onPause();
    }

    @Override
    public void initData(View view) {

    }

    @OnClick({R.id.ll_redbag_view, R.id.rl_redbag_dialogview, R.id.iv_redbag_bg, R.id.iv_redbag_open, R.id.rl_redbag_dialogview2, R.id.iv_redbag_open2, R.id.rl_redbag_dialogview3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the second panel's background are consumed and do nothing, so they never
            // close the dialog.
            case R.id.rl_redbag_dialogview2:
                break;
            case R.id.ll_redbag_view:
            case R.id.iv_redbag_bg:
            case R.id.rl_redbag_dialogview:
                // Tapping any of the type 1 background views closes the dialog.
                this.finish();
                break;
            case R.id.iv_redbag_open:
                // Records the current time as the step red bag open time before reporting.
                AppPreferences.setSportRedBag(RedBagCooldown.currentDateTime());
                reportNoAutoSwitch();
                break;
            case R.id.iv_redbag_open2:
                // Types 2 to 4 store the time under their own type, and type 5 stores it as the
                // suspended red bag time. Both cases post RedBagEvent2 carrying the type. Any
                // other type does nothing on this button.
                switch (type) {
                    case 2:
                    case 3:
                    case 4:
                        AppPreferences.setLuckRedBag(RedBagCooldown.currentDateTime(), type);
                        EventBus.getDefault().post(new RedBagEvent2(type));
                        reportNoAutoSwitch();
                        break;
                    case 5:
                        AppPreferences.setSuspendRedBag(RedBagCooldown.currentDateTime());
                        EventBus.getDefault().post(new RedBagEvent2(type));
                        reportNoAutoSwitch();
                        break;
                }
                break;
            // The third panel only reports the click; it neither stores a time nor closes.
            case R.id.rl_redbag_dialogview3:
                reportNoAutoSwitch();
                break;
        }
    }

    /**
     * 获得四个入口位置
     */
    public final String getEntranceTag(int type) {
        // For example, type 3 gives "LUCK_RED_ENTRANCE" and type 0 gives null.
        switch (type) {
            case 1:
                return "STEP_RED_ENTRANCE";
            case 2:
            case 3:
            case 4:
                return "LUCK_RED_ENTRANCE";
            case 5:
                return "SUSPENDED_RED_ENTRANCE";
            case 6:
            case 7:
                return "LUCKTURNTABLE_RED_ENTRANCE";
            default:
                return null;
        }
    }

    /**
     * 获得四个场景位置
     */
    public final String getSceneTag(int type) {
        // Groups types the same way as getEntranceTag, so a type's entrance and scene always
        // belong to the same variant.
        switch (type) {
            case 1:
                return "STEP_RED_SCENE";
            case 2:
            case 3:
            case 4:
                return "LUCK_RED_SCENE";
            case 5:
                return "SUSPENDED_RED_SCENE";
            case 6:
            case 7:
                return "LUCKTURNTABLE_RED_SCENE";
            default:
                return null;
        }
    }

    /**
     * 获得四个业务标识
     */
    public final long getRedBagFlag(int type) {
        // Returns a distinct power of two for each group: 16, 32, 64 or 4096. For example, type 3
        // yields 32, and unknown types yield 0.
        switch (type) {
            case 1:
                return 16L;
            case 2:
            case 3:
            case 4:
                return 32L;
            case 5:
                return 64L;
            case 6:
            case 7:
                return 4096L;
            default:
                return 0L;
        }
    }
}

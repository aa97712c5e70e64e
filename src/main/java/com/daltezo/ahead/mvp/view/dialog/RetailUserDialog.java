/*
 * Shows a full-screen exit dialog that cannot be cancelled, and its look and buttons depend on an
 * integer type read from the fragment arguments under "type_key". getLayoutId reads that type and
 * picks the ad layout for 4 or the red-bag layout for anything else. initView then sizes the
 * window and wires the buttons for the same type, so it depends on getLayoutId having run first.
 * Taps leave either by posting an AppExitEvent on the default EventBus or by starting
 * ExitAppAdActivity, and each path dismisses with state loss allowed.
 */
package com.daltezo.ahead.mvp.view.dialog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.ksad.lottie.LottieAnimationView;
import com.daltezo.ahead.BottomAdPresenter;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ScreenUtils;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.AppExitEvent;
import com.daltezo.ahead.CoinView;
import com.daltezo.ahead.mvp.view.activity.ExitAppAdActivity;

import java.util.List;

public class RetailUserDialog extends BaseMvpDialogFragment implements CoinView {

    public Button btnOpen;
    public TextView tvClose;
    public TextView tvSubtitle;
    public BottomAdPresenter adPresenter;

    //弹窗类型，4为广告样式，2为金币奖励样式
    public int type = 0;

    /**
     * Static accessor that the open-button listener uses to read type from the dialog instance.
     */
    public static int getType(RetailUserDialog dialog) {
        return dialog.type;
    }

    @Override
    public void initView(View view) {
        // Setting the window to the full screen size and zeroing the decor padding makes the
        // dialog cover the whole screen, while FLAG_FORCE_NOT_FULLSCREEN keeps the status bar
        // shown.
        Window window = getDialog().getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight();
        window.setAttributes(lp);

        // Back presses and outside touches cannot close it, so the dialog ends only through its
        // own buttons.
        setCancelable(false);

        if (4 == type) {
            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppExitEvent event = new AppExitEvent();
                    event.setExitApp(true);
                    EventBus.getDefault().post(event);
                    dismissAllowingStateLoss();
                }
            });
            int adWidth = ScreenUtils.getScreenWidthDp();
            // Requests an ad as wide as the screen in dp and 16 less tall, so a 360 dp screen asks
            // for 360 by 344. adPresenter must already exist from initPresenters.
            adPresenter.loadAd(getActivity(), adWidth, adWidth - 16);
        } else {
            btnOpen = view.findViewById(R.id.btn_open);
            tvClose = view.findViewById(R.id.tv_close);
            tvSubtitle = view.findViewById(R.id.tv_title);
            LottieAnimationView lottieView = view.findViewById(R.id.animation_view);

            // INVISIBLE rather than GONE keeps the subtitle's space, so the layout does not shift
            // between types.
            tvSubtitle.setVisibility(2 == type ? View.VISIBLE : View.INVISIBLE);
            if (2 == type) {
                lottieView.setImageDrawable(getResources().getDrawable(R.drawable.img_exit_get));
                btnOpen.setText("领取188金币奖励");
                tvClose.setText("残忍离开");
            } else {
                lottieView.setImageDrawable(getResources().getDrawable(R.drawable.img_exit_normal));
                btnOpen.setText("打开红包");
                tvClose.setText("下次再来");
            }

            view.findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the dialog type to the event type: 2 gives 1, and 0 or any other non-4
                    // value gives 2.
                    int resultType = 2 == getType(RetailUserDialog.this) ? 1 : 2;
                    AppExitEvent event = new AppExitEvent();
                    event.setType(resultType);
                    EventBus.getDefault().post(event);
                    dismissAllowingStateLoss();
                }
            });

            view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close text posts no event and opens the exit ad screen instead.
                    Intent intent = new Intent(getActivity(), ExitAppAdActivity.class);
                    startActivity(intent);
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        adPresenter = new BottomAdPresenter(getActivity(), 120,
                131072L,
                "cashresultad", null, null, "pageBottom","getCash");
        presenters.add(adPresenter);
    }

    @Override
    public int getLayoutId() {
        // Missing arguments or a missing key leave type at 0, which selects the red-bag layout
        // with the open-red-bag texts.
        if (getArguments() != null) {
            type = getArguments().getInt("type_key", 0);
        }

        return 4 == type ? R.layout.dialog_retail_user_ad : R.layout.dialog_retail_user;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initData(View view) {

    }

    public void onAdVisibilityChanged(boolean hidden, boolean show) {

    }

    @Override
    public ViewGroup getAdContainerView() {
        return null;
    }

    @Override
    public int[] getAdMargins() {
        return new int[0];
    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdClose() {

    }

    public int getHeaderLayoutId() {
        return 0;
    }
}

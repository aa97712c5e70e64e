/*
 * Shows a full-width sheet at the bottom of the screen with the total reward, two selectable cash
 * options, a countdown and a rolling line of notices. Two timed loops drive it: switchTask reposts
 * itself on the handler every three seconds while autoScrolling is set, and a CountDownTimer
 * refreshes the countdown text each second. onResume and onStop start and stop the rolling, and
 * onDestroyView cancels the timer and clears the handler. Every click goes through initData, which
 * opens the details screen, swaps to InsufficientCashDialog or moves the highlight between the 100
 * and 200 options.
 */
package com.daltezo.ahead.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RewardCalculator;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;
import com.daltezo.ahead.mvp.view.activity.RewardDetailsActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CashWithdrawalDialog extends BaseMvpDialogFragment {
    public IUserInfoPresenter userInfoPresenter;
    @BindView(R.id.cash_amount)
    public TextView mCashAmount;
    @BindView(R.id.reward_details)
    public TextView mRewardDetails;
    @BindView(R.id.withdraw_now)
    public TextView mWithdrawNow;
    @BindView(R.id.layout_100)
    public RelativeLayout mLayout100;
    @BindView(R.id.layout_200)
    public RelativeLayout mLayout200;
    @BindView(R.id.cash_100)
    public TextView mCash100;
    @BindView(R.id.cash_200)
    public TextView mCash200;
    @BindView(R.id.unit_100)
    public TextView mUnit100;
    @BindView(R.id.unit_200)
    public TextView mUnit200;
    @BindView(R.id.rolling_notices)
    public TextSwitcher mTextSwitcher;
    @BindView(R.id.day_countdown)
    public TextView mCountdown;
    /**
     * Count of switches since the last wrap; the notice shown is this value modulo the list size.
     */
    public int currentIndex = 0;
    public Handler handler = new Handler();
    /**
     * Read by switchTask on each run; stopRolling clears it so a run that is already queued ends
     * the loop.
     */
    public boolean autoScrolling = false;
    public List<String> rollingNotices = new ArrayList<>();
    /**
     * Starts at 0, so the first throttled click is always allowed; both navigation buttons share
     * this one value.
     */
    public long lastClickTime;
    private CountDownTimer countDownTimer;

    /**
     * With the ten notices currentIndex goes 1 to 9 showing items 1 to 9, then at 10 shows item 0
     * and resets to 0, so the list cycles with one switch every three seconds.
     */
    public final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            // Returning without calling startRolling ends the loop.
            if (!autoScrolling) {
                return;
            }
            currentIndex++;
            // Only startRolling schedules this task and it requires more than one notice, so the
            // modulo never divides by zero.
            mTextSwitcher.setText(rollingNotices.get(currentIndex % rollingNotices.size()));
            if (currentIndex == rollingNotices.size()) {
                currentIndex = 0;
            }
            startRolling();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_withdrawal;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // setupListeners calls getUserInfo on this presenter, so it must exist before that hook
        // runs.
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        presenters.add(userInfoPresenter);
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();

        Window window = dialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Using the flag as its own mask turns it on and leaves the other window flags unchanged.
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // The decor view's default padding is removed so the MATCH_PARENT width reaches the screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT: the sheet spans the width and is as tall as
        // its content.
        params.height = -2;
        params.width = -1;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        // The first setText in initRollingNotices is posted with a one-second delay, so it runs
        // after setupTextSwitcher has installed the view factory.
        initRollingNotices();
        setupTextSwitcher();
    }

    /**
     * setFactory makes the switcher create its two TextViews from this factory; setText then
     * alternates between them with the slide animations.
     */
    public final void setupTextSwitcher() {
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_top));
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setTextSize(12.0f);
                textView.setTextColor(Color.parseColor("#C8AE48"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                // 17 is Gravity.CENTER, used both for the text and for the view's place in the
                // switcher's frame.
                textView.setGravity(17);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                params.gravity = 17;
                textView.setLayoutParams(params);
                // These paddings are raw pixels, not dp.
                textView.setPadding(25, 0, 25, 0);
                return textView;
            }
        });
    }

    @Override
    public void setupListeners() {
        userInfoPresenter.getUserInfo();
        // All six listeners call initData, which tells the views apart by identity.
        mRewardDetails.setOnClickListener(this::initData);
        mWithdrawNow.setOnClickListener(this::initData);
        mCash100.setOnClickListener(this::initData);
        mCash200.setOnClickListener(this::initData);
        mLayout100.setOnClickListener(this::initData);
        mLayout200.setOnClickListener(this::initData);
        selectOption100();
        BigDecimal amount = RewardCalculator.getInstance().getTotalAmount();
        // With a null total the amount view keeps its layout text.
        if (amount != null) {
            mCashAmount.setText(amount.toString());
        }
        Date current = DateFormatter.getDayStart(System.currentTimeMillis());
        Date target = DateFormatter.getDayEnd(current);
        long t0 = System.currentTimeMillis();
        // t1 - t0 is the time from now to the Date that getDayEnd returns.
        long t1 = target.getTime();
        int dayIndex = RewardCalculator.getInstance().daysSinceStart(System.currentTimeMillis());
        long countdown = 0;
        // 172800000 ms is 48 hours and 86400000 ms is 24 hours, so each later dayIndex adds one
        // day less; at 18:00 on day 0, if t1 is midnight, the countdown is 6 + 48 = 54 hours.
        if (dayIndex == 0) {
            countdown = (t1 - t0) + 172800000;
        } else if (dayIndex == 1) {
            countdown = (t1 - t0) + 86400000;
        } else if (dayIndex == 2) {
            countdown = t1 - t0;
        }
        // Any other dayIndex leaves countdown at 0, and a CountDownTimer with no time left calls
        // onFinish at once, showing 00:00.
        startCountdown(countdown);
    }

    public final void startCountdown(long countdownTime) {
        // This timer is kept in a field so onDestroyView can cancel it.
        countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showCountdownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mCountdown.setText("00:00");
            }
        }.start();
    }

    // Shows the remaining time as hours and minutes; each tenth of an hour counts as 6 minutes
    public final void showCountdownText(long millisUntilFinished) {
        BigDecimal onedayms = new BigDecimal(String.valueOf(24 * 60 * 60 * 1000));
        BigDecimal onehourms = new BigDecimal(String.valueOf(60 * 60 * 1000));
        BigDecimal mills = new BigDecimal(String.valueOf(millisUntilFinished));
        // hourms is the remaining days to one decimal; subtracting it from the millisecond count
        // shifts the result far less than the rounding step, so remain is about millis / 3,600,000
        // to one decimal, and 5,400,000 ms gives 1.5.
        BigDecimal hourms = mills.divide(onedayms, 1, RoundingMode.HALF_UP);
        BigDecimal remain = mills.subtract(hourms).divide(onehourms, 1, RoundingMode.HALF_UP);
        String text = remain.toString();
        // Scale 1 means the text always has one digit after the point; that tenth becomes minutes,
        // so 1.5 gives 5 * 60 / 10 = 30 and the label reads 1:30, while 1.0 reads 1:0 since
        // minutes are not padded.
        int dec = Integer.parseInt(text.substring(text.indexOf(".") + 1, text.length())) * 60 / 10;
        mCountdown.setText(String.format("%s:%s后清零", text.substring(0, text.indexOf(".")), String.valueOf(dec)));
    }

    public final void initRollingNotices() {
        // All ten entries are fixed here, so only the more-than-one branch below runs.
        rollingNotices.add("快**2 已提现100元");
        rollingNotices.add("张**9 已提现200元");
        rollingNotices.add("小**6 已提现100元");
        rollingNotices.add("莓**4 已提现100元");
        rollingNotices.add("星**2 已提现200元");
        rollingNotices.add("李**2 已提现100元");
        rollingNotices.add("牛**2 已提现200元");
        rollingNotices.add("易**2 已提现200元");
        rollingNotices.add("美**2 已提现100元");
        rollingNotices.add("哥**2 已提现200元");
        if (rollingNotices.size() == 1) {
            mTextSwitcher.setText(rollingNotices.get(0));
            currentIndex = 0;
        }
        if (rollingNotices.size() > 1) {
            // The first notice appears after one second, and switchTask first fires three seconds
            // after startRolling, moving on to item 1.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextSwitcher.setText(rollingNotices.get(0));
                    currentIndex = 0;
                }
            }, 1000L);
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_top));
            startRolling();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // startRolling removes a pending switchTask before posting, so resuming after initView has
        // already started the loop keeps a single loop.
        startRolling();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRolling();
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Passing null drops every pending callback on this handler, both switchTask and the
        // delayed first notice, so none runs after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void startRolling() {
        if (rollingNotices.size() > 1) {
            // Removing first keeps at most one switchTask queued however often this is called.
            handler.removeCallbacks(switchTask);
            autoScrolling = true;
            handler.postDelayed(switchTask, 3000L);
        }
    }

    public void stopRolling() {
        // With one notice or none, nothing was scheduled, so there is nothing to stop.
        if (rollingNotices.size() > 1) {
            autoScrolling = false;
            handler.removeCallbacks(switchTask);
        }
    }

    @Override
    public void initData(View view) {
        // Reports the click to the GrowingIO tracker before dispatching.
        VdsAgent.lambdaOnClick(view);
        if (view == mRewardDetails) {
            if (!isClickAllowed()) {
                return;
            }
            RewardDetailsActivity.startActivity(getActivity());
        } else if (view == mWithdrawNow) {
            if (!isClickAllowed()) {
                return;
            }
            // Dismissed before the next dialog is shown.
            getDialog().dismiss();
            InsufficientCashDialog.show(getActivity());
        } else if (view == mCash100 || view == mLayout100) {
            selectOption100();
        } else if (view == mCash200 || view == mLayout200) {
            selectOption200();
        }
    }

    /**
     * Highlights the 100 option in green and greys out the 200 option; selectOption200 is the
     * mirror image.
     */
    public final void selectOption100() {
        mLayout100.setBackgroundResource(R.drawable.green_gradient_background);
        mCash100.setTextColor(Color.parseColor("#33D061"));
        mUnit100.setTextColor(Color.parseColor("#33D061"));
        mLayout200.setBackgroundResource(R.drawable.grey_gradient_background);
        mCash200.setTextColor(Color.parseColor("#999999"));
        mUnit200.setTextColor(Color.parseColor("#999999"));
    }

    public final void selectOption200() {
        mLayout100.setBackgroundResource(R.drawable.grey_gradient_background);
        mCash100.setTextColor(Color.parseColor("#999999"));
        mUnit100.setTextColor(Color.parseColor("#999999"));
        mLayout200.setBackgroundResource(R.drawable.green_gradient_background);
        mCash200.setTextColor(Color.parseColor("#33D061"));
        mUnit200.setTextColor(Color.parseColor("#33D061"));
    }

    public static void showCashWithdrawal(FragmentActivity activity) {
        Bundle args = new Bundle();

        CashWithdrawalDialog dialog = new CashWithdrawalDialog();
        dialog.setArguments(args);
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "CashWithdrawal");
        VdsAgent.showDialogFragment(dialog, fm, "CashWithdrawal");
    }

    /**
     * Every call stores the current time, whether the tap is refused or not, so taps at 0, 0.6 and
     * 1.2 seconds allow only the first, since each later tap comes under a second after the
     * previous one.
     */
    public boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        boolean allow = currentTime - lastClickTime >= 1000;
        lastClickTime = currentTime;
        return allow;
    }
}

/*
 * Screen where the signed-in user types a phone number and an SMS verification code to bind that
 * phone to the account. Two text watchers mirror the edit fields into the phone and code strings
 * and their filled flags. updateSubmitButton restyles the bind button from those flags and enables
 * it only when both are set. A click on send validates the phone and asks the presenter for a
 * code, and a click on bind sends the parsed code through the presenter. The DismissableView
 * callbacks do the rest: hideView starts a 60-second resend countdown, and finish stores the phone
 * on the cached user, posts an event and leaves.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.DismissableView;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.PhoneValidator;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.bean.event.UpdateBindPhoneEvent;
import com.daltezo.ahead.bean.request.BoundPhoneRequest;
import com.daltezo.ahead.bean.request.SendMessageRequest;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.presenter.BindPhonePresenter;

import java.util.List;

public class BindPhoneFragment extends BaseMvpFragment implements DismissableView {

    /**
     * Created in initPresenters and added to the base fragment's presenter list; null before that.
     */
    public BindPhonePresenter presenter;
    /**
     * Set only when hideView runs, so finish and onDestroyView check for null before cancelling
     * it.
     */
    public CountDownTimer countDownTimer;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.bottom_name_line)
    public View bottomNameLine;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.bottom_code_line)
    public View bottomCodeLine;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    @BindView(R.id.rl_send_code)
    public RelativeLayout rlSendCode;
    @BindView(R.id.tv_bind)
    public TextView tvBind;

    /**
     * Mirror the text of etCode and etPhone on every edit; they start empty, so the click guards
     * reject taps made before any typing.
     */
    public String code = "";
    public String phone = "";

    /**
     * True when the matching string is non-empty; both are kept so either watcher can pass the
     * full state to updateSubmitButton.
     */
    public boolean phoneFilled;
    public boolean codeFilled;

    public static BindPhoneFragment newInstance() {
        Bundle args = new Bundle();
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void hideView() {
        // 60000 ms in steps of 1000 ms gives a countdown shown in whole seconds. Each call builds
        // and starts a fresh timer and stores it in the field.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                // tvSend can be null once the view bindings are cleared, and returning early keeps
                // a late callback from dereferencing it.
                if (tvSend == null) {
                    return;
                }
                // At the end the send view is enabled again, with the resend label and the active
                // colour and background.
                tvSend.setEnabled(true);
                tvSend.setText("重新获取");
                tvSend.setTextColor(getResources().getColor(R.color.textC3));
                tvSend.setBackground(getResources().getDrawable(R.drawable.background_login_code_bg));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (tvSend == null) {
                    return;
                }
                // While ticking, the view stays disabled so no second code can be requested, and
                // it shows the seconds left rounded down, e.g. 59500 ms shows 59.
                tvSend.setEnabled(false);
                tvSend.setText(String.valueOf(millisUntilFinished / 1000));
                tvSend.setBackground(getResources().getDrawable(R.drawable.background_login_code_bg_disable));
                tvSend.setTextColor(getResources().getColor(R.color.textC6));
            }
        }.start();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenterList) {
        // The presenter is given the host activity, not this fragment.
        presenter = new BindPhonePresenter(getActivity());
        presenterList.add(presenter);
    }

    @Override
    public void finish() {
        // Writes the newly bound phone into the cached user info and saves it back, then posts
        // UpdateBindPhoneEvent so subscribers receive the new number.
        UserInfo info = UserManager.getInstance().getUserInfo();
        info.setPhone(phone);
        UserManager.getInstance().setUserInfo(info);
        EventBus.getDefault().post(new UpdateBindPhoneEvent(phone));
        // Stopping the countdown before going back keeps it from updating the button after
        // leaving.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        goBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps a running countdown from firing after the view is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_send, R.id.tv_bind, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // An empty or invalid phone number gets a toast, and no request is built.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空！");
                    return;
                }
                if (!PhoneValidator.isValidPhone(phone)) {
                    showToast("请输入正确的手机号码！");
                    return;
                }
                SendMessageRequest sendMessageRequest = new SendMessageRequest();
                // Relies on cached user info; its uuid identifies the account the code is sent
                // for.
                sendMessageRequest.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
                sendMessageRequest.setPhone(phone);
                sendMessageRequest.setAppname(AppInfo.getAppName());
                presenter.sendVerifyCode(sendMessageRequest);
                // Moves focus to the code field and puts the cursor after any text already there.
                etCode.requestFocus();
                etCode.setSelection(etCode.getText().length());
                EventTracker.trackEvent("phoneBindVerificationCodeBtnClick");
                break;
            case R.id.tv_bind:
                // initView leaves the bind button enabled before any typing, so this guard is what
                // ignores a click while either field is empty.
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
                    return;
                }
                BoundPhoneRequest request = new BoundPhoneRequest();
                // Integer.parseInt drops leading zeros, so "0123" is sent as 123. It throws
                // NumberFormatException for non-digits or values beyond int range.
                request.setCode(Integer.parseInt(code));
                request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
                request.setAppname(AppInfo.getAppName());
                presenter.bindPhone(request);
                EventTracker.trackEvent("phoneBindBtnClick");
                break;
            case R.id.iv_back:
                goBack();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void initView(View view) {
        // The bind button starts enabled; only the first edit in either field lets
        // updateSubmitButton disable it.
        tvTitle.setText("绑定手机");
        tvBind.setEnabled(true);
    }

    /**
     * Parameters shadow the same-named fields, and the watchers pass those fields in. Both true
     * gives the active colour and background and enables the button; any other pair gives the
     * disabled look and setEnabled(false).
     */
    public void updateSubmitButton(boolean codeFilled, boolean phoneFilled) {
        if (codeFilled && phoneFilled) {
            tvBind.setTextColor(getResources().getColor(R.color.textC3));
            tvBind.setBackground(getResources().getDrawable(R.drawable.background_login_button_bg));
            tvBind.setEnabled(true);
        } else {
            tvBind.setTextColor(getResources().getColor(R.color.textC6));
            tvBind.setBackground(getResources().getDrawable(R.drawable.background_login_button_disable_bg));
            tvBind.setEnabled(false);
        }
    }

    @Override
    public void initData(View view) {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every change, and any non-empty text, even spaces, counts as filled.
                code = charSequence.toString();
                if (TextUtils.isEmpty(charSequence)) {
                    codeFilled = false;
                } else {
                    codeFilled = true;
                }
                updateSubmitButton(codeFilled, phoneFilled);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                phone = charSequence.toString();
                if (TextUtils.isEmpty(charSequence)) {
                    phoneFilled = false;
                } else {
                    phoneFilled = true;
                }
                // a pasted or entered line break moves the cursor on to the code field
                if (phone.indexOf("\r") >= 0 || phone.indexOf("\n") >= 0) {
                    // setText re-enters this watcher with the stripped text. For "138\n" the inner
                    // call sets phone to "138", finds no line break and stops, so recursion ends
                    // after one level.
                    etPhone.setText(phone.replace("\r", "").replace("\n", ""));
                    etCode.requestFocus();
                    etCode.setSelection(etCode.getText().length());
                }
                updateSubmitButton(codeFilled, phoneFilled);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Clicks are wired by the view binding and text listeners in initData, so nothing is added
     * here.
     */
    @Override
    public void setupListeners() {

    }
}

/*
 * Shows a withdrawal that is in progress, from a GetMoneyTimeBean passed in the arguments under
 * "bean". initView formats the amount from hundredths and puts the payment time into both time
 * fields. If there is no bean, the page goes back at once. The back button is wired through the
 * binding class to onBackClick.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.daltezo.ahead.bean.GetMoneyTimeBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @description ing页
 */
public class GetMoneyIngFragment extends BaseMvpFragment {
    /**
     * These three views are assigned by the binding class, not in this file.
     */
    @BindView(2131298348)
    public TextView mTvSubmit;
    @BindView(2131298349)
    public TextView mTvSubmitTime;
    @BindView(2131298126)
    public TextView mTvDealTime;


    public GetMoneyTimeBean timeBean;

    public static GetMoneyIngFragment newInstance(GetMoneyTimeBean getMoneyTime) {
        GetMoneyIngFragment fragment = new GetMoneyIngFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", getMoneyTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493064;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View rootView) {
        // Without arguments or a bean, the page leaves and skips filling the views.
        Bundle arguments = getArguments();
        if (arguments != null) {
            timeBean = (GetMoneyTimeBean) arguments.getSerializable("bean");
        }
        if (timeBean == null) {
            goBack();
            return;
        }
        // The amount is in hundredths: 150 gives 1.5, which the "0.##" pattern renders as
        // "1.5"; 50 gives 0.5, which the "0.0" pattern renders as "0.5".
        float fen = timeBean.getAmount() / 100f;
        DecimalFormat df = null;
        // Amounts of 100 or more drop trailing zeros, so 200 shows "2" and 120 shows "1.2".
        // Smaller amounts always keep one decimal.
        if (timeBean.getAmount() >= 100) {
            df = new DecimalFormat("0.##");
        } else {
            df = new DecimalFormat("0.0");
        }
        String amount = df.format(fen);
        mTvSubmit.setText(String.format(getString(2131689850), amount));
        // Both the deal time and the submit time show the payment time.
        mTvDealTime.setText(timeBean.getPaymentTime());
        mTvSubmitTime.setText(timeBean.getPaymentTime());

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initData(View rootView) {

    }

    @OnClick(2131296720)
    public void onBackClick() {
        goBack();
    }
}

/*
 * A profile page built from the presenter's UserInfo. initView fills in the name, user id, phone
 * and WeChat state. An empty phone shows an underlined bind prompt in the accent colour, and
 * tapping it opens BindPhoneFragment. initData wires the back button and the name row, which opens
 * UpdatePersonNameFragment. Two EventBus handlers on the main thread keep the name and phone
 * current after those screens report changes.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.PageCallback;
import com.daltezo.ahead.R;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.bean.event.UpdateBindPhoneEvent;
import com.daltezo.ahead.bean.event.UpdateUserInfoEvent;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PersonPageFragment extends BaseMvpFragment implements PageCallback {


    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.rl_user_name)
    public RelativeLayout rlUserName;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_comment_bar)
    public RelativeLayout rlCommentBar;
    @BindView(R.id.ll_content1)
    public LinearLayout llContent1;
    @BindView(R.id.tv_user_id)
    public TextView tvUserId;
    @BindView(R.id.tv_value_user_id)
    public TextView tvValueUserId;
    @BindView(R.id.rl_user_id)
    public RelativeLayout rlUserId;
    @BindView(R.id.rl_update_version)
    public RelativeLayout rlUpdateVersion;
    @BindView(R.id.ll_content2)
    public LinearLayout llContent2;
    @BindView(R.id.iv_next1)
    public ImageView ivNext1;
    @BindView(R.id.rl_phone_number)
    public RelativeLayout rlPhoneNumber;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_wechat_number)
    public RelativeLayout rlWechatNumber;
    @BindView(R.id.tv_value_wecaht_num)
    public TextView tvValueWecahtNum;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    /**
     * Created in initPresenters; initView reads user info from it, so it must be set first.
     */
    public IUserInfoPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_page;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();   //状态栏字体为黑色
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new IUserInfoPresenter(getActivity());
        // Added to the list so the base class can manage it along with any other presenters.
        presenters.add(presenter);
    }

    @Override
    public void initView(View view) {

        tvTitle.setText("个人主页");

        // May be null; the views then keep their layout defaults and the phone prompt gets no
        // listener.
        UserInfo userInfo = presenter.getUserInfo();
        // One styled builder is shared by the phone and WeChat views. The span runs from index 0
        // to 3, which covers the whole three-character text.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("去绑定");
        stringBuilder.setSpan(new UnderlineSpan(),0,3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (userInfo != null) {
            tvUserName.setText(userInfo.getName());
            tvValueUserId.setText(userInfo.getUserUuid());
            // isEmpty treats both null and an empty string as no bound phone.
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                tvPhone.setTextColor(getResources().getColor(R.color.colorAccent));
                tvPhone.setText(stringBuilder);
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ((BaseMvpActivity)getActivity()).startFragment(PersonPageFragment.this, BindPhoneFragment.newInstance());
                        EventTracker.track("userBind");
                    }
                });
            } else {
                tvPhone.setText(userInfo.getPhone());
                tvPhone.setTextColor(getResources().getColor(R.color.price_color));
                // Clears any earlier bind listener so a bound number is not clickable.
                tvPhone.setOnClickListener(null);
            }
            // A non-empty openid counts as bound and shows the bound label in the price colour;
            // otherwise the shared underlined prompt is shown.
            if (!TextUtils.isEmpty(userInfo.getWeixinOpenid())) {
                tvValueWecahtNum.setTextColor(getResources().getColor(R.color.price_color));
                tvValueWecahtNum.setText("已绑定");
            } else {
                tvValueWecahtNum.setTextColor(getResources().getColor(R.color.colorAccent));
                tvValueWecahtNum.setText(stringBuilder);
            }
        }
    }

    @Override
    public void initData(View view) {

        // Listeners are wired here rather than in initView; goBack comes from the base fragment.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goBack();
            }
        });
        rlUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((BaseMvpActivity)getActivity()).startFragment(PersonPageFragment.this, UpdatePersonNameFragment.newInstance());
            }
        });
    }

    public static PersonPageFragment newInstance() {

        Bundle args = new Bundle();
        PersonPageFragment fragment = new PersonPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupListeners() {

    }


    /**
     * Updates only the displayed name; an event without user info is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        UserInfo userInfo = updateUserInfoEvent.getUserInfo();
        if (userInfo == null) {
            return;
        }
        tvUserName.setText(userInfo.getName());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateBindPhoneEvent updateBindPhoneEvent) {
        String newNum = updateBindPhoneEvent.getNewNum();
        // An empty number is ignored. Otherwise the view takes the bound-phone look from initView
        // and drops the bind click.
        if (!TextUtils.isEmpty(newNum)){
            tvPhone.setText(newNum);
            tvPhone.setOnClickListener(null);
            tvPhone.setTextColor(getResources().getColor(R.color.price_color));
        }
    }
}

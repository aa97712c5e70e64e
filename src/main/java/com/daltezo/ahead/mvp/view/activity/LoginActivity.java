package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.components.BaseMvpActivity;
import com.daltezo.ahead.LoginView;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.presenter.LoginPresenter;
import com.evvemex.base.framework.BasePresenter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * WeChat login: asks WeChat for an auth code and logs in with it through LoginPresenter, which
 * closes this screen once the config of the new user is loaded.
 */
public class LoginActivity extends BaseMvpActivity implements LoginView, IWXAPIEventHandler {
    public LoginPresenter loginPresenter;
    public IWXAPI wxApi;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenters.add(loginPresenter = new LoginPresenter(this));
    }

    @Override
    public void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, null);
        findViewById(R.id.btn_wx_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loginPresenter.isWxAvailable(wxApi)) {
                    showToast("请先安装微信");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                wxApi.sendReq(req);
            }
        });
        findViewById(R.id.iv_login_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /** WeChat's answer: an accepted auth request carries the code to log in with. */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            loginPresenter.loginWx(((SendAuth.Resp) resp).code);
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
    }

    @Override
    public void setLoginSuccess(boolean success) {
        if (!success) {
            showToast("登录失败，请重试");
        }
    }
}

/*
 * Serves the "mine" screen through PacketRepository: it loads the packet state, exchanges the
 * packet for coins, and loads the withdraw list. Each result passes through the shared API and
 * scheduler transformers and then goes to the MineView. The locally shown coin total lives in
 * UserManager and is overwritten with the server's figure after an exchange. Errors from the
 * packet calls are ignored, while withdraw-list errors are shown and tracked.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.CoinRecorder;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.MineContract;
import com.daltezo.ahead.MineView;
import com.daltezo.ahead.PacketRepository;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.request.MinePacketDetailRequest;
import com.daltezo.ahead.bean.response.GetListBean;
import com.daltezo.ahead.bean.response.GetMoneyListBean;
import com.daltezo.ahead.bean.response.MinePacketDetailResponse;
import com.daltezo.ahead.bean.response.MinePacketToCoinResponse;

import java.util.List;

public class IMinePresenter extends BasePresenter<MineView> implements MineContract {
    public UserManager prefs;
    public PacketRepository packetRepository;

    public IMinePresenter(Context context) {
        super(context);
        prefs = UserManager.getInstance();
        packetRepository = PacketRepository.getInstance();
    }

    /**
     * When the server says to show the packet, its remaining time and coin figures are shown too;
     * otherwise only its visibility is set.
     */
    public void loadPacketDetail(MinePacketDetailRequest request) {
        addDisposable(packetRepository.fetchPacketDetail(request).compose(ResponseTransformers.<MinePacketDetailResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<MinePacketDetailResponse>getTransformer())
                .subscribe(new Consumer<MinePacketDetailResponse>() {
                    @Override
                    public void accept(MinePacketDetailResponse minePacketDetailResponse) throws Exception {
                        if (minePacketDetailResponse != null) {
                            getAttachedView().setPacketVisible(minePacketDetailResponse.isShow());
                            if (minePacketDetailResponse.isShow()) {
                                getAttachedView().showRemainingTime(minePacketDetailResponse.getRemainingTime());
                                getAttachedView().showObtainCoin(minePacketDetailResponse.getObtainCoin());
                                getAttachedView().showCurrentCoin(minePacketDetailResponse.getCurrentCoin());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are not shown.
                    }
                }));
    }

    /**
     * Reads the stored total; nothing here asks the server.
     */
    public int getCoinCount() {
        return prefs.getCoinTotal();
    }

    public void saveCoin(int coin) {
        prefs.setCoinTotal(coin);
    }

    /**
     * On success this shows the coins obtained, records them under the mine-packet source, and
     * then replaces the stored total with the server's current figure.
     */
    public void exchangePacket(MinePacketDetailRequest request) {
        addDisposable(packetRepository.exchange(request)
                .compose(ResponseTransformers.<MinePacketToCoinResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<MinePacketToCoinResponse>getTransformer())
                .subscribe(new Consumer<MinePacketToCoinResponse>() {
                    @Override
                    public void accept(MinePacketToCoinResponse minePacketToCoinResponse) throws Exception {
                        if (minePacketToCoinResponse != null) {
                            getAttachedView().showExchangedCoin(minePacketToCoinResponse.getObtainCoin());
                            CoinRecorder.getInstance(context).record(CoinRecordFromWhere.FROM_MINE_PACKET.name,minePacketToCoinResponse.getObtainCoin());
                            // The server's currentCoin is saved as the total, not added to the
                            // local one.
                            saveCoin(minePacketToCoinResponse.getCurrentCoin());
                            getAttachedView().setPacketVisible(minePacketToCoinResponse.isShow());
                            if (minePacketToCoinResponse.isShow()) {
                                getAttachedView().showRemainingTime(minePacketToCoinResponse.getRemainingTime());
                            }
                            // refreshGoldText(false) runs only on a non-null success, so an error
                            // leaves the gold text as it was.
                            getAttachedView().refreshGoldText(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are not shown.
                    }
                }));
    }

    /**
     * Loads withdraw options and always hides the loading indicator once a non-null response or an
     * error arrives.
     */
    public void loadWithdrawList(GetNewRewardRequest request){
        addDisposable(packetRepository.getWithdrawList(request)
                .compose(ResponseTransformers.<GetMoneyListBean>apiTransformer())
                .compose(SchedulerProvider.getInstance().<GetMoneyListBean>getTransformer())
                .subscribe(new Consumer<GetMoneyListBean>() {
                    @Override
                    public void accept(GetMoneyListBean getMoneyListBean) throws Exception {
                        // A null response returns here without touching the view.
                        if (getMoneyListBean == null) {
                            return;
                        }
                        List<GetListBean> withdrawLists = getMoneyListBean.getWithdrawLists();
                        // An empty or missing list returns early after hiding the loading
                        // indicator.
                        if (withdrawLists == null || withdrawLists.size() == 0){
                            getAttachedView().hideLoading();
                            return;
                        }
                        getAttachedView().showWithdrawList(getMoneyListBean);
                        getAttachedView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is shown first; the tracking below then uses the code to
                        // choose its reason.
                        getAttachedView().hideLoading();
                        getAttachedView().showError();
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            // 1001 counts as a parse error, and 1002 gets a fixed reason only when
                            // no network is reported. Other codes use the display message or
                            // "unknown".
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.track("apiAnalysisError", new String[]{"apiName", "withdraw_v2", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "withdraw_v2", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "withdraw_v2", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }
}

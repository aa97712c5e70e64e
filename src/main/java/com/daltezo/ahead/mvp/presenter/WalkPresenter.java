package com.daltezo.ahead.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.daltezo.ahead.ApiClient;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.CoinRecorder;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.StepTargetEmptyEvent;
import com.daltezo.ahead.StepView;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.enumlation.CoinRecordFromWhere;
import com.daltezo.ahead.bean.request.GetBubbleCoinRequest;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.request.StepBubbleRequest;
import com.daltezo.ahead.bean.response.BubbleInfoBean;
import com.daltezo.ahead.bean.response.GetBubbleResponse;
import com.daltezo.ahead.bean.response.StepInfoResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * The walk tab's presenter: works out today's steps from the step service's reading, uploads them
 * and fetches the step bubbles, turns a bubble into coins, and reads the step target from the
 * server.
 */
public class WalkPresenter extends BasePresenter<StepView> {
    public static final String KEY_SAVED_DATE = "WALK_SAVED_DATE";
    public static final String KEY_TARGET_FINISHED = "WALK_TARGET_FINISHED_DATE";
    /** -1 until the server's step info has been read. */
    public int stepTarget = -1;

    public WalkPresenter(Context context) {
        super(context);
    }

    public String getSavedDate() {
        return SpHelper.getInstance().getString(KEY_SAVED_DATE, null);
    }

    public void saveDate(String date) {
        SpHelper.getInstance().putString(KEY_SAVED_DATE, date);
    }

    public int getCurrentCoin() {
        return UserManager.getInstance().getCoin();
    }

    /**
     * Both callers (the coin-change event and AnswerView's coin result) hand over the new balance,
     * so it is stored as it is.
     */
    public void addCoin(int coin) {
        UserManager.getInstance().setCoin(coin);
    }

    public int getStepTarget() {
        return stepTarget;
    }

    /**
     * A sensor reading becomes today's total by adding the saved offsets: sensorBase when stepReady
     * (steps added by hand), stepDiff when guideShown (the server was ahead). A server value
     * ("FROMSERVICER") is the total already.
     */
    public int calculateStep(int step, String from, int sensorBase, boolean stepReady, int stepDiff, boolean guideShown) {
        int total = step;
        if ("FROMSENSORCHANGE".equals(from)) {
            if (stepReady) {
                total += sensorBase;
            }
            if (guideShown) {
                total += stepDiff;
            }
        }
        UserManager.getInstance().setCurrentStep(total);
        return total;
    }

    /**
     * Reads the step info: a missing target asks the user to set one, and the server's step count
     * goes to the view, which keeps the larger one.
     */
    public void requestStepTarget() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppInfo.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        addDisposable(ApiClient.getServerApi().queryStepInfo(request)
                .compose(ResponseTransformers.<StepInfoResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<StepInfoResponse>ioToMain())
                .subscribe(new Consumer<StepInfoResponse>() {
                    @Override
                    public void accept(StepInfoResponse info) {
                        stepTarget = info.getTargetStepNumber();
                        if (stepTarget <= 0) {
                            EventBus.getDefault().post(new StepTargetEmptyEvent(info.getStepNumber()));
                        }
                        if (getAttachedView() != null) {
                            getAttachedView().updateServerStep(info.getStepNumber());
                        }
                    }
                }, logError("queryStepInfo")));
    }

    /**
     * The day's step target was rewarded: it counts once a day, so a second call the same day does
     * nothing.
     */
    public void finishStepTarget() {
        String today = DateFormatter.formatNow("yyyy-MM-dd");
        if (today.equals(SpHelper.getInstance().getString(KEY_TARGET_FINISHED, null))) {
            return;
        }
        SpHelper.getInstance().putString(KEY_TARGET_FINISHED, today);
        if (getAttachedView() != null) {
            getAttachedView().refreshStepView();
        }
    }

    /**
     * Uploads the step count, then fetches the bubbles it has earned; the first load of the page
     * (not yet uploaded) shows them with their animation.
     */
    public void requestStepBubble(final StepBubbleRequest request, final boolean uploaded) {
        addDisposable(ApiClient.getServerApi().uploadStep(request)
                .compose(ResponseTransformers.<String>apiTransformer())
                .flatMap(s -> ApiClient.getServerApi().getBubble(request)
                        .compose(ResponseTransformers.<GetBubbleResponse>apiTransformer()))
                .compose(SchedulerProvider.getInstance().<GetBubbleResponse>ioToMain())
                .subscribe(new Consumer<GetBubbleResponse>() {
                    @Override
                    public void accept(GetBubbleResponse response) {
                        if (getAttachedView() != null) {
                            getAttachedView().onBubbleListLoaded(response.getBubbleList() == null
                                    ? new ArrayList<BubbleInfoBean>() : response.getBubbleList(), !uploaded);
                        }
                    }
                }, logError("getBubble")));
    }

    public void requestBubbleCoin(GetBubbleCoinRequest request, int coin, BubbleInfoBean bubbleInfo) {
        requestBubbleCoinWithVideo(request, coin, bubbleInfo, false);
    }

    /**
     * Turns a bubble into coins: the new balance is kept and recorded, and the result dialog shows
     * the coins (the video one after a watched video).
     */
    public void requestBubbleCoinWithVideo(final GetBubbleCoinRequest request, final int coin,
                                           final BubbleInfoBean bubbleInfo, final boolean withVideo) {
        addDisposable(ApiClient.getServerApi().bubbleToCoin(request)
                .compose(ResponseTransformers.<GetBubbleResponse>apiTransformer())
                .compose(SchedulerProvider.getInstance().<GetBubbleResponse>ioToMain())
                .subscribe(new Consumer<GetBubbleResponse>() {
                    @Override
                    public void accept(GetBubbleResponse response) {
                        UserManager.getInstance().setCoin(response.getCurrentCoin());
                        CoinRecorder.of(context).record(CoinRecordFromWhere.FROM_STEP_BUBBLE.name, response.getObtainCoin());
                        StepView view = getAttachedView();
                        if (view == null) {
                            return;
                        }
                        if (withVideo) {
                            view.showBubbleVideoDialog(response.getObtainCoin());
                        } else {
                            view.showStepBubbleDialog(true, false, response.getCurrentCoin(), response.getObtainCoin(),
                                    coin, 0, 0, request.bubbleId);
                        }
                        view.updateSignCount(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (getAttachedView() != null) {
                            getAttachedView().showToast(throwable instanceof ApiException
                                    ? ((ApiException) throwable).getDisplayMessage() : "领取失败，请重试");
                        }
                    }
                }));
    }

    public static Consumer<Throwable> logError(final String apiName) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Logger2.debug("WalkPresenter", apiName + ": " + throwable.getMessage());
            }
        };
    }
}

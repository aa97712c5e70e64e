/*
 * Loads the user's scratch cards and shows the unused ones with used and total counts. It also
 * runs a countdown to the next refresh hour. requestCardList stores the server's threshold, coin
 * total and card list, replaces refreshTimes with the hours from the first card, and then calls
 * startCountdown. The countdown runs from now to the first hour in refreshTimes later than the
 * current hour, ticks into the view once a second, and on finishing asks for the list again, so a
 * reply with cards and an attached view starts the next countdown. markCardUsed edits the stored
 * list in place, and cancelCountdown stops the timer.
 */
package com.daltezo.ahead.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.ApiClient;
import com.daltezo.ahead.StepApi;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.ScrapCardListContract;
import com.daltezo.ahead.ScrapCardListView;
import com.daltezo.ahead.SchedulerProvider;
import com.daltezo.ahead.UserSession;
import com.daltezo.ahead.bean.request.QueryScrapingCardCfgRequest;
import com.daltezo.ahead.bean.response.CardListBean;
import com.daltezo.ahead.bean.response.QueryScrapingCardCfgResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ScrapCardListPresenter extends BasePresenter<ScrapCardListView> implements ScrapCardListContract {

    /**
     * Hours of the day, in ascending order, at which the list refreshes; startCountdown takes the
     * first entry above the current hour, so the order matters. The server's values replace these
     * after each non-empty list reply.
     */
    public int[] refreshTimes = {10, 12, 14, 16, 18, 20, 22, 24};
    /**
     * Lazily built wall-clock formatter; the current time and the refresh time are both parsed
     * with it on the same base date, so their difference is a time of day.
     */
    public SimpleDateFormat timeFormat;
    /**
     * The single active timer; startCountdown cancels it before building a new one.
     */
    public CountDownTimer countDownTimer;
    public SimpleDateFormat countdownFormat;
    /**
     * Default value until a list reply replaces it with the server's threshold.
     */
    public int scratchNumThreshold = 3;

    /**
     * Last list from the server, including used cards; markCardUsed changes it in place.
     */
    public List<CardListBean> cardList;
    public UserSession userSession;
    public StepApi apiClient;

    public ScrapCardListPresenter(Context context) {
        super(context);
        apiClient = ApiClient.getServerApi();
        userSession = UserSession.getInstance();
    }

    @Override
    public int getCoinCount() {
        return userSession.getCoinCount();
    }

    @Override
    public int getScratchNumThreshold() {
        return scratchNumThreshold;
    }

    public void startCountdown() {
        // Only null stops here; an empty array just leaves deltaTime at 0.
        if (refreshTimes == null) {
            return;
        }

        // Cancelled first so two timers never tick into the view at once, even when no new timer
        // is started below.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        }
        // Stays 0 when the current hour is at or after the last entry, or when parsing fails, and
        // then no timer starts.
        long deltaTime = 0;
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        try {
            // Example: at 13:25:10 the first entry above 13 is 14, so "14:00:00" minus "13:25:10"
            // gives 2,090,000 ms. An hour equal to an entry skips it: at 14:05 the target is 16.
            for (int i = 0; i < refreshTimes.length; i++) {
                if (currentHour < refreshTimes[i]) {
                    String currentTime = timeFormat.format(new Date());
                    // The hour is not zero-padded, so 9 gives "9:00:00"; an entry of 24 gives
                    // "24:00:00", which a lenient SimpleDateFormat (the default) reads as midnight
                    // of the next day, leaving the time until midnight.
                    String nextRefreshTime = refreshTimes[i] + ":00:00";
                    deltaTime = timeFormat.parse(nextRefreshTime).getTime() - timeFormat.parse(currentTime).getTime();

                    break;
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (deltaTime > 0) {
            // The timer runs one second past the target, so with the 1000 ms delay in onFinish the
            // list is requested about two seconds after the hour; for example, a deltaTime of
            // 2,090,000 gives a 2,091,000 ms timer.
            countDownTimer = new CountDownTimer(deltaTime + 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks with no attached view are skipped, but the timer keeps running.
                    ScrapCardListView view = getAttachedView();
                    if (view != null) {
                        if (countdownFormat == null) {
                            countdownFormat = new SimpleDateFormat("HH:mm:ss");
                            // UTC so the remaining time is formatted as a plain duration
                            countdownFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        }
                        // Example: 2,090,000 ms remaining shows as 00:34:50.
                        view.setCountdownText(countdownFormat.format(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    // Hands requestCardList to ThreadPool.runUITask with 1000 as its delay; a
                    // successful non-empty reply then calls startCountdown again.
                    ThreadPool.runUITask(new Runnable() {
                        @Override
                        public void run() {
                            requestCardList();
                        }
                    }, 1000);
                }
            };

            countDownTimer.start();
        }
    }

    @Override
    public void cancelCountdown() {
        // The reference is kept; cancelling an already cancelled CountDownTimer has no effect, so
        // startCountdown can cancel it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The uuid is read directly from the session's user info, so that info must be loaded first.
     * No subscribeOn is applied here, and results are observed on SchedulerProvider's mainThread
     * scheduler.
     */
    @Override
    public void requestCardList() {
        QueryScrapingCardCfgRequest request = new QueryScrapingCardCfgRequest();
        request.setAppname(AppInfo.getAppName());
        request.setUserUuid(userSession.getUserInfo().getUserUuid());
        addDisposable(apiClient.queryScrapingCardCfg(request)
                .compose(ResponseTransformers.apiTransformer())
                .observeOn(SchedulerProvider.getInstance().mainThread())
                .subscribe(new Consumer<QueryScrapingCardCfgResponse>() {
                    @Override
                    public void accept(QueryScrapingCardCfgResponse response) throws Exception {
                        if (response == null) {
                            return;
                        }

                        // These fields are updated before the view check, so they change even with
                        // no view attached, and getCoinCount then returns currentCoin.
                        scratchNumThreshold = response.getScratchNumThreshold();
                        int currentCoin = response.getCurrentCoin();
                        userSession.setCurrentCoin(currentCoin);
                        cardList = response.getCardList();

                        ScrapCardListView view = getAttachedView();
                        if (view != null) {

                            int restCardCnt = 0;
                            int cardCnt = 0;
                            // A null or empty list leaves both counts at 0 and starts no new
                            // countdown; any running timer is left alone.
                            if (cardList != null && !cardList.isEmpty()) {
                                ArrayList<CardListBean> list = new ArrayList<>();

                                // Example: 5 cards with 2 used give restCardCnt 3 and cardCnt 5,
                                // and the view is shown the 3 unused cards in server order.
                                restCardCnt = cardCnt = cardList.size();
                                for (CardListBean cardListBean : cardList) {
                                    if (cardListBean.isAlreadyUsed()) {
                                        restCardCnt--;
                                    } else {
                                        list.add(cardListBean);
                                    }
                                }
                                view.showCardList(list);
                                // Only the first card's refreshTime is read, as comma-separated
                                // hours: "10,14,20" becomes [10, 14, 20]. A non-numeric part makes
                                // Integer.parseInt throw inside this consumer, which stops before
                                // the countdown and the card count are set.
                                String[] refreshStrTimes = cardList.get(0).getRefreshTime().split(",");
                                refreshTimes = new int[refreshStrTimes.length];
                                for (int i = 0; i < refreshStrTimes.length; i++) {
                                    refreshTimes[i] = Integer.parseInt(refreshStrTimes[i]);
                                }
                                // Restarting the countdown from the new hours is what keeps the
                                // refresh loop going.
                                startCountdown();
                            }
                            // Runs for empty lists too, so the view can show 0 of 0.
                            view.setCardCount(restCardCnt, cardCnt);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            // Only an ApiException is tracked here; any other failure type is
                            // not tracked.
                            ApiException exception = (ApiException) throwable;
                            // Same code split as the red-bag requests; unlike them, no view method
                            // is called on failure here.
                            if ("1001".equals(exception.getCode())) {
                                EventTracker.trackEvent("apiAnalysisError",
                                        "apiName", "queryScrapingCardCfgByVCode7",
                                        "reason", "json_error");
                            } else if ("1002".equals(exception.getCode())
                                    && !NetworkChangeReceiver.isNetworkAvailable) {
                                EventTracker.trackEvent("apiException",
                                        "code", exception.getCode(),
                                        "apiName", "queryScrapingCardCfgByVCode7",
                                        "reason", "本地网络不可用");
                            } else {
                                EventTracker.trackEvent("apiException",
                                        "code", exception.getCode(),
                                        "apiName", "queryScrapingCardCfgByVCode7",
                                        "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ?
                                                "unknown" : exception.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

    /**
     * Marks only the first card with a matching id. Nothing happens if the list is not loaded yet
     * or no id matches. The view is not refreshed, and the next list reply replaces the whole
     * list.
     */
    @Override
    public void markCardUsed(int cardId) {
        if (cardList != null) {
            for (CardListBean bean : cardList) {
                if (bean.getId() == cardId) {
                    bean.setAlreadyUsed(true);
                    break;
                }
            }
        }
    }
}

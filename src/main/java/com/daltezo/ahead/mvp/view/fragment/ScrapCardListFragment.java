/*
 * Shows the list of scratch cards, keeps the remaining and total card counters and the countdown
 * text in step with presenter callbacks, and opens a card screen when a row is tapped.
 * setupListeners asks the presenter for cards, which arrive through showCardList. A
 * CardPlayedEvent leads to onCardPlayed, which lowers the count, removes the row recorded in
 * selectedPosition, tells the presenter, and launches two flying coins. Each coin follows a curved
 * path to the balance icon, and when it lands animateCoinBounce pulses the icon; after the last
 * coin it also plays a breaking animation and refreshes the balance. A one-time guide overlay
 * copies the first row's image to highlight it. The fly animators and frame drawables are kept in
 * shared lists, so onDestroyView can cancel the animators still running.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.constraint.motion.MotionLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.R;
import com.daltezo.ahead.BaseRecyclerAdapter;
import com.daltezo.ahead.CardPlayedEvent;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.AdLoader;
import com.daltezo.ahead.RewardAdHelper;
import com.daltezo.ahead.CardListAdapter;
import com.daltezo.ahead.AnimationHelper;
import com.daltezo.ahead.AppPreferences;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.ScrapCardListView;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.bean.PlayGuideStrategyBeanManager;
import com.daltezo.ahead.bean.response.CardListBean;
import com.daltezo.ahead.WanliuPopupManager;
import com.daltezo.ahead.CountDownTracker;
import com.daltezo.ahead.mvp.presenter.ScrapCardListPresenter;
import com.daltezo.ahead.PlayRecommendEvent2;
import com.daltezo.ahead.AdHostCallbacks;
import com.daltezo.ahead.UserLevelChangeEvent;
import com.daltezo.ahead.DeviceUtils;
import com.daltezo.ahead.DelayedTask;
import com.daltezo.ahead.MoneyFormatter;
import com.daltezo.ahead.SpHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ScrapCardListFragment extends BaseMvpFragment implements ScrapCardListView, AdHostCallbacks {
    @BindView(R.id.tv_time_left)
    public TextView mTvCardTimeLeft;
    @BindView(R.id.tv_time_left_1)
    public TextView mTvCardTimeLeftNoCard;
    @BindView(R.id.tv_card_left)
    public TextView mTvCardNumLeft;
    @BindView(R.id.container)
    public ScrollView mScrollView;
    @BindView(R.id.rv_card_list)
    public RecyclerView mRvCardList;
    @BindView(R.id.no_card_layout)
    public View mNoCardLayout;
    @BindView(R.id.loading_layout)
    public View mLoadingLayout;

    @BindView(R.id.new_guide_layout)
    public RelativeLayout mNewGuideLayout;
    @BindView(R.id.iv_new_item)
    public ImageView mIvNewGuide;
    @BindView(R.id.tv_total_coin)
    public TextView mTvTotalCoin;
    @BindView(R.id.tv_total_money)
    public TextView mTvTotalMoney;
    @BindView(R.id.mainLayout)
    public RelativeLayout rlContainer;
    @BindView(R.id.ivCoin)
    public ImageView ivFlyCoin;
    @BindView(R.id.ivMyCoin)
    public ImageView ivMyCoin;
    @BindView(R.id.ivNewItem)
    public ImageView ivGuide;
    /**
     * Created in initView; showCardList and removeSelectedCard check it for null before using it.
     */
    public CardListAdapter adapter;
    public ScrapCardListPresenter presenter;
    public int totalCards;
    /**
     * Kept at zero or above by setCardCount, lowered by one in onCardPlayed, and compared with
     * zero in handleBack to decide whether to offer the card popup.
     */
    public int cardNumLeft;
    /**
     * Reward-ad helper taken from the AdLoader singleton and added to the presenter list alongside
     * the card presenter.
     */
    public RewardAdHelper coinManager;
    /**
     * Row that was opened last. It starts at 0 as an int default, is set on each click and becomes
     * -1 after removal, so removeSelectedCard removes no row until the next click.
     */
    public int selectedPosition;
    /**
     * Copy of the presenter's list, shared with the adapter through setNewData, so removals here
     * change what the adapter shows. It stays null until the first non-empty list arrives.
     */
    public List<CardListBean> cardList;
    /**
     * Reassigned by every startFlyingCoin call.
     */
    public PathMeasure pathMeasure;
    public AnimationDrawable guideAnimation;
    /**
     * Frame drawables that are currently playing; each is added when started and removed when
     * stopped.
     */
    public List<AnimationDrawable> animationDrawables = new ArrayList<>();
    /**
     * Scratch buffer that getPosTan fills with an x,y pair.
     */
    public float[] position = new float[2];
    /**
     * Fly animators still running. Each removes itself on end, and onDestroyView cancels whatever
     * remains.
     */
    public List<ValueAnimator> animators = new ArrayList<>();

    /**
     * Attaches an empty argument bundle.
     */
    public static ScrapCardListFragment newInstance() {
        Bundle args = new Bundle();
        ScrapCardListFragment fragment = new ScrapCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both presenters go into the list supplied by the base fragment.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new ScrapCardListPresenter(getActivity());
        presenters.add(presenter);
        coinManager = AdLoader.getInstance().getRewardAdHelper();
        presenters.add(coinManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scrap_card_list;
    }

    /**
     * Zeroes the counters and countdown before data arrives, and adds 20dp of top padding on notch
     * screens.
     */
    @Override
    public void initView(View rootView) {
        setCardCount(0, 0);
        setCountdownText("00:00:00");
        updateTotalCoin();
        if (DeviceUtils.isNotchScreen(getActivity())) {
            mScrollView.setPadding(0, ScreenUtils.dp2px(20.0F), 0, 0);
        }

        adapter = new CardListAdapter(new ArrayList<>());
        mRvCardList.setAdapter(adapter);
        // Vertical scrolling is disabled here so the outer ScrollView scrolls the whole page, list
        // included.
        mRvCardList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter e, View view, final int position) {
                // The ad check passes only when today's play count is a positive multiple of the
                // threshold. With a threshold of 5, counts 5 and 10 pass, 7 fails, and 0 is
                // excluded by the first test.
                int playCardCount = AppPreferences.getPlayCardCountToday();
                long pausePlayDelay = 0;
                if (playCardCount >= presenter.getScratchNumThreshold() && playCardCount % presenter.getScratchNumThreshold() == 0) {
                    // The DelayedTask preloads the next ad. When showAd returns true, a toast
                    // appears and the screen change is put off by 200 ms.
                    if (coinManager.showAd(getActivity(), new DelayedTask(1) {
                        @Override
                        public void run() {
                            coinManager.preload(getActivity());
                        }
                    })) {
                        ToastUtils.show(R.string.play_music_load_wait_retry);
                        pausePlayDelay = 200;
                    }
                }
                // Recorded before the delayed start so that removeSelectedCard later knows which
                // row was played.
                selectedPosition = position;
                // Opens the card screen and logs the click on the UI thread after pausePlayDelay,
                // which is 0 or 200 ms.
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseMvpActivity) getActivity()).startFragment(ScrapCardListFragment.this, ScrapCardFragment.newInstance(adapter.getItem(position)));
                        EventTracker.trackEventWithParams("cardClick", new String[]{"cardname", adapter.getItem(position).getTitle(), "winIconnumber", String.valueOf(adapter.getItem(position).getWinningCardCount()), "cardplace", String.valueOf(position)});
                    }
                }, pausePlayDelay);
            }
        });
    }

    @Override
    public void initData(View rootView) {
    }

    /**
     * Shows the loading view and requests the list; the result comes back through showCardList.
     */
    @Override
    public void setupListeners() {
        setLoadingVisible(true);
        presenter.requestCardList();
        coinManager.preload(getActivity());
    }

    @OnClick(R.id.title_back)
    public void onBackClick() {
        handleBack();
    }

    /**
     * The guide image mirrors row 0, so tapping it opens the first card just as a row tap would,
     * but it skips the ad check and also dismisses the guide.
     */
    @OnClick(R.id.iv_new_item)
    public void onNewGuideItemClick() {
        selectedPosition = 0;
        ((BaseMvpActivity) getActivity()).startFragment(ScrapCardListFragment.this, ScrapCardFragment.newInstance(adapter.getItem(0)));
        hideNewGuide();
        EventTracker.trackEventWithParams("cardClick", new String[]{"cardname", adapter.getItem(0).getTitle(), "winIconnumber", String.valueOf(adapter.getItem(0).getWinningCardCount()), "cardplace", String.valueOf(0)});
    }

    @OnClick(R.id.new_guide_layout)
    public void onNewGuideLayoutClick() {
        hideNewGuide();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Goes back at once when no cards remain or when the popup manager returns false. Otherwise
     * leaving is left to the popup, and onRetianDialogBackClick calls goBack when a
     * PlayRecommendEvent2 arrives.
     */
    public void handleBack() {
        if (cardNumLeft <= 0 || !WanliuPopupManager.getInstance().showCardPopup(getActivity(), cardNumLeft)) {
            goBack();
        }
    }

    public void setLoadingVisible(boolean visible) {
        mLoadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty list swaps the loading view for the no-card layout. A non-empty list scrolls to the
     * top, copies the list and hands it to the adapter.
     */
    @Override
    public void showCardList(List<CardListBean> cardList) {
        if (cardList.isEmpty()) {
            setLoadingVisible(false);
            setNoCardVisible(true);
        } else {
            setLoadingVisible(false);
            setNoCardVisible(false);
            if (adapter != null) {
                mScrollView.smoothScrollTo(0, 0);
                this.cardList = new ArrayList<>(cardList);
                adapter.setNewData(this.cardList);
                // The 200 ms delay gives the RecyclerView time to lay out the new rows, so that
                // child 0, the first row, exists when the guide measures it.
                mRvCardList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNewGuide(mRvCardList.getChildAt(0));
                    }
                }, 200);
            }
        }
    }

    /**
     * The hint line is always updated, while the no-card countdown is updated only while that view
     * is visible.
     */
    @Override
    public void setCountdownText(String countdownText) {
        if (mTvCardTimeLeft != null) {
            mTvCardTimeLeft.setText(getString(R.string.card_time_left_hint, countdownText));
        }

        if (mTvCardTimeLeftNoCard != null && mTvCardTimeLeftNoCard.getVisibility() == View.VISIBLE) {
            mTvCardTimeLeftNoCard.setText(countdownText);
        }
    }

    /**
     * A negative count is stored as zero. For example, (-1, 10) displays 0 remaining of 10.
     */
    @Override
    public void setCardCount(int cardNumLeft, int totalCardCount) {
        totalCards = totalCardCount;
        this.cardNumLeft = cardNumLeft;
        if (this.cardNumLeft < 0) {
            this.cardNumLeft = 0;
        }

        if (mTvCardNumLeft != null) {
            mTvCardNumLeft.setText(getString(R.string.remain_card_hint, this.cardNumLeft, totalCards));
        }
    }

    /**
     * Waits 150 ms before updating the list for the played card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrapCardEvent(CardPlayedEvent scrapCardEvent) {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                onCardPlayed(scrapCardEvent.cardNo);
            }
        }, 150);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetianDialogBackClick(PlayRecommendEvent2 event) {
        goBack();
    }

    /**
     * Order matters here: the counter is lowered first, then the played row is removed using
     * selectedPosition, and then the presenter records the card number.
     */
    public void onCardPlayed(int cardNo) {
        --this.cardNumLeft;
        setCardCount(cardNumLeft, totalCards);
        removeSelectedCard();
        presenter.markCardUsed(cardNo);
        // When the last card is used, the list is cleared and the no-card layout with its
        // countdown is shown.
        if (cardNumLeft == 0) {
            setNoCardVisible(true);
            cardList.clear();
            adapter.notifyDataSetChanged();
        }
        AppPreferences.incrementPlayCardCount();
        // 两个金币依次飞到余额图标
        startCoinFlyAnimations(2);
        // Records the play for the play_card guide strategy, then shows a recommended play if that
        // strategy is now eligible.
        PlayGuideStrategyBeanManager.getInstance().recordPlay("play_card", (MotionLayout) null);
        if (PlayGuideStrategyBeanManager.getInstance().isEligible("play_card")) {
            PlayGuideStrategyBeanManager.getInstance().showRecommendedPlay(getActivity(), "playinside", "play_card", null);
        }

    }

    /**
     * notifyItemRangeChanged rebinds the rows after the removed one so their positions refresh.
     * For example, removing index 1 from 4 rows leaves 3 rows and refreshes the range (1, 3).
     */
    public void removeSelectedCard() {
        if (selectedPosition >= 0 && adapter != null) {
            this.cardList.remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            adapter.notifyItemRangeChanged(selectedPosition, cardList.size());
        }
        selectedPosition = -1;
    }

    /**
     * Restarts the countdown tracker on return when the no-card layout is showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mNoCardLayout != null && mNoCardLayout.getVisibility() == View.VISIBLE) {
            CountDownTracker.getInstance().start("cardsCountDownPage");
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.cancelCountdown();
        }
        if (guideAnimation != null && guideAnimation.isRunning()) {
            guideAnimation.stop();
        }
        // Listeners are removed before cancel because cancel also sends onAnimationEnd, which
        // would remove from this list while it is being iterated, touch rlContainer and start a
        // coin bounce after the view is gone.
        if (animators != null && animators.size() != 0) {
            for (ValueAnimator animator : animators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        super.onDestroyView();
    }


    /**
     * A level change can change which cards are offered, so the list is requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        presenter.requestCardList();
    }


    /**
     * Showing the layout starts the countdown tracker and logs nocardShow; hiding it resets the
     * tracker.
     */
    public void setNoCardVisible(boolean visible) {
        mNoCardLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            CountDownTracker.getInstance().start("cardsCountDownPage");
            EventTracker.trackEvent("nocardShow");
        } else {
            CountDownTracker.getInstance().reset();
        }
    }

    /**
     * fragment 隐藏或者显示的时候回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resets only once the view exists, because the callback can arrive before creation.
        if (getView() != null && isVisibleToUser) {
            CountDownTracker.getInstance().reset();
        }
    }

    /**
     * The coin figure and the money text come from the same getCoinCount value, and the null check
     * skips both when the views are not bound.
     */
    public void updateTotalCoin() {
        if (mTvTotalCoin != null) {
            int coins = presenter.getCoinCount();
            AnimationHelper.showNumber(mTvTotalCoin, coins);

            mTvTotalMoney.setText(getString(R.string.exchanged_money, String.valueOf(MoneyFormatter.coinsToMoney(coins))));
        }
    }

    /**
     * When shouldUpdateCoins is true, the icon grows to 1.35 over 80 ms (400 / 5) and shrinks back
     * over 320 ms (400 / 5 * 4), a breaking animation plays, and the balance is refreshed. When it
     * is false, the icon only does a single 160 ms pulse.
     */
    public final void animateCoinBounce(boolean shouldUpdateCoins) {
        final int animDuration = 400;
        if (shouldUpdateCoins) {
            ObjectAnimator xGrow = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0F, 1.35F)
                    .setDuration(animDuration / 5);
            ObjectAnimator yGrow = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0F, 1.35F)
                    .setDuration(animDuration / 5);
            ObjectAnimator xShrink = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35F, 1.0F)
                    .setDuration(animDuration / 5 * 4);
            ObjectAnimator yShrink = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35F, 1.0F)
                    .setDuration(animDuration / 5 * 4);
            AnimatorSet growSet = new AnimatorSet();
            growSet.setInterpolator(new LinearInterpolator());
            growSet.play(xGrow).with(yGrow);
            AnimatorSet shrinkSet = new AnimatorSet();
            shrinkSet.setInterpolator(new LinearInterpolator());
            // Chaining with after(growSet) means starting shrinkSet runs the grow step first.
            shrinkSet.play(xShrink).with(yShrink).after(growSet);
            shrinkSet.start();

            int[] location = new int[2];
            ivMyCoin.getLocationInWindow(location);
            final ImageView coinImage = new ImageView(getContext());
            final AnimationDrawable frameDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.coin_breaking_anim);
            animationDrawables.add(frameDrawable);
            coinImage.setImageDrawable(frameDrawable);
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Places the breaking animation 20dp up and to the left of the icon's window position.
            layoutParams.leftMargin = location[0] - ScreenUtils.dp2px(20.0F);
            layoutParams.topMargin = location[1] - ScreenUtils.dp2px(20.0F);

            rlContainer.addView(coinImage, layoutParams);
            // Keeps the icon drawn above the breaking image that was just added.
            ivMyCoin.bringToFront();

            frameDrawable.start();
            // The removal delay is the sum of all frame durations. For example, 5 frames of 60 ms
            // give 300 ms.
            int duration = 0;
            for (int i = 0; i < frameDrawable.getNumberOfFrames(); i++) {
                duration += frameDrawable.getDuration(i);
            }

            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    // Returns early if rlContainer is null by the time the delay ends.
                    if (rlContainer == null) return;

                    AnimationHelper.stopDrawable(frameDrawable);
                    animationDrawables.remove(frameDrawable);
                    rlContainer.removeView(coinImage);
                    updateTotalCoin();
                }
            }, duration);
        } else {
            ObjectAnimator xWeb = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.0F, 1.35F, 1.0F)
                    .setDuration(animDuration / 5 * 2);
            ObjectAnimator yWeb = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.0F, 1.35F, 1.0F)
                    .setDuration((long) (animDuration / 5 * 2));
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.setInterpolator(new LinearInterpolator());
            animatorSet1.playTogether(xWeb, yWeb);
            animatorSet1.start();
        }
    }

    /**
     * Coin i starts after 200 * (i - 1) ms, so two coins start at 0 and 200 ms. Only the last coin
     * passes true, so the balance is refreshed once.
     */
    public final void startCoinFlyAnimations(final int coinNum) {
        final int delayInterval = 200;
        for (int i = 1; i <= coinNum; i++) {
            final int index = i;
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (rlContainer == null) return;
                    if (index == coinNum) {
                        startFlyingCoin(true, index);
                    } else {
                        startFlyingCoin(false, index);
                    }
                }
            }, delayInterval * (i - 1));
        }
    }

    /**
     * The coin view sits at the container's top-left, and translation moves it along a quadratic
     * curve. The curve starts 44dp up and to the left of ivFlyCoin and ends 1.6 icon widths left
     * of and one icon height above ivMyCoin, with both points measured relative to rlContainer.
     * Its control point sits at the horizontal midpoint at the start height.
     */
    public final void startFlyingCoin(final boolean callUpdate, final int coinId) {
        final ImageView coinView = new ImageView(getContext());
        final AnimationDrawable frameDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.coin_flying_anim);
        animationDrawables.add(frameDrawable);
        coinView.setImageDrawable(frameDrawable);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rlContainer.addView(coinView, layoutParams);
        frameDrawable.start();
        int[] parentLoc = new int[2];
        rlContainer.getLocationInWindow(parentLoc);
        final int[] location = new int[2];
        ivFlyCoin.getLocationInWindow(location);
        float x = location[0] - parentLoc[0] - ScreenUtils.dp2px(44.0F);
        float y = location[1] - parentLoc[1] - ScreenUtils.dp2px(44.0F);
        int[] myCoinLoc = new int[2];
        ivMyCoin.getLocationInWindow(myCoinLoc);
        float endX = (float) (myCoinLoc[0] - parentLoc[0] - ivMyCoin.getWidth() * 1.6);
        float endY = myCoinLoc[1] - parentLoc[1] - ivMyCoin.getHeight();
        Path path = new Path();
        path.moveTo(x, y);
        path.quadTo((x + endX) / 2, y, endX, endY);
        pathMeasure = new PathMeasure(path, false);
        // Animates the distance along the curve from 0 to its full length; getPosTan turns each
        // distance into an x,y position.
        final ValueAnimator flyAnimator = ValueAnimator.ofFloat(0f, pathMeasure.getLength());
        flyAnimator.setDuration(400);
        flyAnimator.setInterpolator(new AccelerateInterpolator());
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, position, null);
                coinView.setTranslationX(position[0]);
                coinView.setTranslationY(position[1]);
            }
        });
        animators.add(flyAnimator);
        AnimatorSet alphaSet = new AnimatorSet();

        // coinId % 3 picks the scale and spin variant. With two coins, coin 1 uses case 1 and coin
        // 2 uses case 2.
        switch (coinId % 3) {
            case 2:
                alphaSet.playTogether(
                        ObjectAnimator.ofFloat(coinView, "scaleX", 0.8f, 0.7f, 0.35f),
                        ObjectAnimator.ofFloat(coinView, "scaleY", 0.8f, 0.7f, 0.35f),
                        ObjectAnimator.ofFloat(coinView, "rotation", 25, 50, 75, 150),
                        flyAnimator
                );
                break;
            case 1:
                alphaSet.playTogether(
                        ObjectAnimator.ofFloat(coinView, "scaleX", 0.85f, 0.7f, 0.4f),
                        ObjectAnimator.ofFloat(coinView, "scaleY", 0.85f, 0.7f, 0.4f),
                        ObjectAnimator.ofFloat(coinView, "rotation", 0, 60, 120, 150),
                        flyAnimator
                );
                break;
            case 0:
                alphaSet.playTogether(
                        ObjectAnimator.ofFloat(coinView, "scaleX", 1.0f, 0.85f, 0.45f),
                        ObjectAnimator.ofFloat(coinView, "scaleY", 1.0f, 0.85f, 0.45f),
                        ObjectAnimator.ofFloat(coinView, "rotation", 0, 45, 90, 150),
                        flyAnimator
                );
                break;
        }
        // The set's duration overrides each child's, so every part, including flyAnimator, runs
        // for 400 ms.
        alphaSet.setDuration(400);
        alphaSet.start();
        flyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(flyAnimator);
                AnimationHelper.stopDrawable(frameDrawable);
                animationDrawables.remove(frameDrawable);
                rlContainer.removeView(coinView);

                animateCoinBounce(callUpdate);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Runs once, because the shared-preferences flag is cleared before the overlay is shown. The
     * row's drawing-cache bitmap is placed at the row's screen top and size to mimic it, and the
     * background frame animation of ivGuide is started.
     */
    public void showNewGuide(View item) {
        if (!SpHelper.getInstance().getBoolean("sp_show_card_guide", true) || mNewGuideLayout == null) {
            return;
        }
        SpHelper.getInstance().putBoolean("sp_show_card_guide", false);
        mNewGuideLayout.setVisibility(View.VISIBLE);

        int[] location = new int[2];
        item.getLocationOnScreen(location);

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mIvNewGuide.getLayoutParams();
        param.topMargin = location[1];
        param.width = item.getWidth();
        param.height = item.getHeight();

        mIvNewGuide.setLayoutParams(param);
        item.setDrawingCacheEnabled(true);
        item.buildDrawingCache();
        Bitmap bitmap = item.getDrawingCache();
        mIvNewGuide.setImageBitmap(bitmap);
        ivGuide.setVisibility(View.VISIBLE);
        guideAnimation = (AnimationDrawable) ivGuide.getBackground();
        if (!guideAnimation.isRunning()) {
            guideAnimation.start();
        }
    }

    /**
     * Hides the overlay and stops its animation if one was started.
     */
    public void hideNewGuide() {
        if (mNewGuideLayout != null) {
            mNewGuideLayout.setVisibility(View.GONE);
            if (guideAnimation != null) {
                guideAnimation.stop();
            }
        }
    }

    @Override
    public void onAdLoad(String action) {

    }
}

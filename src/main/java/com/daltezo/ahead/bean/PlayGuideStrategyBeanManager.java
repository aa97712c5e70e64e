/*
 * Chooses which of three plays to recommend and whether to pop up a dialog for it, always reading
 * the strategy that currentIndex selects in strategies. addStrategy puts an in-play ("playinside")
 * strategy at slot 0 and a playback strategy at slot 1 once the list is non-empty, and init then
 * caches the count bounds from slot 0. showRecommendedPlay sets currentIndex, asks getNextPlay for
 * a play not yet counted or shown, and shows a dialog whose buttons either mark that play shown or
 * start it through handlePlay and the event bus. recordPlay raises a play's count, which
 * isEligible compares with minCount and maxCount. currentIndex, context and dialogShowing are
 * shared by all these calls on the singleton.
 */
package com.daltezo.ahead.bean;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.constraint.motion.MotionLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.ActivityTracker;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.PlayEvent;
import com.daltezo.ahead.PlayStrategyConfig;
import com.daltezo.ahead.SpHelper;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.event.TaskBreathEvent;
import com.daltezo.ahead.mvp.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Guides the user between up to three plays in priority order, using per-play counters and shown
 * flags kept in SpHelper under the keys name + "_count" and name + "_show".
 */
public class PlayGuideStrategyBeanManager {

    // 推荐状态常量
    private static final int STATUS_RECOMMENDING = 1; // 进行中

    public PlayGuideStrategyBeanManager() {

    }

    public static class InstanceHolder {
        /**
         * getInstance returns whatever this public, non-final field holds at the time of the call.
         */
        public static PlayGuideStrategyBeanManager instance = new PlayGuideStrategyBeanManager();

        public static PlayGuideStrategyBeanManager getInstance() {
            return instance;
        }
    }

    public static PlayGuideStrategyBeanManager getInstance() {
        return InstanceHolder.getInstance();
    }


    // 场景B的类型
    public enum SceneBType {
        NONE, VIDEO, WHEEL, QUIZ, CARD, INSTALL, TASK_ID17, TASK_ID18
    }

    public static SceneBType sceneType = SceneBType.NONE;

    public boolean initialized = false;

    /**
     * Set by showRecommendedPlay and nulled by handlePlay and by the cancel button; postQuizEvent
     * reads it to decide whether to post, and the dialog guard reads it to see whether the earlier
     * host Activity is finishing.
     */
    public Context context = null;

    // 对话框是否正在显示
    public boolean dialogShowing;

    // 策略列表
    public List<PlayStrategyConfig.PlayStrategyItem> strategies;
    // 当前策略下标
    public int currentIndex;
    /**
     * isEligible reads these fields, not the getters, so they are 0 until init runs and afterwards
     * keep the values from the time init was called.
     */
    public int minCount;
    public int maxCount;

    /**
     * 最小播放次数，默认3
     */
    public final int getMinCount() {
        // Always reads slot 0, whatever currentIndex is, so the playback strategy's own bounds are
        // not used here.
        if (strategies != null && !strategies.isEmpty()) {
            return strategies.get(0).getMinCount();
        }
        return 3;
    }

    /**
     * 最大播放次数，默认10
     */
    public final int getMaxCount() {
        if (strategies != null && !strategies.isEmpty()) {
            return strategies.get(0).getMaxCount();
        }
        return 10;
    }

    public void init() {
        ActivityTracker.getInstance().getList(118, PlayStrategyConfig.class);
        // init must run after the addStrategy calls: with strategies still null or empty the
        // cached bounds fall back to 3 and 10.
        minCount = getMinCount();
        maxCount = getMaxCount();
        Log.e("tag", "minCount: " + minCount);
        Log.e("tag", "maxCount: " + maxCount);
    }

    // 播放 对应的内容
    public final void handlePlay(String playName) {
        // A null playName makes this String switch throw NullPointerException; names other than
        // the three below post no event but still reach the context reset.
        switch (playName) {
            case "play_wheel":
                postWheelEvent();
                break;
            case "play_quiz":
                postQuizEvent();
                break;
            case "play_card":
                postCardEvent();
                break;
            default:
                break;
        }
        // Cleared only after the switch, because postQuizEvent needs the context to check for
        // MainActivity.
        context = null;
    }

    /**
     * PlayEvent codes used here are 1 for the wheel, 2 for the quiz and 3 for the card, matching
     * handlePlay's cases.
     */
    public final void postWheelEvent() {
        EventBus.getDefault().post(new PlayEvent(1));
    }

    /**
     * With context null or any Activity other than MainActivity, nothing is posted.
     */
    public final void postQuizEvent() {
        if (context instanceof MainActivity) {
            // 仅在首页时发送
            EventBus.getDefault().post(new PlayEvent(2));

        }
    }

    public final void postCardEvent() {
        EventBus.getDefault().post(new PlayEvent(3));
    }

    /**
     * Returns true only if realPlayName is one of the three plays at currentIndex, its count lies
     * in [minCount, maxCount], and at least one of the other two plays has count <= 0 and no _show
     * flag. E.g. with bounds 3..10, a wheel count of 5 and a quiz never played or shown gives
     * true; once both other plays are counted or shown it gives false. realPlayName must be
     * non-null, since equals is called on it.
     */
    public boolean isEligible(String realPlayName) {
        String priority1Name = getPlayNameAt(1);
        String priority2Name = getPlayNameAt(2);
        String priority3Name = getPlayNameAt(3);

        // A missing counter reads as 0, so a play never recorded counts as untouched unless its
        // _show flag is set.
        int priority1Count = SpHelper.getInstance().getInt(priority1Name + "_count", 0);
        int priority2Count = SpHelper.getInstance().getInt(priority2Name + "_count", 0);
        int priority3Count = SpHelper.getInstance().getInt(priority3Name + "_count", 0);
        Log.e("TAG", "priority1Count: " + priority1Count);
        Log.e("TAG", "priority2Count: " + priority2Count);
        Log.e("TAG", "priority3Count: " + priority3Count);

        // 还有其他未玩过且未展示过的玩法时，才判断次数是否在区间内
        if (realPlayName.equals(priority1Name)) {
            // If the second play is untouched the third is not checked; otherwise the third must
            // be untouched. The two branches below have the same shape with the other two plays
            // swapped in.
            if (priority2Count <= 0 && !SpHelper.getInstance().getBoolean(priority2Name + "_show")) {
                return priority1Count >= minCount && priority1Count <= maxCount;
            }
            return priority3Count <= 0 && !SpHelper.getInstance().getBoolean(priority3Name + "_show")
                    && priority1Count >= minCount && priority1Count <= maxCount;
        } else if (realPlayName.equals(priority2Name)) {
            if (priority1Count <= 0 && !SpHelper.getInstance().getBoolean(priority1Name + "_show")) {
                return priority2Count >= minCount && priority2Count <= maxCount;
            }
            return priority3Count <= 0 && !SpHelper.getInstance().getBoolean(priority3Name + "_show")
                    && priority2Count >= minCount && priority2Count <= maxCount;
        } else if (realPlayName.equals(priority3Name)) {
            if (priority1Count <= 0 && !SpHelper.getInstance().getBoolean(priority1Name + "_show")) {
                return priority3Count >= minCount && priority3Count <= maxCount;
            }
            return priority2Count <= 0 && !SpHelper.getInstance().getBoolean(priority2Name + "_show")
                    && priority3Count >= minCount && priority3Count <= maxCount;
        }
        // Reached for any name not among the three plays of the current strategy.
        return false;
    }

    /**
     * Here a play is touched when its count is above 0 or its _show flag is set. With realPlayName
     * null it picks the first untouched of priorities 1, 2, 3; with priority 1 it picks an
     * untouched 2, else an untouched 3; with priority 2 or 3 it picks priority 1 if untouched,
     * else the remaining one if untouched. Any other name, or no untouched candidate, gives
     * "none". showRecommendedPlay passes its entrance as realPlayName and its scene as entrance.
     */
    public String getNextPlay(String realPlayName, String entrance) {
        String priority1Name = getPlayNameAt(1);
        String priority2Name = getPlayNameAt(2);
        String priority3Name = getPlayNameAt(3);
        int priority1Count = SpHelper.getInstance().getInt(priority1Name + "_count", 0);
        int priority2Count = SpHelper.getInstance().getInt(priority2Name + "_count", 0);
        int priority3Count = SpHelper.getInstance().getInt(priority3Name + "_count", 0);

        // Left in place by the priority 2 and 3 branches, and by the null branch, when priority 1
        // is still untouched.
        String nextPlayName = priority1Name;
        if (realPlayName != null && realPlayName.equals(priority1Name)) {
            if (priority2Count > 0 || SpHelper.getInstance().getBoolean(priority2Name + "_show")) {
                if (priority3Count > 0 || SpHelper.getInstance().getBoolean(priority3Name + "_show")) {
                    nextPlayName = null;
                } else {
                    nextPlayName = priority3Name;
                }
            } else {
                nextPlayName = priority2Name;
            }
        } else if (realPlayName != null && realPlayName.equals(priority2Name)) {
            if (priority1Count > 0 || SpHelper.getInstance().getBoolean(priority1Name + "_show")) {
                if (priority3Count > 0 || SpHelper.getInstance().getBoolean(priority3Name + "_show")) {
                    nextPlayName = null;
                } else {
                    nextPlayName = priority3Name;
                }
            }
        } else if (realPlayName != null && realPlayName.equals(priority3Name)) {
            if (priority1Count > 0 || SpHelper.getInstance().getBoolean(priority1Name + "_show")) {
                if (priority2Count > 0 || SpHelper.getInstance().getBoolean(priority2Name + "_show")) {
                    nextPlayName = null;
                } else {
                    nextPlayName = priority2Name;
                }
            }
        } else if (realPlayName != null) {
            // A name outside the three plays gets no recommendation.
            nextPlayName = null;
        } else {
            // E.g. with wheel, quiz and card, a wheel count of 2, the quiz shown and the card
            // untouched: wheel and quiz are touched, so the card is chosen.
            if (priority1Count > 0 || SpHelper.getInstance().getBoolean(priority1Name + "_show")) {
                if (priority2Count > 0 || SpHelper.getInstance().getBoolean(priority2Name + "_show")) {
                    if (priority3Count > 0 || SpHelper.getInstance().getBoolean(priority3Name + "_show")) {
                        nextPlayName = null;
                    } else {
                        nextPlayName = priority3Name;
                    }
                } else {
                    nextPlayName = priority2Name;
                }
            }
        }

        // Both the null set by the branches above and an empty configured name become "none".
        if (TextUtils.isEmpty(nextPlayName)) {
            return "none";
        }

        // For the "playback" entrance a play is recommended at most once per stored list: if the
        // stored string already contains the name it returns "none", otherwise it appends the
        // name. contains is a substring match, so a name found inside a longer stored name also
        // counts as recommended.
        if ("playback".equals(entrance)) {
            // 处理退出提示的今日推荐播放
            String todayRecommended = AppPreferences.getTodayRecommendedPlay();
            if (!TextUtils.isEmpty(todayRecommended) && !TextUtils.isEmpty(nextPlayName) &&
                    todayRecommended.contains(nextPlayName)) {
                return "none";
            }
            // Recorded before showRecommendedPlay decides on the dialog, so the play counts as
            // recommended even if no dialog is then shown for it.
            AppPreferences.appendTodayRecommendedPlay(nextPlayName);
        }
        return nextPlayName;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public final boolean isCurrentPlay(String realPlayName) {
        // 策略为空，直接拦截
        if (strategies == null || strategies.size() <= currentIndex) {
            // With no strategy at currentIndex nothing is current, so recordPlay counts nothing
            // and a playback showRecommendedPlay returns early.
            return false;
        }

        // 位置0时需检查播放列表是否包含该名称
        if (currentIndex == 0 && strategies.get(currentIndex).getPlayList().contains(realPlayName)) {
            // 如果当前位置推荐状态为进行中，则允许播放
            return strategies.get(currentIndex).getStatus() == STATUS_RECOMMENDING;
        }

        // 位置1时只检查推荐状态
        if (currentIndex == 1) {
            // Slot 1 ignores realPlayName, so any entrance passes while the playback strategy's
            // status is 1.
            return strategies.get(currentIndex).getStatus() == STATUS_RECOMMENDING;
        }

        // Any other index, or slot 0 when its play list lacks the name, is refused.
        return false;
    }

    /**
     * @param realPlayName 真实的播放名称
     */
    public void recordPlay(String realPlayName, MotionLayout motionLayout) {
        // Forces slot 0, so only the in-play strategy's play list and status decide whether the
        // play is counted. This also leaves currentIndex at 0 for later getPlayNameAt, isEligible
        // and getNextPlay calls.
        currentIndex = 0;
        if (!isCurrentPlay(realPlayName)) {
            return;
        }
        // A missing key reads as 0, so the first recorded play stores 1; e.g. a count of 2 becomes
        // 3 and reaches a minCount of 3 in isEligible.
        int newCount = SpHelper.getInstance().getInt(realPlayName + "_count", 0) + 1;
        SpHelper.getInstance().putInt(realPlayName + "_count", newCount);
    }

    /**
     * 由这里处理是否显示中间提示、退出提示的界面
     */
    public String showRecommendedPlay(Context context, String scene, String entrance, PopupCallback callback) {
        // Only one dialog at a time. The flag is cleared by the two buttons, because the
        // dialog is not cancelable, and is ignored once the host Activity is finishing.
        if (dialogShowing && !(this.context instanceof Activity && ((Activity) this.context).isFinishing())) {
            // The guard looks at the host stored by the previous call, since this.context is
            // replaced only further down.
            return "";
        }
        // A "playback" scene uses slot 1 and needs that strategy's status to be 1; any other scene
        // uses slot 0 with no status check here.
        if ("playback".equals(scene)) {
            currentIndex = 1;
            if (!isCurrentPlay(entrance)) {
                return "";
            }
        } else {
            currentIndex = 0;
        }
        // Stored before the dialog decision so that handlePlay can later check it for
        // MainActivity; it stays set when this method returns early below.
        this.context = context;
        // Arguments go in as entrance then scene, so entrance is matched against the three plays
        // and a "playback" scene triggers the once-only check in getNextPlay.
        String realPlayName = getNextPlay(entrance, scene);
        Log.e("tag", "getNextPlay: " + realPlayName);
        if ("none".equals(realPlayName)) {
            return "";
        }

        int playCount = SpHelper.getInstance().getInt(realPlayName + "_count", 0);
        // A dialog is shown only for a play with no count and no _show flag; e.g. a play with
        // count 0 whose dialog was cancelled before has _show true and gets none.
        boolean needPopupDialog = playCount <= 0 && !SpHelper.getInstance().getBoolean(realPlayName + "_show");
        if (needPopupDialog) {
            View view;
            // Slot 1 (playback scene) uses the exit layout and slot 0 the middle layout; both
            // layouts must provide the tv_title, iv_lottery, btn_cancel and btn_confirm views
            // looked up below.
            if (currentIndex == 1) {
                // 退出提示
                view = View.inflate(context, R.layout.dialog_close_play, null);
            } else {
                // 中途提示
                view = View.inflate(context, R.layout.dialog_middle_play, null);
            }
            // Not cancelable, so back presses and outside taps cannot close it and only the two
            // buttons reset dialogShowing.
            final AlertDialog dialog = new AlertDialog.Builder(context,
                    R.style.TransparentDialog)
                    .setCancelable(false)
                    .setView(view)
                    .show();
            // Set after show(); each of the two buttons clears it before dismissing.
            dialogShowing = true;

            // 设置标题和图标
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText(getPlayTitle(realPlayName));
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_lottery);
            ivIcon.setImageResource(getIconRes(realPlayName));

            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShowing = false;
                    dialog.dismiss();
                    if (callback != null) {
                        callback.cancel();
                    }
                    // Cancel nulls the context here because handlePlay is not called on this path.
                    PlayGuideStrategyBeanManager.this.context = null;
                    // Marking the play shown makes it touched for getNextPlay and isEligible, so
                    // it is not chosen for a dialog again.
                    SpHelper.getInstance().putBoolean(realPlayName + "_show", true);
                    if ("playback".equals(scene)) {
                        // Only the playback scene posts TaskBreathEvent with the declined play's
                        // name.
                        EventBus.getDefault().post(new TaskBreathEvent(realPlayName));
                    }
                }
            });
            view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShowing = false;
                    dialog.dismiss();
                    // handlePlay posts the play's event and then nulls context. Confirm does not
                    // set _show, so the play becomes touched only once its count is raised.
                    handlePlay(realPlayName);
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    // currentIndex is read when the button is pressed, not when the dialog opened,
                    // so a recordPlay or another showRecommendedPlay call while the dialog is open
                    // decides which event is logged.
                    if (currentIndex == 0) {
                        EventTracker.track("PlayInPopupClick", new String[]{"entrance", entrance, "recommendPlay", realPlayName});
                    } else {
                        EventTracker.track("PlaybackPopupClick", new String[]{"entrance", entrance, "recommendPlay", realPlayName});
                    }
                }
            });
            // In-play popups log both an icon click and a popup show on display; playback popups
            // log only the show.
            if (currentIndex == 0) {
                EventTracker.track("PlayInIconClick", new String[]{"entrance", entrance, "recommendPlay", realPlayName});
                EventTracker.track("PlayInPopupShow", new String[]{"entrance", entrance, "recommendPlay", realPlayName});
            } else {
                EventTracker.track("PlaybackPopupShow", new String[]{"entrance", entrance, "recommendPlay", realPlayName});
            }
            // A non-empty return means a dialog is now showing; every other path returns an empty
            // string.
            return realPlayName;
        }
        return "";
    }

    /**
     * Empty or unknown names, including "none", fall back to the default icon.
     */
    public final int getIconRes(String realPlayName) {
        if (TextUtils.isEmpty(realPlayName)) {
            return R.drawable.ic_old_play_default;
        }

        switch (realPlayName) {
            case "play_wheel":
                return R.drawable.ic_old_play_wheel;
            case "play_quiz":
                return R.drawable.ic_old_play_answer;
            case "play_card":
                return R.drawable.ic_old_play_card;
            default:
                return R.drawable.ic_old_play_default;
        }
    }

    /**
     * Covers the same three names as getIconRes; anything else, including "none", gives "--".
     */
    public final String getPlayTitle(String realPlayName) {
        if (TextUtils.isEmpty(realPlayName)) {
            return "--";
        }

        switch (realPlayName) {
            case "play_wheel":
                return "大转盘";
            case "play_quiz":
                return "答题";
            case "play_card":
                return "刮刮卡";
            default:
                return "--";
        }
    }

    /**
     * Reads the strategy at currentIndex, so the caller must set currentIndex first. Index 1 to 3
     * maps to the first, second and third play names, and any other index or a null name gives
     * "none".
     */
    public String getPlayNameAt(int index) {
        // 策略为空或下标越界时返回none
        if (strategies == null || strategies.size() <= currentIndex) {
            return "none";
        }

        String playName = null;
        switch (index) {
            case 1:
                playName = strategies.get(currentIndex).getFirstPlayName();
                break;
            case 2:
                playName = strategies.get(currentIndex).getSecondPlayName();
                break;
            case 3:
                playName = strategies.get(currentIndex).getThirdPlayName();
                break;
        }

        return playName != null ? playName : "none";
    }

    /**
     * playinside always goes to slot 0 and shifts anything already there down; playback goes to
     * slot 0 only in an empty list, else to slot 1. E.g. adding playback then playinside yields
     * [playinside, playback]. Other entrances are not added, and a null entrance throws
     * NullPointerException.
     */
    public void addStrategy(PlayStrategyConfig.PlayStrategyItem strategy) {
        if (strategies == null) {
            strategies = new ArrayList<>();
        }
        if (strategy.getEntrance().equals("playinside")) {
            strategies.add(0, strategy);
        } else if (strategy.getEntrance().equals("playback")) {
            if (strategies.size() < 1) {
                strategies.add(0, strategy);
            } else {
                strategies.add(1, strategy);
            }
        }
    }

    /**
     * cancel runs from the cancel button, and onConfirm runs after handlePlay from the confirm
     * button; the callback passed in may be null.
     */
    public interface PopupCallback {
        void cancel();

        void onConfirm();
    }
}

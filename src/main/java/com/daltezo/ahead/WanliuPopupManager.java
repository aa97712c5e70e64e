/*
 * Decides whether to show a retention dialog for a game mode and builds it. loadConfig copies a
 * range and a daily limit from the ad config into static fields. showPopup or showCardPopup then
 * checks the play count against that range and checks whether a date saved under the mode's
 * display name is today. When a dialog is shown, today's date is saved under that key, and the
 * dialog's buttons post EventBus events and dismiss the dialog held in the shared dialog field.
 * Callers use the single instance from getInstance.
 */
package com.daltezo.ahead;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.bean.event.EventPauseTurntable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;

public class WanliuPopupManager {


    public WanliuPopupManager() {

    }

    /**
     * These are static, so every instance sees the values from the last loadConfig; a mode whose
     * config comes back null keeps the previous mode's values.
     */
    public static int rangeMin;
    public static int rangeMax;
    public static int dailyLimit;
    /**
     * Reads the date saved under the given name plus "lastCancelTime", falling back to a fixed
     * past date when none is saved, and asks DateFormatter whether that date is today.
     */
    public boolean isCancelledToday(String name){
        String lastCancelTime = SpHelper.getInstance().getString(name+"lastCancelTime", "2019-12-01");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(lastCancelTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DateFormatter.isToday(date);
    }

    public void loadConfig(String mode) {
        if (mode.equals("play_wheel")){
            // Each mode asks AdManager with the same first argument and its own second argument,
            // and the result is cast to PlayConfig.Entry2.
            PlayConfig.Entry2 item = (PlayConfig.Entry2) AdManager.getInstance().getConfig(121, 2L, PlayConfig.class);
            if (item != null) {
                rangeMin = item.getRangeMin();
                rangeMax = item.getRangeMax();
                dailyLimit = item.getDailyLimit();
            }
        }else if(mode.equals("play_quiz")){
            PlayConfig.Entry2 item = (PlayConfig.Entry2) AdManager.getInstance().getConfig(121, 8L, PlayConfig.class);
            if (item != null) {
                rangeMin = item.getRangeMin();
                rangeMax = item.getRangeMax();
                dailyLimit = item.getDailyLimit();
            }
        }else if(mode.equals("play_card")){
            PlayConfig.Entry2 item = (PlayConfig.Entry2) AdManager.getInstance().getConfig(121, 4L, PlayConfig.class);
            if (item != null) {
                rangeMin = item.getRangeMin();
                rangeMax = item.getRangeMax();
                dailyLimit = item.getDailyLimit();
            }
        }
    }

    /**
     * Maps mode keys to Chinese display names, with "--" for empty or unknown modes; the name also
     * serves as the key prefix for the saved date.
     */
    public final String getModeName(String mode){
        if (TextUtils.isEmpty(mode)){
            return "--";
        }
        switch (mode) {
            case "play_wheel":
                return "大转盘";
            case "play_card":
                return "刮刮卡";
            case "play_quiz":
            return "答题";
        }
        return "--";
    }

    /**
     * Returns the mode's display name when a dialog is shown and an empty string otherwise; every
     * path that declines also posts PlayRecommendEvent2.
     */
    public String showPopup(Context context, String mode, int goal, int currentPlayCount, int reward){
        // The remaining count shown in the dialog, e.g. goal 10 and count 7 give 3.
        int wanliu = goal - currentPlayCount;
        int playCount = currentPlayCount;
        // Must run before the range checks below, since they read the static fields it fills.
        loadConfig(mode);
        String modeName = getModeName(mode);
        View content = null;

        if (mode.equals("play_wheel")||mode.equals("play_quiz")) {
            // The checks run in a fixed order: count below rangeMin, count at or above rangeMax,
            // already shown today, then remaining count above dailyLimit; with rangeMin 3 and
            // rangeMax 10, counts 3 to 9 pass.
            if (playCount < rangeMin) {
                PlayRecommendEvent2 event = new PlayRecommendEvent2();
                EventBus.getDefault().post(event);
                //当前玩满足次数未到；
                return "";
            }
            if (playCount >= rangeMax) {
                PlayRecommendEvent2 event = new PlayRecommendEvent2();
                EventBus.getDefault().post(event);
                //当前玩超过限制次数；
                return "";
            }
            if (isCancelledToday(modeName)) {
                PlayRecommendEvent2 event = new PlayRecommendEvent2();
                EventBus.getDefault().post(event);
                //今天已经取消过了；
                return "";
            }
            // With dailyLimit 5, goal 10 and count 4 leave 6 remaining, so the popup declines.
            if (wanliu > dailyLimit) {
                PlayRecommendEvent2 event = new PlayRecommendEvent2();
                EventBus.getDefault().post(event);
                //超过每日最小限制；
                return "";
            }
            content = View.inflate(context, R.layout.play_layout_popup_wanliu, null);
            TextView wanliuNum = (TextView) content.findViewById(R.id.wanliu_num);
            TextView rewardNum = (TextView) content.findViewById(R.id.reward_num);
            wanliuNum.setText(" "+wanliu+" ");
            rewardNum.setText("+"+reward);
            // Back presses and outside touches do not close this dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.reward_pop_dialog).setCancelable(false).setView(content);
            dialog = builder.show();
            VdsAgent.showAlertDialogBuilder(builder, dialog);
            Window window = dialog.getWindow();
            // These are applied after show, so the window spans the screen width and its height
            // wraps the content.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(params);

            if(mode.equals("play_wheel")) {
                EventTracker.track("wanliuPopupShow", new String[]{"playMode", "wheel","playcount",String.valueOf(currentPlayCount)});
            }
            if(mode.equals("play_quiz")) {
                EventTracker.track("wanliuPopupShow", new String[]{"playMode", "quiz","playcount",String.valueOf(currentPlayCount)});
            }
            if(mode.equals("play_card")) {
                EventTracker.track("wanliuPopupShow", new String[]{"playMode", "cards","playcount",String.valueOf(currentPlayCount)});
            }
            // EventPauseTurntable is posted every time this dialog appears.
            EventPauseTurntable event = new EventPauseTurntable();
            EventBus.getDefault().post(event);
            // The date is written when the dialog is shown, not on cancel, so after a showing
            // isCancelledToday sees today's date for that mode.
            String date = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
            SpHelper.getInstance().putString(modeName + "lastCancelTime", date);
        }

        // content is only inflated for wheel or quiz; any other mode declines here like the guards above.
        if (content == null) {
            EventBus.getDefault().post(new PlayRecommendEvent2());
            return "";
        }
        // Cancel posts PlayRecommendEvent2, as the declining paths do, then closes the dialog.
        content.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented

            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PlayRecommendEvent2 event = new PlayRecommendEvent2();
                EventBus.getDefault().post(event);
                dialog.dismiss();
            }
        });
        // The other button tracks a click for the mode, closes the dialog and posts
        // DismissRetainEvent.
        content.findViewById(R.id.to_wanliu).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented

            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mode.equals("play_wheel")) {
                    EventTracker.track("wanliuPopupClick", new String[]{"playMode", "wheel","playcount",String.valueOf(currentPlayCount)});
                }
                if(mode.equals("play_quiz")) {
                    EventTracker.track("wanliuPopupClick", new String[]{"playMode", "quiz","playcount",String.valueOf(currentPlayCount)});
                }
                if(mode.equals("play_card")) {
                    EventTracker.track("wanliuPopupClick", new String[]{"playMode", "cards","playcount",String.valueOf(currentPlayCount)});
                }
                dialog.dismiss();
                DismissRetainEvent event = new DismissRetainEvent();
                EventBus.getDefault().post(event);
            }
        });
        return modeName;
    }


    //刮刮卡单独一个
    public boolean showCardPopup(Context context, int goal){
        String mode = "play_card";
        loadConfig(mode);
        String modeName = getModeName(mode);
        int playCount = AppPreferences.getCardPlayCount();
        if (playCount >= rangeMin&&playCount < rangeMax&&!isCancelledToday(modeName)) {
            View content = View.inflate(context, R.layout.play_layout_popup_wanliu_without_reward, null);
            TextView wanliuNum = (TextView) content.findViewById(R.id.wanliu_num);
            wanliuNum.setText(" "+goal+" ");
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.reward_pop_dialog).setCancelable(false).setView(content);
            dialog = builder.show();
            VdsAgent.showAlertDialogBuilder(builder, dialog);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(params);
            // As in showPopup, the date is saved when the dialog is shown, so later calls the same
            // day return false.
            String date = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
            SpHelper.getInstance().putString(modeName+"lastCancelTime", date);
            content.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented

                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    PlayRecommendEvent2 event = new PlayRecommendEvent2();
                    EventBus.getDefault().post(event);
                    dialog.dismiss();
                }
            });
            // Unlike showPopup, this button only closes the dialog and tracks the click, posting
            // no event.
            content.findViewById(R.id.to_wanliu).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented

                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                    EventTracker.track("wanliuPopupClick", new String[]{"playMode", "cards","playcount",String.valueOf(playCount)});

                }
            });
            EventTracker.track("wanliuPopupShow", new String[]{"playMode", "cards","playcount",String.valueOf(playCount)});

            return true;
        }else {
            return false;
        }
    }
    /**
     * Holds the most recently shown dialog; the button listeners read this field when clicked.
     */
    public AlertDialog dialog;

    /**
     * Returns the single instance created when InstanceHolder loads.
     */
    public static WanliuPopupManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static WanliuPopupManager INSTANCE = new WanliuPopupManager();

        public static WanliuPopupManager getInstance() {
            return INSTANCE;
        }

    }

}

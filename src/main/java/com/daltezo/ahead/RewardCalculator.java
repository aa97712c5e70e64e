package com.daltezo.ahead;

import android.text.TextUtils;

import com.daltezo.ahead.bean.AmountDetailsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The shake-envelope round: it runs three days from its start time. Each day's stage counter is
 * the number of envelopes opened that day (15 at most, the presenter's ceiling); every third one
 * adds a period, a progress cash envelope waiting to be received. Amounts are cut from what is
 * left below the 100 yuan ceiling and shrink as the stage grows, so the total never reaches it.
 * Everything is kept in AppPreferences; the counters are -1 until load() reads them.
 */
public class RewardCalculator {

    public static final BigDecimal CEILING = new BigDecimal("100");
    public static final BigDecimal SPECIAL_SHARE = new BigDecimal("0.6");
    public static final BigDecimal SHARE = new BigDecimal("0.1");
    public static final long DAY = 24 * 60 * 60 * 1000L;

    public static RewardCalculator instance;

    public int stageCounter = -1;
    public int periodCounter = -1;
    public BigDecimal totalAmount;
    public List<AmountDetailsBean> records = new ArrayList<>();

    public static synchronized RewardCalculator getInstance() {
        if (instance == null) {
            instance = new RewardCalculator();
        }
        return instance;
    }

    /** Records the round's start unless one is already recorded. */
    public void tryStartTime(long now) {
        if (AppPreferences.getFirstRedEnvelope() == 0L) {
            AppPreferences.setFirstRedEnvelope(now);
        }
    }

    /** Calendar days from the round's start day to now's day, or -1 with no round started. */
    public int daysSinceStart(long now) {
        long start = AppPreferences.getFirstRedEnvelope();
        if (start == 0L) {
            return -1;
        }
        long days = (DateFormatter.getDayStart(now).getTime() - DateFormatter.getDayStart(start).getTime() + DAY / 2) / DAY;
        return (int) days;
    }

    public void load() {
        int day = daysSinceStart(System.currentTimeMillis());
        stageCounter = -1;
        periodCounter = -1;
        if (day == 0) {
            stageCounter = AppPreferences.getOneDayTotalRedEnvelopes();
            periodCounter = AppPreferences.getOneDayProgressRedEnvelopes();
        } else if (day == 1) {
            stageCounter = AppPreferences.getTwoDayTotalRedEnvelopes();
            periodCounter = AppPreferences.getTwoDayProgressRedEnvelopes();
        } else if (day == 2) {
            stageCounter = AppPreferences.getThreeDayTotalRedEnvelopes();
            periodCounter = AppPreferences.getThreeDayProgressRedEnvelopes();
        }
        totalAmount = new BigDecimal(AppPreferences.getWithdrawalAmount());
        String details = AppPreferences.getRedEnvelopeDetails();
        List<AmountDetailsBean> stored = TextUtils.isEmpty(details) ? null
                : new Gson().<List<AmountDetailsBean>>fromJson(details, new TypeToken<List<AmountDetailsBean>>() {}.getType());
        records = stored == null ? new ArrayList<>() : stored;
    }

    public void save() {
        if (stageCounter >= 0 && periodCounter >= 0) {
            int day = daysSinceStart(System.currentTimeMillis());
            if (day == 0) {
                AppPreferences.setOneDayTotalRedEnvelopes(stageCounter);
                AppPreferences.setOneDayProgressRedEnvelopes(periodCounter);
            } else if (day == 1) {
                AppPreferences.setTwoDayTotalRedEnvelopes(stageCounter);
                AppPreferences.setTwoDayProgressRedEnvelopes(periodCounter);
            } else if (day == 2) {
                AppPreferences.setThreeDayTotalRedEnvelopes(stageCounter);
                AppPreferences.setThreeDayProgressRedEnvelopes(periodCounter);
            }
        }
        if (totalAmount != null) {
            AppPreferences.setWithdrawalAmount(totalAmount.toPlainString());
        }
        AppPreferences.setRedEnvelopeDetails(new Gson().toJson(records));
    }

    /** Ends the round: a new one starts now with nothing opened and nothing won. */
    public void reset() {
        AppPreferences.setFirstRedEnvelope(System.currentTimeMillis());
        AppPreferences.setOneDayTotalRedEnvelopes(0);
        AppPreferences.setTwoDayTotalRedEnvelopes(0);
        AppPreferences.setThreeDayTotalRedEnvelopes(0);
        AppPreferences.setOneDayProgressRedEnvelopes(0);
        AppPreferences.setTwoDayProgressRedEnvelopes(0);
        AppPreferences.setThreeDayProgressRedEnvelopes(0);
        AppPreferences.setWithdrawalAmount("0");
        AppPreferences.setRedEnvelopeDetails("");
        stageCounter = -1;
        periodCounter = -1;
        totalAmount = null;
        records = new ArrayList<>();
    }

    public int getStageCounter() {
        return stageCounter;
    }

    public int getPeriodCounter() {
        return periodCounter;
    }

    /** One more envelope opened today; every third one earns a progress envelope. */
    public void advanceStage() {
        if (stageCounter < 0) {
            return;
        }
        stageCounter++;
        if (stageCounter % 3 == 0) {
            periodCounter++;
        }
        save();
    }

    public void decrementPeriodCounter() {
        if (periodCounter > 0) {
            periodCounter--;
            save();
        }
    }

    /** The kind of the day's envelope number count; every shake envelope is a cash red envelope. */
    public String getEnvelopeType(int count) {
        return "redEnvelope";
    }

    /** A progress envelope's amount. */
    public BigDecimal drawAmount() {
        return cut(SHARE);
    }

    /** A big (first or shaken) envelope's amount. */
    public BigDecimal drawSpecialAmount() {
        return cut(SPECIAL_SHARE);
    }

    /** share / (stage + 1) of what is left below the ceiling, in fen rounded down, at least 0.01. */
    public BigDecimal cut(BigDecimal share) {
        BigDecimal total = totalAmount == null ? BigDecimal.ZERO : totalAmount;
        BigDecimal left = CEILING.subtract(total);
        BigDecimal amount = left.multiply(share).divide(BigDecimal.valueOf(Math.max(stageCounter, 0) + 1), 2, RoundingMode.DOWN);
        return amount.signum() > 0 ? amount : new BigDecimal("0.01");
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /** Adds a drawn amount to the total and to the details list, and stores both. */
    public void addRecord(String type, String amount) {
        BigDecimal value = new BigDecimal(amount);
        totalAmount = totalAmount == null ? value : totalAmount.add(value);
        AmountDetailsBean record = new AmountDetailsBean();
        record.setRedEnvelopeName(type);
        record.setRedEnvelopeTime(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
        record.setRedEnvelopeAmount(amount);
        records.add(record);
        save();
    }

    public List<AmountDetailsBean> getRecords() {
        return records;
    }
}

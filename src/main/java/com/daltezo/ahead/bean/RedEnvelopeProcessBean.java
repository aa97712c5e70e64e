/*
 * Holds first, second and third progress and cash figures, one flag per day, a BigDecimal, a long
 * firstTime and two more flags, all as public fields with matching getters and setters. Nothing is
 * computed or validated: the ints start at 0, the booleans at false and bigDecimal at null until
 * set.
 */
package com.daltezo.ahead.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class RedEnvelopeProcessBean implements Serializable {
    public int firstProgressRateNumber;
    public int secondProgressRateNumber;
    public int thirdCProgressRateNumber;
    public int firstCashNumber;
    public int secondCashNumber;
    public int thirdCashNumber;
    public boolean secondDay;
    public boolean thirdDay;
    public boolean firstDay;
    /**
     * The only object field, so it is the one value that can be null; its scale and rounding are
     * whatever the setter was given.
     */
    public BigDecimal bigDecimal;

    public BigDecimal getBigDecimal() {
        return bigDecimal;
    }

    public int getFirstCashNumber() {
        return firstCashNumber;
    }

    public int getFirstProgressRateNumber() {
        return firstProgressRateNumber;
    }

    public int getSecondCashNumber() {
        return secondCashNumber;
    }

    public int getSecondProgressRateNumber() {
        return secondProgressRateNumber;
    }

    public int getThirdCProgressRateNumber() {
        return thirdCProgressRateNumber;
    }

    public int getThirdCashNumber() {
        return thirdCashNumber;
    }

    public boolean isFirstDay() {
        return firstDay;
    }

    public boolean isInterstitialProcess() {
        return interstitialProcess;
    }

    public boolean isReset() {
        return reset;
    }

    public boolean isSecondDay() {
        return secondDay;
    }

    public boolean isThirdDay() {
        return thirdDay;
    }


    /**
     * firstTime is returned exactly as stored; no unit or conversion is applied in this class.
     */
    public long getFirstTime() {
        return firstTime;
    }

    public void setBigDecimal(BigDecimal bigDecimal) {
        this.bigDecimal = bigDecimal;
    }

    public void setFirstCashNumber(int firstCashNumber) {
        this.firstCashNumber = firstCashNumber;
    }

    public void setFirstDay(boolean firstDay) {
        this.firstDay = firstDay;
    }

    public void setFirstProgressRateNumber(int firstProgressRateNumber) {
        this.firstProgressRateNumber = firstProgressRateNumber;
    }

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    public void setInterstitialProcess(boolean interstitialProcess) {
        this.interstitialProcess = interstitialProcess;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public void setSecondCashNumber(int secondCashNumber) {
        this.secondCashNumber = secondCashNumber;
    }

    public void setSecondDay(boolean secondDay) {
        this.secondDay = secondDay;
    }

    public void setSecondProgressRateNumber(int secondProgressRateNumber) {
        this.secondProgressRateNumber = secondProgressRateNumber;
    }

    public void setThirdCProgressRateNumber(int thirdCProgressRateNumber) {
        this.thirdCProgressRateNumber = thirdCProgressRateNumber;
    }

    public void setThirdCashNumber(int thirdCashNumber) {
        this.thirdCashNumber = thirdCashNumber;
    }

    public void setThirdDay(boolean thirdDay) {
        this.thirdDay = thirdDay;
    }

    /**
     * Declared after the methods that use them, which Java allows; they default to 0 and false
     * like the fields above.
     */
    public long firstTime;
    public boolean interstitialProcess;
    public boolean reset;
}

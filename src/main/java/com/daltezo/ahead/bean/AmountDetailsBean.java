/*
 * Holds three String values for an amount, a name and a time, reachable both as public fields and
 * through plain getters and setters, with no parsing or checks; each stays null until set. The
 * amount is kept as text, so callers must parse it before any arithmetic.
 */
package com.daltezo.ahead.bean;

import com.evvemex.base.framework.BaseEntity;

import java.io.Serializable;

/**
 * 金额明细
 */
public class AmountDetailsBean extends BaseEntity implements Serializable {
    public String redEnvelopeAmount;
    public String redEnvelopeName;
    public String redEnvelopeTime;

    public String getRedEnvelopeAmount() {
        return redEnvelopeAmount;
    }

    public String getRedEnvelopeName() {
        return redEnvelopeName;
    }

    public String getRedEnvelopeTime() {
        return redEnvelopeTime;
    }

    public void setRedEnvelopeAmount(String redEnvelopeAmount) {
        this.redEnvelopeAmount = redEnvelopeAmount;
    }

    public void setRedEnvelopeName(String redEnvelopeName) {
        this.redEnvelopeName = redEnvelopeName;
    }

    public void setRedEnvelopeTime(String redEnvelopeTime) {
        this.redEnvelopeTime = redEnvelopeTime;
    }
}

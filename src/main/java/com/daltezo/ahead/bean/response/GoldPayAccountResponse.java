package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * One withdrawal account option.
 */
public class GoldPayAccountResponse extends BaseEntity {
    public String withdrawAmount;
    public String grade;
    public int remainingCount;

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public String getGrade() {
        return grade;
    }

    public int getRemainingCount() {
        return remainingCount;
    }
}

package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The user as the server knows it.
 */
public class UserInfo extends BaseEntity {
    public String userUuid;
    public String name;
    public String phone;
    public String weixinOpenid;
    public int roleId;
    public int goldcoinNumber;
    public int targetStepNumber;
    public int invatitionCode;
    public String createTime;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public void setGoldcoinNumber(int goldcoinNumber) {
        this.goldcoinNumber = goldcoinNumber;
    }

    public int getTargetStepNumber() {
        return targetStepNumber;
    }

    public void setTargetStepNumber(int targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public int getInvatitionCode() {
        return invatitionCode;
    }

    public String getCreateTime() {
        return createTime;
    }
}

package com.test.rommatch.entity;

import java.io.Serializable;

/**
 * One entry of the permission guide: its code (1 float window, 3 auto-start, 32 lock-screen show,
 * 100 background popup), the name shown, its icon and its state (1 opened, 3 closed).
 */
public class AutoPermission implements Serializable {
    public int code;
    public String name;
    public int flag;
    public int state;

    public AutoPermission(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIconRes() {
        return flag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isOpened() {
        return state == 1;
    }
}

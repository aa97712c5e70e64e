/*
 * Holds one picker entry: the integer that PickerScrollView draws and matches on, an id string and
 * two more integers. All are set in the constructor and read through getters, and the class
 * implements Serializable.
 */
package com.daltezo.ahead.widget;

import java.io.Serializable;

public class Pickers implements Serializable {


    public int showContent;
    public String showId;
    public int charge;
    public int macCoin;

    public Pickers(int showContent, String showId, int charge, int macCoin) {
        this.showContent = showContent;
        this.showId = showId;
        this.charge = charge;
        this.macCoin = macCoin;
    }

    public int getCharge() {
        return charge;
    }

    public int getMacCoin() {
        return macCoin;
    }

    public int getShowConetnt() {
        return showContent;
    }

    public String getShowId() {
        return showId;
    }

}

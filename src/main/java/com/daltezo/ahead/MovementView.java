package com.daltezo.ahead;

import com.example.movementui.bean.HabitBean;
import com.example.movementui.bean.SportsListBean;
import com.example.movementui.bean.SportsRecordBean;

import java.util.List;

/**
 * The movement home tab: today's totals, the sport cards, the habits and the sport-days list.
 */
public interface MovementView extends BaseView {

    void showRecord(MovementBean record);

    void showSportsList(List<SportsListBean> list);

    void showHabitList(List<HabitBean> list);

    void showSportRecords(List<SportsRecordBean> list);

    void showNoSportRecords();

    void showError(String error);
}

package com.daltezo.ahead;

import com.example.movementui.bean.WeightDiaryBean;

import java.util.List;

/**
 * The weight diary: the days with a weight.
 */
public interface WeightDiaryView extends BaseView {

    void showWeightList(List<WeightDiaryBean> list);

    void showError(String error);
}

package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.CardListBean;

import java.util.List;

public interface ScrapCardListView extends BaseView {

    /**
     * Reports loading progress as a column and row position.
     */
    public void showProgress(int column, int row);

    public void showError(String errorMessage);

    public void showCards(List<CardListBean> cardList);
}

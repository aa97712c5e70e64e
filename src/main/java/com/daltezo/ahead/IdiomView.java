package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.IdiomTaskDetail;
import com.daltezo.ahead.bean.response.IdiomToCoinResponse;

import java.util.List;

/**
 * View contract for idiom tasks. taskType means the same in updateTaskState and isTaskCompleted.
 */
public interface IdiomView extends BaseView {
    void showIdioms(List<String> list);

    void showLoading();

    void hideLoading();

    void showNetworkError();

    void showEmpty();

    void showToast(String message);

    void showTaskDetail(IdiomTaskDetail taskDetail);

    void updateTaskState(int taskType, boolean completed);

    void showIdiomList(List<String> idiomList, int totalCount);

    void showCoinReward(int coins, IdiomToCoinResponse response);

    void onTaskProgressChanged(int completedCount);

    void showCoinCount(int coinCount);

    boolean isTaskCompleted(int taskType);
}

package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.PermissionToCoinResponse;
import com.daltezo.ahead.bean.response.TaskResponse;
import com.daltezo.ahead.bean.response.UserSignResponse;

import java.text.ParseException;
import java.util.List;

/**
 * View of the task and sign-in presenter (the task page and the sign-in detail page).
 */
public interface MakeMoneyView extends BaseView {

    void showSignDetail(UserSignResponse response) throws ParseException;

    void showSignSuccess(UserSignResponse response);

    void showDoubleSignReward(int coin);

    void showSignDetailResult(boolean success);

    void updateCoinDisplay(boolean animate);

    void showTaskList(List<TaskResponse> tasks);

    void showInstallAppTaskReward(int coin);

    void showUrlTaskReward(int coin, int taskId);

    void showWatchVideoReward(int coin);

    void showTargetStepReward(int coin);

    void showPermissionToCoin(PermissionToCoinResponse response);

    void onRequestFailed();
}

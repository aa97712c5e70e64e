package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.GetStepTaskRewardRequest;
import com.daltezo.ahead.bean.request.InstallAppTaskRequest;
import com.daltezo.ahead.bean.request.PermissionToCoinRequest;
import com.daltezo.ahead.bean.request.QueryTaskRequest;
import com.daltezo.ahead.bean.request.UrlTaskRequest;
import com.daltezo.ahead.bean.request.UserSignRequest;
import com.daltezo.ahead.bean.request.WatchVideoRequest;
import com.daltezo.ahead.bean.response.GetStepRewardResponse;
import com.daltezo.ahead.bean.response.InstallAppTaskResponse;
import com.daltezo.ahead.bean.response.PermissionToCoinResponse;
import com.daltezo.ahead.bean.response.TaskResponse;
import com.daltezo.ahead.bean.response.UrlTaskResponse;
import com.daltezo.ahead.bean.response.UserSignResponse;
import com.daltezo.ahead.bean.response.WatchVideoResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * Task and sign-in calls of the server API.
 */
public class MakeMoneyApi {

    public Observable<BaseResponse<InstallAppTaskResponse>> installAppTask(InstallAppTaskRequest request) {
        return ApiClient.getServerApi().installAppTask(request);
    }

    public Observable<BaseResponse<PermissionToCoinResponse>> permissionToCoin(PermissionToCoinRequest request) {
        return ApiClient.getServerApi().permissionToCoin(request);
    }

    public Observable<BaseResponse<UserSignResponse>> sign(UserSignRequest request) {
        return ApiClient.getServerApi().signIn(request);
    }

    public Observable<BaseResponse<UserSignResponse>> doubleRewardSign(UserSignRequest request) {
        return ApiClient.getServerApi().doubleRewardSign(request);
    }

    public Observable<BaseResponse<UserSignResponse>> querySignDetail(UserSignRequest request) {
        return ApiClient.getServerApi().querySignDetail(request);
    }

    public Observable<BaseResponse<List<TaskResponse>>> queryTask(QueryTaskRequest request) {
        return ApiClient.getServerApi().queryTaskV2(request);
    }

    public Observable<BaseResponse<UrlTaskResponse>> externalTaskReward(UrlTaskRequest request) {
        return ApiClient.getServerApi().externalTaskReward(request);
    }

    public Observable<BaseResponse<WatchVideoResponse>> watchVideo(WatchVideoRequest request) {
        return ApiClient.getServerApi().watchVideo(request);
    }

    public Observable<BaseResponse<GetStepRewardResponse>> finishedTargetStep(GetStepTaskRewardRequest request) {
        return ApiClient.getServerApi().getStepTaskReward(request);
    }
}

package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.AppTaskRequest;
import com.daltezo.ahead.bean.request.BoundPhoneRequest;
import com.daltezo.ahead.bean.request.DoubleCoinRequest;
import com.daltezo.ahead.bean.request.FindFragmentRequest;
import com.daltezo.ahead.bean.request.GetBubbleCoinRequest;
import com.daltezo.ahead.bean.request.GetMoneyRequest;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.request.GetStepTaskRewardRequest;
import com.daltezo.ahead.bean.request.GoldPayAccountListRequest;
import com.daltezo.ahead.bean.request.GoldPayRequest;
import com.daltezo.ahead.bean.request.InstallAppTaskRequest;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.request.LoginUserRequest;
import com.daltezo.ahead.bean.request.LogoutRequest;
import com.daltezo.ahead.bean.request.LuckRequest;
import com.daltezo.ahead.bean.request.MinePacketDetailRequest;
import com.daltezo.ahead.bean.request.NewUserRedBagRequest;
import com.daltezo.ahead.bean.request.PermissionToCoinRequest;
import com.daltezo.ahead.bean.request.QueryConfigRequest;
import com.daltezo.ahead.bean.request.QueryConfigRequestV2;
import com.daltezo.ahead.bean.request.QueryIdiomDetailRequest;
import com.daltezo.ahead.bean.request.QueryScrapingCardCfgRequest;
import com.daltezo.ahead.bean.request.QueryTaskRequest;
import com.daltezo.ahead.bean.request.RedBagCoinRequest;
import com.daltezo.ahead.bean.request.ScrapingCardGameRequest;
import com.daltezo.ahead.bean.request.SendMessageRequest;
import com.daltezo.ahead.bean.request.StepBubbleRequest;
import com.daltezo.ahead.bean.request.TurntableGameRequest;
import com.daltezo.ahead.bean.request.TurntableToCoinRequest;
import com.daltezo.ahead.bean.request.UpdateRequest;
import com.daltezo.ahead.bean.request.UrlTaskRequest;
import com.daltezo.ahead.bean.request.UserSignRequest;
import com.daltezo.ahead.bean.request.WatchVideoRequest;
import com.daltezo.ahead.bean.request.WxLoginRequest;
import com.daltezo.ahead.bean.response.AppTaskResponse;
import com.daltezo.ahead.bean.response.CoinRecordResponse;
import com.daltezo.ahead.bean.response.ConfigResponse;
import com.daltezo.ahead.bean.response.DoubleCoinResponse;
import com.daltezo.ahead.bean.response.FindFragmentResponse;
import com.daltezo.ahead.bean.response.GetBubbleResponse;
import com.daltezo.ahead.bean.response.GetMoneyListBean;
import com.daltezo.ahead.bean.response.GetMoneyRecordBean;
import com.daltezo.ahead.bean.response.GetStepNum;
import com.daltezo.ahead.bean.response.GetStepRewardResponse;
import com.daltezo.ahead.bean.response.GoldPayAccountResponse;
import com.daltezo.ahead.bean.response.IdiomTaskDetail;
import com.daltezo.ahead.bean.response.InstallAppTaskResponse;
import com.daltezo.ahead.bean.response.LuckResponse;
import com.daltezo.ahead.bean.response.MinePacketDetailResponse;
import com.daltezo.ahead.bean.response.MinePacketToCoinResponse;
import com.daltezo.ahead.bean.response.NewUserRedBagResponse;
import com.daltezo.ahead.bean.response.NewUserRewardResponse;
import com.daltezo.ahead.bean.response.PermissionToCoinResponse;
import com.daltezo.ahead.bean.response.QueryScrapingCardCfgResponse;
import com.daltezo.ahead.bean.response.RedBagCoinResponse;
import com.daltezo.ahead.bean.response.ScrapingCardGameResponse;
import com.daltezo.ahead.bean.response.StepInfoResponse;
import com.daltezo.ahead.bean.response.TaskResponse;
import com.daltezo.ahead.bean.response.TurntableToCoinResponse;
import com.daltezo.ahead.bean.response.UrlTaskResponse;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.bean.response.UserSignResponse;
import com.daltezo.ahead.bean.response.WatchVideoResponse;

import java.util.List;

public interface StepApi {
    /**
     * 查询步数
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/userStep/queryStepInfoByVCode7")
    RxTimer<BaseResponse<StepInfoResponse>> queryStepInfo(@BodyParam GetNewRewardRequest request);

    /**
     * 获取配置
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/config/queryByVCode7")
    RxTimer<BaseResponse<ConfigResponse>> query(@BodyParam QueryConfigRequest request);

    /**
     * 配置查询 v2
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/config/query/v2ByVCode7")
    RxTimer<BaseResponse<ConfigResponse>> queryConfigV2(@BodyParam QueryConfigRequestV2 request);

    /**
     * 更新用户信息
     *
     */
    @UpdateApiPath("/user-service/user/update")
    @ApiHeaders({"url_name:user"})
    RxTimer<BaseResponse<UserInfo>> update(@BodyParam UpdateRequest request);

    /**
     * 设备登录
     *
     */
    @ApiHeaders({"url_name:user"})
    @ApiPath("/user-service/user/loginDevice")
    RxTimer<BaseResponse<UserInfo>> loginDevice(@BodyParam LoginDeviceRequest request);

    /**
     * 用户登录
     *
     */
    @ApiHeaders({"url_name:user"})
    @ApiPath("/user-service/user/loginUser")
    RxTimer<BaseResponse<UserInfo>> loginUser(@BodyParam LoginUserRequest request);

    /**
     * 微信登录
     *
     */
    @ApiHeaders({"url_name:user"})
    @ApiPath("/user-service/wx/loginWx")
    RxTimer<BaseResponse<UserInfo>> loginWx(@BodyParam WxLoginRequest request);

    /**
     * 退出登录
     *
     */
    @ApiHeaders({"url_name:user"})
    @ApiPath("/user-service/user/logout")
    RxTimer<BaseResponse<String>> logout(@BodyParam LogoutRequest request);

    /**
     * 获取当前步数
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/userStep/getNowStepRecordByVCode7")
    RxTimer<BaseResponse<GetStepNum>> getNowStepRecord(@BodyParam GetNewRewardRequest request);

    /**
     * 获取泡泡
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/userStep/getBubbleByVCode7")
    RxTimer<BaseResponse<GetBubbleResponse>> getBubble(@BodyParam StepBubbleRequest request);

    /**
     * 上传步数
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/userStep/uploadStepByVCode7")
    RxTimer<BaseResponse<String>> uploadStep(@BodyParam StepBubbleRequest request);

    /**
     * 金币记录
     *
     */
    @ApiHeaders({"url_name:user"})
    @ApiPath("/deal-service/goldcoinRecord/get/v2")
    RxTimer<BaseResponse<CoinRecordResponse>> getCoinRecord(@BodyParam GetNewRewardRequest request);

    /**
     * 金币提现记录
     *
     */
    @ApiHeaders({"url_name:user"})
    @ApiPath("/deal-service/withdraw/list/v2")
    RxTimer<BaseResponse<GetMoneyListBean>> getWithdrawListV2(@BodyParam GetNewRewardRequest request);

    /**
     * 金币提现添加
     *
     */
    @ApiHeaders({"url_name:user"})
    @ApiPath("/deal-service/withdraw/pay/v3")
    RxTimer<BaseResponse<Integer>> payWithdraw(@BodyParam GetMoneyRequest request);

    /**
     * 金币提现记录
     *
     */
    @ApiHeaders({"url_name:user"})
    @ApiPath("/deal-service/withdraw/get")
    RxTimer<BaseResponse<List<GetMoneyRecordBean>>> getWithdrawRecords(@BodyParam GetNewRewardRequest request);

    /**
     * 新用户奖励
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/newUserRewardByVCode7")
    RxTimer<BaseResponse<NewUserRewardResponse>> getNewUserReward(@BodyParam GetNewRewardRequest request);

    /**
     * 应用任务奖励
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/appTaskByVCode7")
    RxTimer<BaseResponse<AppTaskResponse>> getAppTask(@BodyParam AppTaskRequest request);

    /**
     * 外链任务奖励
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/externalTaskRewardByVCode7")
    RxTimer<BaseResponse<UrlTaskResponse>> externalTaskReward(@BodyParam UrlTaskRequest request);

    /**
     * 步数达量
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/finishedTargetStepByVCode7")
    RxTimer<BaseResponse<GetStepRewardResponse>> getStepTaskReward(@BodyParam GetStepTaskRewardRequest request);

    /**
     * 翻倍任务
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/doubleCoinByVCode7")
    RxTimer<BaseResponse<DoubleCoinResponse>> doubleCoin(@BodyParam DoubleCoinRequest request);

    /**
     * 看视频奖励
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/watchVideoByVCode7")
    RxTimer<BaseResponse<WatchVideoResponse>> watchVideo(@BodyParam WatchVideoRequest request);

    /**
     * 签到
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/userSign/signByVCode7")
    RxTimer<BaseResponse<UserSignResponse>> signIn(@BodyParam UserSignRequest request);

    /**
     * 查询签到详情
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/userSign/querySignDetailByVCode7")
    RxTimer<BaseResponse<UserSignResponse>> querySignDetail(@BodyParam UserSignRequest request);

    /**
     * 签到奖励翻倍
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/userSign/doubleRewardSignByVCode7")
    RxTimer<BaseResponse<UserSignResponse>> doubleRewardSign(@BodyParam UserSignRequest request);

    /**
     * 浮层配置查询
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/floatLayer/queryFloatLayerCfgByVCode7")
    RxTimer<BaseResponse<MinePacketDetailResponse>> queryFloatLayerConfig(@BodyParam MinePacketDetailRequest request);

    /**
     * 浮层奖励领取
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/floatLayer/floatLayerToCoinByVCode7")
    RxTimer<BaseResponse<MinePacketToCoinResponse>> floatLayerToCoin(@BodyParam MinePacketDetailRequest request);

    /**
     * 支付账户列表
     *
     */
    @ApiPath("deal-service/walk/withdraw/get/withdraw/listTest")
    RxTimer<BaseResponse<List<GoldPayAccountResponse>>> getGoldPayAccountList(@BodyParam GoldPayAccountListRequest request);

    /**
     * 支付
     *
     */
    @ApiPath("deal-service/walk/withdraw/payTest")
    RxTimer<BaseResponse<Object>> goldPay(@BodyParam GoldPayRequest request);

    /**
     * 手机号绑定
     *
     */
    @ApiHeaders({"url_name:user"})
    @ApiPath("/user-service/phone/boundPhone")
    RxTimer<BaseResponse<String>> bindPhone(@BodyParam BoundPhoneRequest request);

    /**
     * 手机号验证码
     *
     */
    @ApiHeaders({"url_name:user"})
    @ApiPath("/user-service/phone/sendCode")
    RxTimer<BaseResponse<String>> sendCode(@BodyParam SendMessageRequest request);

    /**
     * 新用户红包
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/walk/newUserReward")
    RxTimer<BaseResponse<NewUserRedBagResponse>> newUserReward(@BodyParam NewUserRedBagRequest request);

    /**
     * 领取红包金币
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/walk/add")
    RxTimer<BaseResponse<RedBagCoinResponse>> addRedBagCoin(@BodyParam RedBagCoinRequest request);

    /**
     * 查询碎片
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/prize/findFragment")
    RxTimer<BaseResponse<FindFragmentResponse>> findFragment(@BodyParam FindFragmentRequest request);

    /**
     * 幸运碎片
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/luck/luckFragment")
    RxTimer<BaseResponse<LuckResponse>> luckFragment(@BodyParam LuckRequest request);

    /**
     * 泡泡转金币
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/userStep/bubbleToCoinByVCode7")
    RxTimer<BaseResponse<GetBubbleResponse>> bubbleToCoin(@BodyParam GetBubbleCoinRequest request);

    /**
     * 查询任务
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/queryTask/v2ByVCode7")
    RxTimer<BaseResponse<List<TaskResponse>>> queryTaskV2(@BodyParam QueryTaskRequest request);

    /**
     * 安装任务奖励
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/installAppTaskByVCode7")
    RxTimer<BaseResponse<InstallAppTaskResponse>> installAppTask(@BodyParam InstallAppTaskRequest request);

    /**
     * 权限奖励金币
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/permission/permissionToCoin")
    RxTimer<BaseResponse<PermissionToCoinResponse>> permissionToCoin(@BodyParam PermissionToCoinRequest request);

    /**
     * 转盘金币
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/turntableToCoinByVCode7")
    RxTimer<BaseResponse<TurntableToCoinResponse>> turntableToCoin(@BodyParam TurntableToCoinRequest request);

    /**
     * 转盘游戏视频
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/turntableGameVideo")
    RxTimer<BaseResponse<DoubleCoinResponse>> turntableGameVideo(@BodyParam TurntableGameRequest request);

    /**
     * 刮刮卡配置查询
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/queryScrapingCardCfgByVCode7")
    RxTimer<BaseResponse<QueryScrapingCardCfgResponse>> queryScrapingCardCfg(@BodyParam QueryScrapingCardCfgRequest request);

    /**
     * 刮刮卡任务
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/scrapingCardGameByVCode7")
    RxTimer<BaseResponse<ScrapingCardGameResponse>> scrapingCardGame(@BodyParam ScrapingCardGameRequest request);

    /**
     * 成语任务详情
     *
     */
    @ApiHeaders({"url_name:step"})
    @ApiPath("/web-service/task/queryIdiomDetailByVCode7")
    RxTimer<BaseResponse<IdiomTaskDetail>> queryIdiomDetail(@BodyParam QueryIdiomDetailRequest request);
}

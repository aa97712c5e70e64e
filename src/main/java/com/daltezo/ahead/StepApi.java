/*
 * Describes the app's backend as Retrofit endpoints: every method is a POST that sends its request
 * bean as the body and yields an RxJava Observable of BaseResponse around a typed payload. With
 * Retrofit's RxJava adapter, a request goes out only when the Observable is subscribed. Each
 * web-service path carries the header url_name:step, and each user-service path carries
 * url_name:user. The four deal-service paths that start with a slash also carry url_name:user.
 * getGoldPayAccountList and goldPay have no header and no leading slash, so Retrofit resolves them
 * against the base URL's own path instead of replacing it.
 */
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

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * Several beans serve more than one endpoint: GetNewRewardRequest is the body for six calls, and
 * UserSignRequest for the three sign-in calls. StepBubbleRequest serves getBubble and uploadStep,
 * and MinePacketDetailRequest both float-layer calls, so changing one of them changes the body of
 * each of those calls. Responses are shared too: ConfigResponse by both config queries,
 * GetBubbleResponse by getBubble and bubbleToCoin, DoubleCoinResponse by doubleCoin and
 * turntableGameVideo. Payload types range from String, Integer and Object to lists, so callers
 * unwrap BaseResponse per method.
 */
public interface StepApi {
    /**
     * 查询步数
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/userStep/queryStepInfoByVCode7")
    Observable<BaseResponse<StepInfoResponse>> queryStepInfo(@Body GetNewRewardRequest request);

    /**
     * 获取配置
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/config/queryByVCode7")
    Observable<BaseResponse<ConfigResponse>> query(@Body QueryConfigRequest request);

    /**
     * 配置查询 v2
     */
    @Headers({"url_name:step"})
    @POST("/web-service/config/query/v2ByVCode7")
    Observable<BaseResponse<ConfigResponse>> queryConfigV2(@Body QueryConfigRequestV2 request);

    /**
     * 更新用户信息
     *
     */
    @POST("/user-service/user/update")
    @Headers({"url_name:user"})
    Observable<BaseResponse<UserInfo>> update(@Body UpdateRequest request);

    /**
     * 设备登录
     *
     */
    @Headers({"url_name:user"})
    @POST("/user-service/user/loginDevice")
    Observable<BaseResponse<UserInfo>> loginDevice(@Body LoginDeviceRequest request);

    /**
     * 用户登录
     *
     */
    @Headers({"url_name:user"})
    @POST("/user-service/user/loginUser")
    Observable<BaseResponse<UserInfo>> loginUser(@Body LoginUserRequest request);

    /**
     * 微信登录
     *
     */
    @Headers({"url_name:user"})
    @POST("/user-service/wx/loginWx")
    Observable<BaseResponse<UserInfo>> loginWx(@Body WxLoginRequest request);

    /**
     * 退出登录
     *
     */
    @Headers({"url_name:user"})
    @POST("/user-service/user/logout")
    Observable<BaseResponse<String>> logout(@Body LogoutRequest request);

    /**
     * 获取当前步数
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/userStep/getNowStepRecordByVCode7")
    Observable<BaseResponse<GetStepNum>> getNowStepRecord(@Body GetNewRewardRequest request);

    /**
     * 获取泡泡
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/userStep/getBubbleByVCode7")
    Observable<BaseResponse<GetBubbleResponse>> getBubble(@Body StepBubbleRequest request);

    /**
     * 上传步数
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/userStep/uploadStepByVCode7")
    Observable<BaseResponse<String>> uploadStep(@Body StepBubbleRequest request);

    /**
     * 金币记录
     *
     */
    @Headers({"url_name:user"})
    @POST("/deal-service/goldcoinRecord/get/v2")
    Observable<BaseResponse<CoinRecordResponse>> getCoinRecord(@Body GetNewRewardRequest request);

    /**
     * 金币提现记录
     *
     */
    @Headers({"url_name:user"})
    @POST("/deal-service/withdraw/list/v2")
    Observable<BaseResponse<GetMoneyListBean>> getWithdrawListV2(@Body GetNewRewardRequest request);

    /**
     * 金币提现添加
     *
     */
    @Headers({"url_name:user"})
    @POST("/deal-service/withdraw/pay/v3")
    Observable<BaseResponse<Integer>> payWithdraw(@Body GetMoneyRequest request);

    /**
     * 金币提现记录
     *
     */
    @Headers({"url_name:user"})
    @POST("/deal-service/withdraw/get")
    Observable<BaseResponse<List<GetMoneyRecordBean>>> getWithdrawRecords(@Body GetNewRewardRequest request);

    /**
     * 新用户奖励
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/newUserRewardByVCode7")
    Observable<BaseResponse<NewUserRewardResponse>> getNewUserReward(@Body GetNewRewardRequest request);

    /**
     * 应用任务奖励
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/appTaskByVCode7")
    Observable<BaseResponse<AppTaskResponse>> getAppTask(@Body AppTaskRequest request);

    /**
     * 外链任务奖励
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/externalTaskRewardByVCode7")
    Observable<BaseResponse<UrlTaskResponse>> externalTaskReward(@Body UrlTaskRequest request);

    /**
     * 步数达量
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/finishedTargetStepByVCode7")
    Observable<BaseResponse<GetStepRewardResponse>> getStepTaskReward(@Body GetStepTaskRewardRequest request);

    /**
     * 翻倍任务
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/doubleCoinByVCode7")
    Observable<BaseResponse<DoubleCoinResponse>> doubleCoin(@Body DoubleCoinRequest request);

    /**
     * 看视频奖励
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/watchVideoByVCode7")
    Observable<BaseResponse<WatchVideoResponse>> watchVideo(@Body WatchVideoRequest request);

    /**
     * 签到
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/userSign/signByVCode7")
    Observable<BaseResponse<UserSignResponse>> signIn(@Body UserSignRequest request);

    /**
     * 查询签到详情
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/userSign/querySignDetailByVCode7")
    Observable<BaseResponse<UserSignResponse>> querySignDetail(@Body UserSignRequest request);

    /**
     * 签到奖励翻倍
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/userSign/doubleRewardSignByVCode7")
    Observable<BaseResponse<UserSignResponse>> doubleRewardSign(@Body UserSignRequest request);

    /**
     * 浮层配置查询
     */
    @Headers({"url_name:step"})
    @POST("/web-service/floatLayer/queryFloatLayerCfgByVCode7")
    Observable<BaseResponse<MinePacketDetailResponse>> queryFloatLayerConfig(@Body MinePacketDetailRequest request);

    /**
     * 浮层奖励领取
     */
    @Headers({"url_name:step"})
    @POST("/web-service/floatLayer/floatLayerToCoinByVCode7")
    Observable<BaseResponse<MinePacketToCoinResponse>> floatLayerToCoin(@Body MinePacketDetailRequest request);

    /**
     * 支付账户列表
     *
     */
    @POST("deal-service/walk/withdraw/get/withdraw/listTest")
    Observable<BaseResponse<List<GoldPayAccountResponse>>> getGoldPayAccountList(@Body GoldPayAccountListRequest request);

    /**
     * 支付
     *
     */
    @POST("deal-service/walk/withdraw/payTest")
    Observable<BaseResponse<Object>> goldPay(@Body GoldPayRequest request);

    /**
     * 手机号绑定
     *
     */
    @Headers({"url_name:user"})
    @POST("/user-service/phone/boundPhone")
    Observable<BaseResponse<String>> bindPhone(@Body BoundPhoneRequest request);

    /**
     * 手机号验证码
     *
     */
    @Headers({"url_name:user"})
    @POST("/user-service/phone/sendCode")
    Observable<BaseResponse<String>> sendCode(@Body SendMessageRequest request);

    /**
     * 新用户红包
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/walk/newUserReward")
    Observable<BaseResponse<NewUserRedBagResponse>> newUserReward(@Body NewUserRedBagRequest request);

    /**
     * 领取红包金币
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/walk/add")
    Observable<BaseResponse<RedBagCoinResponse>> addRedBagCoin(@Body RedBagCoinRequest request);

    /**
     * 查询碎片
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/prize/findFragment")
    Observable<BaseResponse<FindFragmentResponse>> findFragment(@Body FindFragmentRequest request);

    /**
     * 幸运碎片
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/luck/luckFragment")
    Observable<BaseResponse<LuckResponse>> luckFragment(@Body LuckRequest request);

    /**
     * 泡泡转金币
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/userStep/bubbleToCoinByVCode7")
    Observable<BaseResponse<GetBubbleResponse>> bubbleToCoin(@Body GetBubbleCoinRequest request);

    /**
     * 查询任务
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/queryTask/v2ByVCode7")
    Observable<BaseResponse<List<TaskResponse>>> queryTaskV2(@Body QueryTaskRequest request);

    /**
     * 安装任务奖励
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/installAppTaskByVCode7")
    Observable<BaseResponse<InstallAppTaskResponse>> installAppTask(@Body InstallAppTaskRequest request);

    /**
     * 权限奖励金币
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/permission/permissionToCoin")
    Observable<BaseResponse<PermissionToCoinResponse>> permissionToCoin(@Body PermissionToCoinRequest request);

    /**
     * 转盘金币
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/turntableToCoinByVCode7")
    Observable<BaseResponse<TurntableToCoinResponse>> turntableToCoin(@Body TurntableToCoinRequest request);

    /**
     * 转盘游戏视频
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/turntableGameVideo")
    Observable<BaseResponse<DoubleCoinResponse>> turntableGameVideo(@Body TurntableGameRequest request);

    /**
     * 刮刮卡配置查询
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/queryScrapingCardCfgByVCode7")
    Observable<BaseResponse<QueryScrapingCardCfgResponse>> queryScrapingCardCfg(@Body QueryScrapingCardCfgRequest request);

    /**
     * 刮刮卡任务
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/scrapingCardGameByVCode7")
    Observable<BaseResponse<ScrapingCardGameResponse>> scrapingCardGame(@Body ScrapingCardGameRequest request);

    /**
     * 成语任务详情
     *
     */
    @Headers({"url_name:step"})
    @POST("/web-service/task/queryIdiomDetailByVCode7")
    Observable<BaseResponse<IdiomTaskDetail>> queryIdiomDetail(@Body QueryIdiomDetailRequest request);
}

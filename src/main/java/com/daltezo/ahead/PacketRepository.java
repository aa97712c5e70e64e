package com.daltezo.ahead;

import com.evvemex.base.framework.BaseResponse;
import com.daltezo.ahead.bean.request.GetNewRewardRequest;
import com.daltezo.ahead.bean.request.MinePacketDetailRequest;
import com.daltezo.ahead.bean.response.GetMoneyListBean;
import com.daltezo.ahead.bean.response.MinePacketDetailResponse;
import com.daltezo.ahead.bean.response.MinePacketToCoinResponse;

import io.reactivex.Observable;

/**
 * Wallet calls of the server API: the floating red packet and the withdrawal list.
 */
public class PacketRepository {
    public static final PacketRepository instance = new PacketRepository();

    public static PacketRepository getInstance() {
        return instance;
    }

    public Observable<BaseResponse<MinePacketDetailResponse>> fetchPacketDetail(MinePacketDetailRequest request) {
        return ApiClient.getServerApi().queryFloatLayerConfig(request);
    }

    public Observable<BaseResponse<MinePacketToCoinResponse>> exchange(MinePacketDetailRequest request) {
        return ApiClient.getServerApi().floatLayerToCoin(request);
    }

    public Observable<BaseResponse<GetMoneyListBean>> getWithdrawList(GetNewRewardRequest request) {
        return ApiClient.getServerApi().getWithdrawListV2(request);
    }
}

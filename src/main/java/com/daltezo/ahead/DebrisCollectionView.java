package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.ConfigResponse;
import com.daltezo.ahead.bean.response.FindFragmentResponse;
import com.daltezo.ahead.bean.response.LuckResponse;

import java.util.List;

/**
 * View of the debris lottery (DebrisCollectionPresenter): the task config, the board's cells, the
 * debris collected so far and a draw's result.
 */
public interface DebrisCollectionView extends BaseView {
    void onDebrisConfigLoaded(ConfigResponse.DebrisCfgBean debrisCfg);

    void setLotteryPrizes(List<BitmapHolder> list, boolean canLottery);

    void bindFindResponse(FindFragmentResponse response);

    void onLuckResult(LuckResponse luckResponse);
}

package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;
import java.util.List;

/**
 * The withdrawal options.
 */
public class GetMoneyListBean extends BaseEntity {
    public boolean havaApplyWithDraw;
    public List<GetListBean> withdrawLists;

    public boolean getHavaApplyWithDraw() {
        return havaApplyWithDraw;
    }

    public List<GetListBean> getWithdrawLists() {
        return withdrawLists;
    }
}

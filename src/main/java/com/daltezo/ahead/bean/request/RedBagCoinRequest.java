package com.daltezo.ahead.bean.request;

import com.daltezo.ahead.VWO;

import java.util.List;

/**
 * The unit list is held by reference. A null list is stored without any check.
 */
public class RedBagCoinRequest extends BaseRedBagRequest {
    public List<VWO> units;

    public List<VWO> getUnits() {
        return units;
    }

    public void setUnits(List<VWO> units) {
        this.units = units;
    }
}

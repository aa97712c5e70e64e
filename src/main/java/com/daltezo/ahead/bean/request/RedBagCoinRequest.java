/*
 * Extends BaseRedBagRequest with a ValueEntry list. The setter keeps the caller's list itself, so
 * later changes to that list show through.
 */
package com.daltezo.ahead.bean.request;

import com.daltezo.ahead.ValueEntry;

import java.util.List;

public class RedBagCoinRequest extends BaseRedBagRequest {
    public List<ValueEntry> units;

    public List<ValueEntry> getUnits() {
        return units;
    }

    public void setUnits(List<ValueEntry> units) {
        this.units = units;
    }
}

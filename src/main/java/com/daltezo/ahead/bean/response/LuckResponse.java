package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Result of a debris draw.
 */
public class LuckResponse extends BaseEntity {
    public int type;
    public String size;
    public String total_size;

    public int getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getTotal_size() {
        return total_size;
    }
}

/*
 * Carries a single string value, usk, as a public field with a getter and setter.
 */
package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

public class UskResponse extends BaseEntity {
    public String usk;

    public String getUsk() {
        return usk;
    }

    public void setUsk(String usk) {
        this.usk = usk;
    }
}

/*
 * Holds one boolean flag, isNoSetTarget, fixed when constructed and read back through its getter.
 */
package com.example.movementui.event;

import com.evvemex.base.framework.BaseEntity;

public class TrackEvent extends BaseEntity {
    public boolean isNoSetTarget;

    public TrackEvent(boolean isNoSetTarget) {
        this.isNoSetTarget = isNoSetTarget;
    }

    public boolean isNoSetTarget() {
        return isNoSetTarget;
    }
}

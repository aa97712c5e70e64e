package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The user's step info.
 */
public class StepInfoResponse extends BaseEntity {
}

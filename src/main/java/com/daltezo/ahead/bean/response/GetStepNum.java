package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The steps recorded for the user today.
 */
public class GetStepNum extends BaseEntity {
}

package com.daltezo.ahead.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Base of the red bag requests.
 */
public class BaseRedBagRequest extends BaseEntity {
}

package com.daltezo.ahead.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The step bubbles of the walk page.
 */
public class GetBubbleResponse extends BaseEntity {
}

package com.daltezo.ahead;

import com.daltezo.ahead.bean.request.QueryConfigRequest;

/**
 * What IConfigPresenter offers: loading the remote config.
 */
public interface ConfigContract {
    void queryConfig(QueryConfigRequest request);
}

package com.daltezo.ahead;

import com.daltezo.ahead.bean.request.QueryConfigRequest;

/** The config presenter's contract: fetch the app config. */
public interface ConfigContract {
    void queryConfig(QueryConfigRequest request);
}

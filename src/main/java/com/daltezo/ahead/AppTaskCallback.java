package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.AppTaskResponse;

public interface AppTaskCallback extends BaseView {
    void onAppTaskLoaded(AppTaskResponse resp);
}

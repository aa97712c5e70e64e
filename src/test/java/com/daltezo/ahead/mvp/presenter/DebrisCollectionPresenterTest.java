package com.daltezo.ahead.mvp.presenter;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.DebrisModel;
import com.daltezo.ahead.bean.response.ConfigResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The debris lottery's task limits through its presenter (a draw and its prize: DebrisCollectionFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class DebrisCollectionPresenterTest {
    @Test
    public void theVideoTaskIsDoneAtItsDailyLimit() {
        DebrisCollectionPresenter presenter = new DebrisCollectionPresenter(RuntimeEnvironment.getApplication());
        ConfigResponse.DebrisCfgBean.DebrisConfigBean video = item(1001, 2, 0);
        ConfigResponse.DebrisCfgBean.DebrisConfigBean turntable = item(1003, 5, 3);

        AppPreferences.incrementDebrisWatchTimes();
        presenter.updateItemStatus(Arrays.asList(video, turntable));
        assertEquals(0, video.getStatus());
        assertEquals(2, DebrisModel.getInstance(RuntimeEnvironment.getApplication()).getMaxWatchTimes());

        AppPreferences.incrementDebrisWatchTimes();
        presenter.updateItemStatus(Arrays.asList(video, turntable));
        assertEquals(2, video.getStatus());
        assertEquals(1, turntable.getStatus());
        assertFalse(DebrisModel.getInstance(RuntimeEnvironment.getApplication()).isFinishedToday());
    }

    static ConfigResponse.DebrisCfgBean.DebrisConfigBean item(int id, int maxCont, int playCount) {
        ConfigResponse.DebrisCfgBean.DebrisConfigBean item = new ConfigResponse.DebrisCfgBean.DebrisConfigBean();
        item.item_id = id;
        item.maxCont = maxCont;
        item.playCount = playCount;
        return item;
    }
}

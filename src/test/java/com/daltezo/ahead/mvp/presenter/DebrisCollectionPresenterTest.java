package com.daltezo.ahead.mvp.presenter;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.BitmapHolder;
import com.daltezo.ahead.DebrisCollectionView;
import com.daltezo.ahead.DebrisModel;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.bean.request.FindFragmentRequest;
import com.daltezo.ahead.bean.request.LuckRequest;
import com.daltezo.ahead.bean.response.ConfigResponse;
import com.daltezo.ahead.bean.response.FindFragmentResponse;
import com.daltezo.ahead.bean.response.LuckResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The debris lottery through its presenter: draws and their prizes, the collected total, the day's task limits. */
@RunWith(RobolectricTestRunner.class)
public class DebrisCollectionPresenterTest {
    static class Board implements DebrisCollectionView {
        final List<LuckResponse> draws = new ArrayList<>();
        FindFragmentResponse found;
        List<BitmapHolder> cells;
        public void onDebrisConfigLoaded(ConfigResponse.DebrisCfgBean debrisCfg) { }
        public void setLotteryPrizes(List<BitmapHolder> list, boolean canLottery) { cells = list; }
        public void bindFindResponse(FindFragmentResponse response) { found = response; }
        public void onLuckResult(LuckResponse luckResponse) { draws.add(luckResponse); }
        public void showToast(String msg) { }
    }

    @Test
    public void drawsLandOnDebrisCoinsOrNothingAndTheDebrisAddsUp() throws Throwable {
        String uuid = Games.login("device-debris-" + System.nanoTime()).getUserUuid();
        Board board = new Board();
        DebrisCollectionPresenter presenter = new DebrisCollectionPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(board);

        presenter.loadDebrisItems(false);
        assertTrue(Games.until(() -> board.cells != null));
        assertEquals(9, board.cells.size());

        for (int i = 0; i < 3; i++) {
            final int n = i + 1;
            presenter.drawLuck(new LuckRequest(uuid, AppInfo.getDeviceId(), 0));
            assertTrue(Games.until(() -> board.draws.size() == n));
        }
        assertEquals(10000, board.draws.get(0).getType());
        assertEquals("0.2", board.draws.get(0).getSize());
        assertEquals(10002, board.draws.get(1).getType());
        assertEquals(10001, board.draws.get(2).getType());

        presenter.loadFindFragment(new FindFragmentRequest(uuid, AppInfo.getAppName()));
        assertTrue(Games.until(() -> board.found != null));
        assertEquals("0.2", board.found.getTotal_size());
        System.out.println("debris lottery: draws " + board.draws.get(0).getType() + "/" + board.draws.get(1).getType()
                + "/" + board.draws.get(2).getType() + ", debris collected " + board.found.getTotal_size());
    }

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

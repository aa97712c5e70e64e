package com.daltezo.ahead.mvp.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.MotionEvent;
import android.widget.TextView;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.ConfigApi;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.request.QueryConfigRequest;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.presenter.IConfigPresenter;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The debris lottery as the walk tab opens it: the free draw, a draw on the wheel, the prize shown. */
@RunWith(RobolectricTestRunner.class)
public class DebrisCollectionFragmentTest {

    /** The surface a device gives the wheel once shown (this host's SurfaceView has none): a bitmap. */
    static class BitmapSurface implements SurfaceHolder {
        final Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        public Canvas lockCanvas() { return new Canvas(bitmap); }
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        public void unlockCanvasAndPost(Canvas canvas) { }
        public Rect getSurfaceFrame() { return new Rect(0, 0, 600, 600); }
        public Surface getSurface() { return null; }
        public void addCallback(Callback callback) { }
        public void removeCallback(Callback callback) { }
        public boolean isCreating() { return false; }
        public void setType(int type) { }
        public void setFixedSize(int width, int height) { }
        public void setSizeFromLayout() { }
        public void setFormat(int format) { }
        public void setKeepScreenOn(boolean screenOn) { }
    }

    @Test
    public void theFreeDrawLandsOnADebrisPieceAndShowsIt() throws Throwable {
        UserInfo user = Games.login("device-debris-screen-" + System.nanoTime());
        Games.sdkStarted();
        // The config as MainActivity loads it once the user is known.
        QueryConfigRequest query = new QueryConfigRequest();
        query.setAppname(AppInfo.getAppName());
        query.setUserUuid(user.getUserUuid());
        new IConfigPresenter(RuntimeEnvironment.getApplication()).queryConfig(query);
        assertTrue(Games.until(() -> ConfigApi.getInstance().getConfig() != null));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        DebrisCollectionFragment screen = DebrisCollectionFragment.newInstance();
        host.startFragment(null, screen);
        ShadowLooper.idleMainLooper();
        assertTrue(Games.until(() -> screen.mLotteryView.prizes != null && screen.mLotteryView.getState() == 0));
        screen.mLotteryView.holder = new BitmapSurface();
        screen.mLotteryView.surfaceCreated(screen.mLotteryView.holder);

        // Closing the free-piece offer gives the first draw.
        screen.debrisFreeDialog.dismiss();
        assertEquals(1, screen.mLotteryView.getState());

        int centre = screen.mLotteryView.getMeasuredWidth() / 2;
        long now = SystemClock.uptimeMillis();
        screen.mLotteryView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre, centre, 0));
        // At the configured rate the privilege card is offered first; closing it draws as usual.
        ShadowLooper.idleMainLooper();
        PrivilegeCardFragment card = (PrivilegeCardFragment) host.getSupportFragmentManager().findFragmentByTag("PrivilegeCardFragment");
        if (card != null) {
            Games.tap(card.getView().findViewById(R.id.close));
        }
        assertTrue(Games.until(() -> screen.debrisResultDialog != null && screen.debrisResultDialog.isShowing()));
        assertEquals(10000, screen.luckResponse.getType());
        assertEquals("P40手机碎片*0.2/10", screen.mTvProgress.getText().toString());
        assertEquals("获得 0.2 个碎片", ((TextView) screen.debrisResultDialog.findViewById(R.id.txt_message)).getText().toString());
        assertEquals(0, screen.mLotteryView.getState());
        System.out.println("debris screen: draw (" + (card != null ? "privilege card closed" : "direct") + ") landed on slot " + screen.mLotteryView.targetIndex + ", piece "
                + screen.pieceSize + ", " + screen.mTvProgress.getText());
    }
}

package lib.ad.core.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.daltezo.ahead.EventReporter;
import com.tmsdk.module.ad.StyleAdEntity;

/**
 * Base of the coin-video module's screens: shows getLayoutId, then initViews. When the user comes
 * back to the screen (from the store, the installer or the app) the pages are refreshed, and an
 * intent sent to the running screen continues the ad's action.
 */
public abstract class BaseAdActivity extends FragmentActivity {

    public abstract int getLayoutId();

    public abstract void initViews();

    /** Continues the ad's action (download or open). */
    public void onAdAction() {
    }

    public void refreshFragments() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        refreshFragments();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onAdAction();
    }

    public void reportEvent(StyleAdEntity entity, String event, int adType) {
        String posId = entity == null ? "" : entity.qS;
        String title = entity == null ? "" : entity.kA;
        boolean deepLink = entity != null && !TextUtils.isEmpty(entity.bs);
        EventReporter.report(posId, String.valueOf(adType), event, title, deepLink, null);
    }
}

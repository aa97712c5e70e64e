package com.example.libmarketui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.BmiStorage;
import com.daltezo.ahead.HealthInfoStore;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.HealthInfoBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HealthCareDetailActivityTest {

    @Test
    public void articleShowsInItsCategoryAtTheStoredFontScale() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().encode(BmiStorage.KEY_FONT_SCALE, 1.25f);
        HealthInfoBean article = HealthInfoStore.getInstance().getHealthInfos().get(0);

        // Opened the way the article list opens it.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        HealthCareDetailActivity.startActivity(list, article);
        HealthCareDetailActivity detail = Robolectric.buildActivity(HealthCareDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        assertEquals("饮食养生", detail.title.getText().toString());
        assertEquals(article.getTitle(), detail.newsTitle.getText().toString());
        assertEquals(article.getContent(), detail.content.getText().toString());
        assertEquals(20f, detail.content.getTextSize(), 0.01f);
        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());
    }
}

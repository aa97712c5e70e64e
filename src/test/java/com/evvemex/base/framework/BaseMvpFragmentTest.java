package com.evvemex.base.framework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.components.BaseMvpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpFragmentTest {

    public static class HostActivity extends BaseMvpActivity {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initPresenters(List<BasePresenter> presenters) {
        }
    }

    public static class PageFragment extends BaseMvpFragment {
        @Override
        public void initPresenters(List<BasePresenter> presenters) {
        }

        @Override
        public void initView(View view) {
        }

        @Override
        public void initData(View view) {
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void setupListeners() {
        }
    }

    @Test
    public void goBackReturnsToTheOpeningPage() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        PageFragment first = new PageFragment();
        PageFragment second = new PageFragment();
        activity.startFragment(null, first);
        ShadowLooper.idleMainLooper();
        activity.startFragment(first, second);
        ShadowLooper.idleMainLooper();
        assertTrue(first.isHidden());

        second.goBack();
        assertFalse(second.isAdded());
        assertFalse(first.isHidden());
        assertSame(first, activity.currentFragment);

        first.goBack();
        assertFalse(first.isAdded());
    }
}

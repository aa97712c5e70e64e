package com.daltezo.ahead.mvp.view.fragment;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.util.PermissionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission dialogs of the reward app's entry, each from its start. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogsTest {

    /**
     * The first start asks nothing; a later one, with the float window still off, asks for the ROM
     * permissions, and 去开启 opens the permission guide. The start flags gotoPermissionGuide and
     * gotoLoading show their dialogs: the guide's hint, the loading animation played.
     */
    @Test
    public void aLaterStartAsksForTheRomPermissionsAndTheStartFlagsShowTheGuideAndLoadingDialogs() throws Throwable {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity first = Entry.start();
        assertNull(first.getSupportFragmentManager().findFragmentByTag("permissionSettingDialogFragment"));
        Entry.controller.pause().stop().destroy();

        MainActivity later = Entry.start();
        DialogFragment ask = (DialogFragment) later.getSupportFragmentManager().findFragmentByTag("permissionSettingDialogFragment");
        assertEquals("开启权限，步数统计更准确", ((TextView) ask.getView().findViewById(R.id.tv_permission_setting_text)).getText().toString());
        Games.tap(ask.getView().findViewById(R.id.tv_confirm));
        ShadowLooper.idleMainLooper();
        assertEquals(PermissionListActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertEquals("nonfirstEnterpopup", PermissionUtil.getContent());
        assertTrue(!ask.isAdded());

        Entry.controller.pause().newIntent(new Intent(later, MainActivity.class).putExtra("gotoPermissionGuide", true)).resume();
        ShadowLooper.idleMainLooper();
        PermissionGuideFragment guide = (PermissionGuideFragment) later.getSupportFragmentManager().findFragmentByTag("permissionGuideFragment");
        assertTrue(guide.getDialog().isShowing());
        assertEquals("请在设置中打开计步权限", ((TextView) ((ViewGroup) guide.getView()).getChildAt(0)).getText().toString());

        Entry.controller.pause().newIntent(new Intent(later, MainActivity.class).putExtra("gotoLoading", true)).resume();
        ShadowLooper.idleMainLooper();
        LoadingFragment loading = (LoadingFragment) later.getSupportFragmentManager().findFragmentByTag("loadingFragment");
        assertTrue(loading.getDialog().isShowing());
        // loading.json is loaded and played.
        assertTrue(Games.untilTimed(() -> loading.lottieView.getComposition() != null && loading.lottieView.getProgress() > 0));
        System.out.println("later start: permission popup -> guide (" + PermissionUtil.getContent() + "); gotoPermissionGuide and gotoLoading dialogs shown");
    }
}

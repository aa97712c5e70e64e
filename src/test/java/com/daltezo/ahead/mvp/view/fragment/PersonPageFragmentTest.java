package com.daltezo.ahead.mvp.view.fragment;

import com.daltezo.ahead.Games;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.daltezo.ahead.mvp.view.fragment.MinePageFragmentTest.openWallet;
import static com.daltezo.ahead.mvp.view.fragment.MinePageFragmentTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The profile page from the entry's wallet page (its account row): the user's name and id, the
 * phone bound from its 去绑定, and the name changed on the nickname page, on the stand-in and on
 * both pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonPageFragmentTest {

    @Test
    public void thePhoneIsBoundAndTheNameChanged() throws Throwable {
        StepBackend.User user = user("person-" + System.nanoTime(), 0, null);
        MinePageFragment mine = openWallet(user);
        MainActivity activity = (MainActivity) mine.getActivity();
        assertEquals(user.name, mine.mTvToLogin.getText().toString());
        Games.tap(mine.mRlUserInfo);
        PersonPageFragment person = (PersonPageFragment) activity.currentFragment;
        assertEquals(user.name, person.tvUserName.getText().toString());
        assertEquals(user.userUuid, person.tvValueUserId.getText().toString());
        assertEquals("已绑定", person.tvValueWecahtNum.getText().toString());

        Games.tap(person.tvPhone);
        BindPhoneFragment bind = (BindPhoneFragment) activity.currentFragment;
        bind.etPhone.setText("13700137000");
        Games.tap(bind.tvSend);
        assertTrue(Games.until(() -> user.pendingPhone != null));
        bind.etCode.setText(String.valueOf(user.pendingCode));
        Games.tap(bind.tvBind);
        assertTrue(Games.until(() -> "13700137000".equals(user.phone) && person.isVisible()));
        assertEquals("13700137000", person.tvPhone.getText().toString());

        Games.tap(person.rlUserName);
        UpdatePersonNameFragment rename = (UpdatePersonNameFragment) activity.currentFragment;
        assertEquals(user.name, rename.tvUpdateName.getText().toString());
        rename.tvUpdateName.setText("走路达人");
        Games.tap(rename.tvBind);
        assertTrue(Games.until(() -> "走路达人".equals(user.name) && person.isVisible()));
        assertEquals("走路达人", person.tvUserName.getText().toString());
        assertEquals("走路达人", mine.mTvToLogin.getText().toString());
    }
}

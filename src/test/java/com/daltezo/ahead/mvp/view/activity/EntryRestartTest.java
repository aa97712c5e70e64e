package com.daltezo.ahead.mvp.view.activity;

import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EntryRestartTest {

    /** A later start (the walk tab's entrance now placed under its button) shows the walk tab again. */
    @Test
    public void aSecondStartShowsTheWalkTab() throws Throwable {
        Entry.start();
        Entry.controller.pause().stop().destroy();
        MainActivity again = Entry.start();
        assertTrue(Games.untilTimed(() -> "请登录".contentEquals(again.walkPageFragment.breatheText.getText())));
        assertFalse(again.isFinishing());
    }
}

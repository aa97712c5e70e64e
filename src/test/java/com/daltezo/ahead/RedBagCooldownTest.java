package com.daltezo.ahead;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The red-bag cooldown: a bag opened less than its cooldown ago stays closed. */
public class RedBagCooldownTest {

    static String minutesAgo(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60_000L));
    }

    @Test
    public void aBagOpenedWithinItsCooldownStaysClosed() {
        assertFalse(RedBagCooldown.isCooledDown(RedBagCooldown.currentDateTime(), 5));
        assertFalse(RedBagCooldown.isCooledDown(minutesAgo(3), 5));
        assertTrue(RedBagCooldown.isCooledDown(minutesAgo(5), 5));
        // A whole hour counts as cooled down whatever the minutes.
        assertTrue(RedBagCooldown.isCooledDown(minutesAgo(61), 30));
    }
}

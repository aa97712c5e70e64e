package com.yxcorp.kuaishou.addfp.a.b.a;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the Kuaishou device-fingerprint client (com.yxcorp): the owner of an id-service
 * binding, holding the bound service interface (Vx) and the latch a waiting thread blocks on.
 */
public class e {
    public Object Vx;
    public final CountDownLatch latch = new CountDownLatch(1);

    public static CountDownLatch gG(e owner) {
        return owner.latch;
    }
}

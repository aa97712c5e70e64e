package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.UserInfo;
import com.evvemex.base.http.Exception.TokenExpiredException;
import com.evvemex.base.http.Exception.UskExpiredException;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class TokenCheckHandlerTest {
    public interface Api {
        Observable<String> call();
    }

    public final AtomicInteger calls = new AtomicInteger();

    /** An API whose first call fails with the given error and whose later calls succeed. */
    public Api failingOnce(final RuntimeException error) {
        return new ServiceWrapper().wrap(new Api() {
            @Override
            public Observable<String> call() {
                return calls.incrementAndGet() == 1 ? Observable.<String>error(error) : Observable.just("ok");
            }
        }, Api.class);
    }

    @Before
    public void setUp() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUserUuid("u-1");
        UserManager.getInstance().saveUserInfo(user);
    }

    @Test
    public void anExpiredTokenOfALoggedInUserIsCheckedAndTheCallRetried() {
        assertEquals("ok", failingOnce(new TokenExpiredException()).call().blockingFirst());
        assertEquals(2, calls.get());
    }

    @Test
    public void anExpiredUskGoesToTheCallerWithoutRetry() {
        try {
            failingOnce(new UskExpiredException()).call().blockingFirst();
            fail("the call succeeded");
        } catch (UskExpiredException e) {
            assertEquals(1, calls.get());
        }
    }
}

package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.request.base.Request;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpCopiesTest {

    /** A call that answers at once on the calling thread. */
    static class InstantCall implements Call<String> {
        boolean canceled;

        @Override public Response<String> execute() { return Response.success("ok"); }
        @Override public void enqueue(Callback<String> callback) { callback.onResponse(this, execute()); }
        @Override public boolean isExecuted() { return false; }
        @Override public void cancel() { canceled = true; }
        @Override public boolean isCanceled() { return canceled; }
        @Override public Call<String> clone() { return new InstantCall(); }
        @Override public okhttp3.Request request() { return new okhttp3.Request.Builder().url("http://127.0.0.1/").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }

    public interface Api {
        Call<String> get();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void callbacksRunOnTheCallbackExecutor() throws Exception {
        final List<Runnable> posted = new ArrayList<>();
        Executor executor = posted::add;
        ExecutorCallAdapterFactory factory = new ExecutorCallAdapterFactory(executor);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        Type callType = Api.class.getMethod("get").getGenericReturnType();
        CallAdapter<Object, Call<?>> adapter = (CallAdapter<Object, Call<?>>) factory.get(callType, new Annotation[0], retrofit);
        assertEquals(String.class, adapter.responseType());
        assertNull(factory.get(String.class, new Annotation[0], retrofit));

        final List<String> results = new ArrayList<>();
        Callback<String> callback = new Callback<String>() {
            @Override public void onResponse(Call<String> call, Response<String> response) { results.add(response.body()); }
            @Override public void onFailure(Call<String> call, Throwable t) { results.add(t.getMessage()); }
        };
        InstantCall delegate = new InstantCall();
        Call<String> call = (Call<String>) adapter.adapt((Call<Object>) (Call<?>) delegate);
        call.enqueue(callback);
        assertTrue(results.isEmpty());
        posted.remove(0).run();
        assertEquals("[ok]", results.toString());

        // a call canceled before its answer is delivered reports a failure instead
        call.enqueue(callback);
        call.cancel();
        posted.remove(0).run();
        assertEquals("[ok, Canceled]", results.toString());
    }

    /** A loopback server answering its n-th request with the n-th code (the last one from then on); 200 has a body. */
    static HttpServer serve(int... codes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger count = new AtomicInteger();
        server.createContext("/", exchange -> {
            int code = codes[Math.min(count.getAndIncrement(), codes.length - 1)];
            byte[] body = code == 200 ? "fresh".getBytes(StandardCharsets.UTF_8) : new byte[0];
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs the request as OkGo's call does (cache entry first) and lists what its callback got. */
    static List<String> run(BaseCacheRequest<String> policy) throws InterruptedException {
        final List<String> events = new ArrayList<>();
        final boolean[] finished = {false};
        policy.onCacheLoaded(policy.getCacheEntity(), new ResponseCallback<String>() {
            @Override public void onStart(Request<String, ? extends Request> request) { events.add("start"); }
            @Override public String convertResponse(okhttp3.Response response) throws IOException { return response.body().string(); }
            @Override public void onSuccess(Response2<String> response) { events.add("network " + response.body); }
            @Override public void onCacheSuccess(Response2<String> response) { events.add("cache " + response.body); }
            @Override public void onError(Response2<String> response) { events.add("error " + response.exception.getMessage()); }
            @Override public void onFinish() { finished[0] = true; }
        });
        for (int i = 0; i < 500 && !finished[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return events;
    }

    @Test
    public void failedRequestIsAnsweredFromTheCacheElseWithTheError() throws Exception {
        HttpServer server = serve(200, 500);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals(Arrays.asList("start", "network fresh"), run(new CachedRequest<>(new Request<>(url + "/a"))));
            assertEquals(Arrays.asList("start", "cache fresh"), run(new CachedRequest<>(new Request<>(url + "/a"))));
            assertEquals(Arrays.asList("start", "error HTTP 500"), run(new CachedRequest<>(new Request<>(url + "/b"))));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void notModifiedIsAnsweredFromTheCacheOrIsAnErrorWithoutOne() throws Exception {
        HttpServer server = serve(304, 200, 304);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/c";
            List<String> none = run(new CachedResponseCallback<>(new Request<>(url)));
            assertEquals(2, none.size());
            assertTrue(none.get(1), none.get(1).startsWith("error 304 Not Modified"));
            assertEquals(Arrays.asList("start", "network fresh"), run(new CachedResponseCallback<>(new Request<>(url))));
            assertEquals(Arrays.asList("start", "cache fresh"), run(new CachedResponseCallback<>(new Request<>(url))));
        } finally {
            server.stop(0);
        }
    }
}

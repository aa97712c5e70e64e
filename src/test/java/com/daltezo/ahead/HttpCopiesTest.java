package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import org.junit.Test;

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
        @Override public Request request() { return new Request.Builder().url("http://127.0.0.1/").build(); }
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
}

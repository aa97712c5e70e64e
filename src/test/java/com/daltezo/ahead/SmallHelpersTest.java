package com.daltezo.ahead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SmallHelpersTest {

    @Test
    public void limitedStreamStopsAtItsMarkLimit() throws IOException {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5, 6}));
        in.mark(4);
        byte[] buffer = new byte[6];
        assertEquals(4, in.read(buffer, 0, 6));
        assertEquals(-1, in.read());
        assertEquals(0, in.available());
        in.reset();
        assertEquals(6, in.read(buffer, 0, 6));
    }

    @Test
    public void replayStreamRewindsToTheStart() throws IOException {
        ReplayInputStream in = ReplayInputStream.fromByteArray(new byte[]{7, 8, 9});
        byte[] first = new byte[3];
        assertEquals(3, in.read(first));
        assertEquals(-1, in.read());
        in.rewind();
        byte[] again = new byte[3];
        assertEquals(3, in.read(again));
        assertArrayEquals(first, again);
    }

    @Test
    public void changeListenerIsRegisteredOnce() {
        final AtomicInteger calls = new AtomicInteger();
        ChangeListener listener = calls::incrementAndGet;
        CallbackRegistry registry = CallbackRegistry.getInstance();
        assertSame(registry, CallbackRegistry.getInstance());
        registry.addListener(listener);
        registry.addListener(listener);
        registry.notifyListeners();
        assertEquals(1, calls.get());
        registry.listeners.remove(listener);
    }

    @Test
    public void nodeQueueHandsOutTheOldestFirst() throws InterruptedException {
        NodeQueue queue = new NodeQueue();
        QueueNode a = new QueueNode();
        QueueNode b = new QueueNode();
        queue.enqueue(a);
        queue.enqueue(b);
        assertSame(a, queue.dequeue());
        assertSame(b, queue.poll(10));
        assertNull(queue.poll(10));
    }

    @Test
    public void shutdownExecutorRunsTasksThenRefusesOnceFinalized() throws Exception {
        ShutdownExecutor executor = new ShutdownExecutor(Executors.newSingleThreadExecutor());
        assertEquals("ran", executor.submit(() -> "ran").get());
        executor.finalize();
        assertTrue(executor.isShutdown());
        try {
            executor.execute(() -> { });
            fail("a shut-down executor must refuse work");
        } catch (RejectedExecutionException expected) {
        }
    }

    @Test
    public void forwardingCallbackHandsTheRequestPartsToItsExecutor() {
        List<Object> got = new ArrayList<>();
        Callback callback = result -> { };
        NamePair request = new NamePair() {
            @Override public String getFirst() { return "GET"; }
            @Override public String getSecond() { return "/steps"; }
        };
        new ForwardingCallback((first, second, cb) -> got.addAll(Arrays.asList(first, second, cb))).handle(request, callback);
        assertEquals(Arrays.asList("GET", "/steps", callback), got);
    }

    @Test
    public void delegatingCommandRunsItsDelegate() {
        AtomicInteger runs = new AtomicInteger();
        new DelegatingCommand("count", null, runs::incrementAndGet).execute();
        assertEquals(1, runs.get());
    }

    @Test
    public void remoteImplIsExportedOnConstruction() throws Exception {
        RemoteImpl remote = new RemoteImpl(null);
        assertTrue(RemoteObject.toStub(remote) instanceof RemoteApi);
        assertTrue(UnicastRemoteObject.unexportObject(remote, true));
    }
}

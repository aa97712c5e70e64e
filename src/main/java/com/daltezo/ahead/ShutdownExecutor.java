/*
 * Executor wrapper that calls shutdown on the wrapped service when the wrapper is finalized.
 */
package com.daltezo.ahead;

import java.util.concurrent.ExecutorService;

public class ShutdownExecutor extends ExecutorServiceWrapper {
    public ShutdownExecutor(ExecutorService executorService) {
        super(executorService);
    }

    @Override
    public void finalize() {
        super.shutdown();
    }
}

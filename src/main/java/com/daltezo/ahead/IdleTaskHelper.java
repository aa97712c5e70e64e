/*
 * An idle handler that does nothing; returning false unregisters it after one call.
 */
package com.daltezo.ahead;

import android.os.MessageQueue;

public final class IdleTaskHelper implements MessageQueue.IdleHandler {

    @Override
    public boolean queueIdle() {
        return false;
    }
}

package com.daltezo.ahead;

/**
 * One entry of a NodeQueue: next links it to the entry queued after it.
 */
public final class QueueNode {
    public QueueNode next;
}

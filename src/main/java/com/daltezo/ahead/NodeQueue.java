/*
 * Thread-safe FIFO of linked QueueNode objects: enqueue links new nodes at head, dequeue removes
 * them from tail, and poll waits up to timeout milliseconds when the queue is empty. head is
 * therefore the newest node and tail the oldest.
 */
package com.daltezo.ahead;

public final class NodeQueue {

  public QueueNode head;
  public QueueNode tail;

  public synchronized void enqueue(QueueNode node) {
    if (node==null) throw new NullPointerException("null cannot be enqueued");
    if (head != null) {
      head.next = node;
      head = node;
    } else if (tail == null) {
      head = node;
      tail = node;
    } else {
      throw new IllegalStateException("Head present, but no tail");
    }
    // Wakes any thread blocked in poll.
    notifyAll();
  }

  public synchronized QueueNode dequeue() {
    QueueNode oldTail = tail;
    if (tail != null) {
      // Nodes link from oldest toward newest through next.
      tail = tail.next;
      if (tail == null) {
        head = null;
      }
    }
    return oldTail;
  }


  public synchronized QueueNode poll(int timeout) throws InterruptedException {
    if (tail == null) {
      // Waits at most once, so after a timeout or a spurious wakeup dequeue can still return null;
      // a timeout of 0 waits until notified.
      this.wait(timeout);
    }
    return this.dequeue();
  }
}

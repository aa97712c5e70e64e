/*
 * Lists the operations of a task that can be started, stopped, compared with another task, queried
 * for its state and reset for reuse.
 */
package com.daltezo.ahead;

public interface RecyclableTask {
    /**
     * 开始任务
     */
    void start();

    /**
     * 停止任务
     */
    void clear();

    /**
     * 任务是否已被取消
     */
    boolean isCancelled();

    /**
     * 判断与另一任务是否相同
     */
    boolean isSameAs(RecyclableTask otherTask);

    /**
     * 任务未开始
     */
    boolean isIdle();

    /**
     * 任务运行中
     */
    boolean isRunning();

    /**
     * 任务为等待状态，未开始也未结束
     */
    boolean isPending();

    /**
     * 任务已经执行完毕
     */
    boolean isFinished();

    /**
     * 重置任务状态
     */
    void recycle();
}

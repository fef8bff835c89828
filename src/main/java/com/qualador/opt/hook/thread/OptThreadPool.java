/*
 * Acts as a ThreadPoolExecutor whose execute() chooses where a task runs from the pool's current
 * sizes. A pool with both core and maximum size 1 runs the task through its own workQueue and
 * worker. Any other sizing forwards the task to OptExecutors.getThreadPool(). For that task, this
 * instance's queue, thread factory and rejection handler go unused. The constructors only pass
 * their settings on to ThreadPoolExecutor.
 */
package com.qualador.opt.hook.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OptThreadPool extends ThreadPoolExecutor {

    public OptThreadPool(int corePoolSize,
                         int maximumPoolSize,
                         long keepAliveTime,
                         TimeUnit unit,
                         BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    /**
     * The sizes are read on each call, so a later setCorePoolSize or setMaximumPoolSize changes
     * routing for tasks after it. For example, sizes (1, 1) run here, while (1, 2) or (2, 2)
     * forward. submit() inherited from AbstractExecutorService also ends up in this method.
     */
    @Override
    public void execute(Runnable command) {
        // Single-thread pools run the task themselves; all others hand it to the shared pool
        if (getCorePoolSize() == 1 && getMaximumPoolSize() == 1) {
           super.execute(command);
        } else {
           OptExecutors.getThreadPool().execute(command);
        }
    }

    public OptThreadPool(int corePoolSize,
                         int maximumPoolSize,
                         long keepAliveTime,
                         TimeUnit unit,
                         BlockingQueue<Runnable> workQueue,
                         ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public OptThreadPool(int corePoolSize,
                         int maximumPoolSize,
                         long keepAliveTime,
                         TimeUnit unit,
                         BlockingQueue<Runnable> workQueue,
                         RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
    }

    public OptThreadPool(int corePoolSize,
                         int maximumPoolSize,
                         long keepAliveTime,
                         TimeUnit unit,
                         BlockingQueue<Runnable> workQueue,
                         ThreadFactory threadFactory,
                         RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}

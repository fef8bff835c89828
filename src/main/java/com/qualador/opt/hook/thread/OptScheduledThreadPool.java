package com.qualador.opt.hook.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Every scheduling call below goes to the pool returned by OptExecutors.getScheduledThreadPool(),
 * so tasks run there and not on this instance's own workers.
 */
public class OptScheduledThreadPool extends ScheduledThreadPoolExecutor {

    public OptScheduledThreadPool(int corePoolSize) {
        super(corePoolSize);
    }

    public OptScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
    }

    public OptScheduledThreadPool(int corePoolSize, RejectedExecutionHandler handler) {
        super(corePoolSize, handler);
    }

    public OptScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, threadFactory, handler);
    }

    /**
     * Looked up on every call and not stored, so each task goes to whatever OptExecutors returns
     * at that moment.
     */
    private ScheduledExecutorService getScheduledThreadPool(){
        return OptExecutors.getScheduledThreadPool();
    }

    @Override
    public void execute(Runnable runnable) {
        getScheduledThreadPool().execute(runnable);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long l, TimeUnit timeUnit) {
        // The returned future belongs to the shared pool, so cancelling it acts on that pool's
        // task.
        return getScheduledThreadPool().schedule(runnable,l,timeUnit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long l, TimeUnit timeUnit) {
        return getScheduledThreadPool().schedule(callable,l,timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long l, long l1, TimeUnit timeUnit) {
        return getScheduledThreadPool().scheduleAtFixedRate(runnable,l,l1, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long l, long l1, TimeUnit timeUnit) {
        return getScheduledThreadPool().scheduleWithFixedDelay(runnable,l,l1,timeUnit);
    }

}

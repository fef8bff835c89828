/*
 * Presents itself as a ScheduledThreadPoolExecutor but passes execute and every schedule variant
 * to the executor returned by OptExecutors.getScheduledThreadPool(). The constructors only set up
 * this instance's inherited state. The overridden methods never queue work on that state, so the
 * futures they return belong to the other executor.
 */
package com.qualador.opt.hook.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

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
     * The executor is looked up on every call rather than cached, so each task goes to whatever
     * OptExecutors returns at that moment.
     */
    private ScheduledExecutorService getScheduledThreadPool(){
        return OptExecutors.getScheduledThreadPool();
    }

    /**
     * The corePoolSize, thread factory and handler given to this instance do not affect where the
     * task runs; any rejection comes from the target executor.
     */
    @Override
    public void execute(Runnable runnable) {
        getScheduledThreadPool().execute(runnable);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        return getScheduledThreadPool().schedule(runnable,delay,timeUnit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit) {
        return getScheduledThreadPool().schedule(callable,delay,timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return getScheduledThreadPool().scheduleAtFixedRate(runnable,initialDelay,period, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return getScheduledThreadPool().scheduleWithFixedDelay(runnable,initialDelay,delay,timeUnit);
    }

}

/*
 * Lazily builds two process-wide executors, each guarded by double-checked locking on the class.
 * The volatile fields let other threads see only a fully built pool. Both are sized from the CPU
 * count and name their threads with a prefix plus a counter.
 */
package com.qualador.opt.hook.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared pools that OptThreadPool and OptScheduledThreadPool hand their tasks to. They are
 * plain JDK executors, so tasks submitted here are never rerouted again.
 */
public final class OptExecutors {

    /**
     * At least 2, even on one core. With 8 cores, the pool gets 8 core threads, a maximum of 16,
     * and 8 scheduled threads.
     */
    private static final int CPU_COUNT = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static volatile ThreadPoolExecutor threadPool;
    private static volatile ScheduledThreadPoolExecutor scheduledThreadPool;

    private OptExecutors() {
    }

    public static ExecutorService getThreadPool() {
        if (threadPool == null) {
            synchronized (OptExecutors.class) {
                if (threadPool == null) {
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(CPU_COUNT, CPU_COUNT * 2,
                            30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            newThreadFactory("opt-pool-"));
                    // Core threads also end after 30 idle seconds, so an idle pool holds no
                    // threads.
                    pool.allowCoreThreadTimeOut(true);
                    threadPool = pool;
                }
            }
        }
        return threadPool;
    }

    public static ScheduledExecutorService getScheduledThreadPool() {
        if (scheduledThreadPool == null) {
            synchronized (OptExecutors.class) {
                if (scheduledThreadPool == null) {
                    // Core threads here keep the default and do not time out once started.
                    scheduledThreadPool = new ScheduledThreadPoolExecutor(CPU_COUNT,
                            newThreadFactory("opt-scheduled-"));
                }
            }
        }
        return scheduledThreadPool;
    }

    private static ThreadFactory newThreadFactory(final String prefix) {
        return new ThreadFactory() {
            // Each factory has its own counter starting at 1, giving names like "opt-pool-1" and
            // "opt-pool-2".
            private final AtomicInteger count = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, prefix + count.getAndIncrement());
            }
        };
    }
}

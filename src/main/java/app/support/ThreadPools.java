/*
 * Provides one process-wide set of three executors sized from the processor count: a fixed worker
 * pool, a single-thread pool and a scheduled pool.
 */
package app.support;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public final ThreadPoolExecutor workerPool;
    public final ThreadPoolExecutor serialPool;
    public final ScheduledThreadPoolExecutor scheduledPool;
    public static volatile ThreadPools instance = null;
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public ThreadPools() {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool stays at twice
        // the processor count, for example 8 threads on 4 cores.
        workerPool = new ThreadPoolExecutor(cpuCount * 2, cpuCount * 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // One thread with an unbounded queue, so tasks run one at a time in submission order.
        serialPool = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        scheduledPool = new ScheduledThreadPoolExecutor(cpuCount);
    }

    public static ThreadPools getInstance() {
        // Double-checked locking: the volatile field publishes the fully built instance, and the
        // second check under the lock keeps racing callers from creating two sets of pools.
        if (instance == null) {
            synchronized (ThreadPools.class) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }
        return instance;
    }

    public ThreadPoolExecutor getWorkerPool() {
        return workerPool;
    }

    public ThreadPoolExecutor getSerialPool() {
        return serialPool;
    }
}

/*
 * Runs submitted tasks on a small pool of background threads for the domain's ThreadExecutor
 * contract. The constructor builds the pool once. execute rejects null before handing work to it.
 * JobThreadFactory names each thread the pool creates and marks it as a daemon.
 */
package cn.dramevio.boss;

import cn.dramevio.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The thread pool that the use cases run on.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {
    /**
     * Core and maximum size are equal, and the queue below is unbounded, so at most three tasks
     * run at once and the rest wait in arrival order.
     */
    private static final int POOL_SIZE = 3;
    private static final int KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public JobExecutor() {
        threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new JobThreadFactory());
        // Lets even the core threads end after 10 idle seconds; the factory makes new ones when
        // work arrives again.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable runnable) {
        // Fails fast with a clear message instead of the NullPointerException the pool would
        // throw.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private int counter = 0;

        @Override
        public synchronized Thread newThread(Runnable runnable) {
            // Threads are named android_0, android_1 and so on; synchronized keeps concurrent
            // calls from taking the same number.
            Thread thread = new Thread(runnable, "android_" + counter++);
            // Daemon threads do not keep the JVM running when only they remain.
            thread.setDaemon(true);
            return thread;
        }
    }
}

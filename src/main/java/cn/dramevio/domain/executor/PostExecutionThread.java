package cn.dramevio.domain.executor;

import rx.Scheduler;

/**
 * The thread that a use case's results are delivered on.
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}

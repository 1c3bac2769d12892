/*
 * Adds nothing to ThreadPoolExecutor: the pool sizes, keep-alive, queue, thread factory and
 * rejection handler all come from the caller.
 */
package app.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The thread pool that runs uploads and downloads. */
public class ThreadPoolImpl extends ThreadPoolExecutor {

    public ThreadPoolImpl(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                          BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                          RejectedExecutionHandler handler) {
        // As in ThreadPoolExecutor, threads beyond corePoolSize start only when the queue refuses
        // a task. With an unbounded queue, the pool therefore never grows past corePoolSize.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}

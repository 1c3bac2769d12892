/*
 * Lazily builds one ThreadPoolImpl and runs or removes Runnables on it, ignoring null ones. The
 * core size comes from poolSize, which setPoolSize keeps between 1 and 5. It only takes effect if
 * set before the first execute2, remove2 or getPool call builds the pool.
 */
package app.transfer;

import app.executor.TaskQueue;

import app.executor.ThreadPoolImpl;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    public ThreadPoolImpl pool;
    public int poolSize = 1;


    public static final int MAX_THREADS = 5;
    public static final int KEEP_ALIVE_TIME = 1;
    public static final TimeUnit KEEP_ALIVE = TimeUnit.HOURS;

    public void execute2(Runnable runnable) {
        if (runnable == null) return;
        getPool().execute(runnable);

    }

    public ThreadPoolImpl getPool() {
        if (pool == null) {
            // The lock is the class object, so it is shared by all TaskExecutor instances even
            // though each has its own pool.
            synchronized (TaskExecutor.class) {
                if (pool == null) {
                    // AbortPolicy makes execute2 throw RejectedExecutionException if the pool
                    // refuses a task.
                    pool = new ThreadPoolImpl(poolSize, MAX_THREADS, KEEP_ALIVE_TIME, KEEP_ALIVE,
                            new TaskQueue(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }
        return pool;
    }

    public void remove2(Runnable runnable) {
        if (runnable == null) return;
        getPool().remove(runnable);
    }

    public void setPoolSize(int poolSize) {
        // For example, 0 becomes 1 and 8 becomes 5.
        if (poolSize <= 0) poolSize = 1;
        if (poolSize > MAX_THREADS) poolSize = MAX_THREADS;
        this.poolSize = poolSize;
    }
}

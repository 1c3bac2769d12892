/*
 * ThreadChecker binds to the thread that created it and throws when it is used from any other
 * thread. releaseThread unbinds it, so the next checkThread call adopts whichever thread calls it.
 * joinThread waits up to a total timeout for a thread to end, retrying after each interruption
 * with the time still left, and reports whether the thread has ended.
 */
package com.baidu.armvm.videodecoder;

import android.os.SystemClock;

/**
 * ThreadUtils
 */
public class ThreadUtils {

    /**
     * ThreadChecker
     */
    public static class ThreadChecker {
        /**
         * The owner is captured when the checker is constructed.
         */
        public Thread ownerThread = Thread.currentThread();

        public void checkThread() {
            // After releaseThread, the first thread to check becomes the new owner.
            if (ownerThread == null) {
                ownerThread = Thread.currentThread();
            }
            if (Thread.currentThread() != ownerThread) {
                throw new IllegalStateException("Wrong thread");
            }
        }

        public void releaseThread() {
            ownerThread = null;
        }

    }


    public static boolean joinThread(Thread thread, long timeoutMillis) {
        final long startTimeMillis = SystemClock.elapsedRealtime();
        long timeRemainingMillis = timeoutMillis;
        boolean wasInterrupted = false;
        // A timeout of zero or less skips the join, and the result only reflects whether the
        // thread has already ended.
        while (timeRemainingMillis > 0) {
            try {
                thread.join(timeRemainingMillis);
                break;
            } catch (Exception e) {
                e.printStackTrace();
                // An interruption triggers a retry with the time left, e.g. a 1000 ms timeout
                // interrupted after 300 ms joins again for 700 ms.
                wasInterrupted = true;
                final long elapsedTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
                timeRemainingMillis = timeoutMillis - elapsedTimeMillis;
            }
        }
        if (wasInterrupted) {
            // restore the interrupt flag swallowed while joining
            Thread.currentThread().interrupt();
        }
        boolean isAlive;
        try {
            // join with a timeout does not say whether the thread ended, so liveness is checked
            // explicitly.
            isAlive = thread.isAlive();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while checking liveness is reported as not ended.
            return false;
        }
        // True only when the thread is no longer alive.
        return !isAlive;
    }
}

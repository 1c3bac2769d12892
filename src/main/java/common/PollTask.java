package common;

/**
 * A step of a repeated job: run once a tick, until it is done. Done means cancelled or finished;
 * a task overrides whichever of the three fits it.
 */
public abstract class PollTask implements Runnable {

    /**
     * BaseFragment.posts checks this before each run. Once it is true, the task is not run again.
     */
    public boolean isDone() {
        return isCancelled() || isFinished();
    }

    public boolean isFinished() {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }
}

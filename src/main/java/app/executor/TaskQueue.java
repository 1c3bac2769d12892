package app.executor;

import java.util.concurrent.LinkedBlockingQueue;

/** The waiting tasks of the transfer pool, in order of arrival. */
public class TaskQueue extends LinkedBlockingQueue<Runnable> {
}

package androidx.work;

/**
 * Stand-in for androidx.work's ExistingPeriodicWorkPolicy (see ListenableWorker): KEEP leaves
 * enqueued work of the same unique name in place.
 */
public enum ExistingPeriodicWorkPolicy {
    KEEP
}

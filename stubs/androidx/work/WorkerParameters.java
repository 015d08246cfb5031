package androidx.work;

/**
 * Stand-in for androidx.work's WorkerParameters (see ListenableWorker), handed to each worker.
 */
public class WorkerParameters {
    WorkerParameters() {
    }
}

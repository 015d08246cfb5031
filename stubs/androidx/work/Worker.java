package androidx.work;

import android.content.Context;

/**
 * Stand-in for androidx.work's Worker (see ListenableWorker): WorkManager runs its doWork().
 */
public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}

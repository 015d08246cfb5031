package androidx.work;

import android.content.Context;

/**
 * Stand-in for androidx.work's ListenableWorker (the served AAR lacks these names and needs Room
 * and more): the base of a worker, its application context, and its Result, c() success.
 */
public abstract class ListenableWorker {
    private final Context context;

    protected ListenableWorker(Context context, WorkerParameters workerParams) {
        this.context = context;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public static class Result {
        private Result() {
        }

        public static Result c() {
            return new Result();
        }
    }
}

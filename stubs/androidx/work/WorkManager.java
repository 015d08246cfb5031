package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for androidx.work's WorkManager (see ListenableWorker): an enqueued periodic request
 * runs a new worker once every period on the main looper, so the looper's clock drives it.
 */
public class WorkManager {
    private final Context context;

    private WorkManager(Context context) {
        this.context = context;
    }

    public static WorkManager getInstance(Context context) {
        return new WorkManager(context.getApplicationContext());
    }

    public void enqueue(PeriodicWorkRequest request) {
        Log.i("WorkManager", "enqueue " + request.workerClass.getSimpleName() + " every " + request.periodMillis / 60000 + " min");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters()).doWork();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                handler.postDelayed(this, request.periodMillis);
            }
        }, request.periodMillis);
    }
}

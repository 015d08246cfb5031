package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for androidx.work's WorkManager (see ListenableWorker): an enqueued periodic request
 * runs a new worker once every period on the main looper, so the looper's clock drives it. There
 * is one for the application; it keeps the names of its unique work.
 */
public class WorkManager {
    private static WorkManager instance;
    private final Context context;
    private final Set<String> uniqueNames = new HashSet<>();

    private WorkManager(Context context) {
        this.context = context;
    }

    public static WorkManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Enqueues request under name, unless work of that name is enqueued (KEEP). */
    public void enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        if (uniqueNames.add(name)) {
            enqueue(request);
        }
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

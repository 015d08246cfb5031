package androidx.work;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for androidx.work's PeriodicWorkRequest (see ListenableWorker): a worker class to run
 * once every period, built by PeriodicWorkRequest.Builder(class, period, unit).b().
 */
public class PeriodicWorkRequest {
    final Class<? extends Worker> workerClass;
    final long periodMillis;

    private PeriodicWorkRequest(Class<? extends Worker> workerClass, long periodMillis) {
        this.workerClass = workerClass;
        this.periodMillis = periodMillis;
    }

    public static class Builder {
        private final Class<? extends Worker> workerClass;
        private final long periodMillis;

        public Builder(Class<? extends Worker> workerClass, long period, TimeUnit unit) {
            this.workerClass = workerClass;
            this.periodMillis = unit.toMillis(period);
        }

        public PeriodicWorkRequest b() {
            return new PeriodicWorkRequest(workerClass, periodMillis);
        }
    }
}

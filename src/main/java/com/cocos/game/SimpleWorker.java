/*
 * WorkManager worker run by the periodic request that Notification.init enqueues; each run posts
 * the next rotating notification through createNotification with the application context and
 * returns Result.c().
 */
package com.cocos.game;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class SimpleWorker extends Worker {
    public SimpleWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Notification.createNotification(getApplicationContext());

        return ListenableWorker.Result.c();
    }
}

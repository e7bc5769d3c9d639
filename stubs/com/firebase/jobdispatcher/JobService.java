// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher.JobService): a real Service; an intent with the manifest's ACTION_EXECUTE runs onStartJob with the intent's extras.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public abstract class JobService extends Service {
    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    private final List<Job> running = new ArrayList<>();

    /**
     * Both default to false, whereas the library leaves onStartJob and onStopJob abstract.
     */
    public boolean onStartJob(JobParameters job) {
        return false;
    }

    public boolean onStopJob(JobParameters job) {
        return false;
    }

    /** Ends a job that onStartJob left running; the service stops once no job runs. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        // needsReschedule is ignored, so no job is ever rescheduled, unlike the library.
        synchronized (running) {
            if (!running.remove(job)) return;
            if (!running.isEmpty()) return;
        }
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !ACTION_EXECUTE.equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Job job = new Job(intent.getExtras());
        synchronized (running) {
            running.add(job);
        }
        if (!onStartJob(job)) jobFinished(job, false);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        List<Job> unfinished;
        synchronized (running) {
            unfinished = new ArrayList<>(running);
            running.clear();
        }
        for (Job job : unfinished) onStopJob(job);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static final class Job implements JobParameters {
        private final Bundle extras;

        Job(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }
    }
}

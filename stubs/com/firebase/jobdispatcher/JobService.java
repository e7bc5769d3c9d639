// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher.JobService): a real Service; an intent with the manifest's ACTION_EXECUTE runs onStartJob with the intent's extras.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's job services override onStartJob / onStopJob under one of several names for the job
 * parameters (y7, jobs, or the scrambled y7 pair); each overload hands on to the next, so the one a
 * subclass overrides is the one that runs.
 */
public abstract class JobService extends Service {
    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    private final List<Job> running = new ArrayList<>();

    public boolean onStartJob(JobParameters job) {
        return onStartJob((y7.JobParameters) job);
    }

    public boolean onStartJob(y7.JobParameters job) {
        return onStartJob((jobs.JobParameters) job);
    }

    public boolean onStartJob(jobs.JobParameters job) {
        return pMdIRV1uyTNWXDM0VTdG((y7.VFGsL1HFGzQl0udxEw7m) job);
    }

    /** onStartJob(job). */
    public boolean pMdIRV1uyTNWXDM0VTdG(y7.VFGsL1HFGzQl0udxEw7m job) {
        return false;
    }

    public boolean onStopJob(JobParameters job) {
        return onStopJob((y7.JobParameters) job);
    }

    public boolean onStopJob(y7.JobParameters job) {
        return onStopJob((jobs.JobParameters) job);
    }

    public boolean onStopJob(jobs.JobParameters job) {
        return LEeq4qrHU5M8V3lU4Nz5((y7.VFGsL1HFGzQl0udxEw7m) job);
    }

    /** onStopJob(job). */
    public boolean LEeq4qrHU5M8V3lU4Nz5(y7.VFGsL1HFGzQl0udxEw7m job) {
        return false;
    }

    /** Ends a job that onStartJob left running; the service stops once no job runs. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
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
        if (!onStartJob((JobParameters) job)) jobFinished(job, false);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        List<Job> unfinished;
        synchronized (running) {
            unfinished = new ArrayList<>(running);
            running.clear();
        }
        for (Job job : unfinished) onStopJob((JobParameters) job);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static final class Job implements y7.JobParameters, jobs.JobParameters, y7.VFGsL1HFGzQl0udxEw7m {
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

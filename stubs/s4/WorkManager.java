// Stands in for androidx.work.WorkManager under its obfuscated package s4: hands every call on to the
// real WorkManager of the context, and its work lookups answer with s4.WorkInfo views of the real
// WorkInfo.
package s4;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.work.Operation;

public final class WorkManager {
    private final androidx.work.WorkManager workManager;

    private WorkManager(androidx.work.WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkManager getInstance(Context context) {
        return new WorkManager(androidx.work.WorkManager.getInstance(context));
    }

    public Operation cancelAllWorkByTag(String tag) {
        return workManager.cancelAllWorkByTag(tag);
    }

    public Operation cancelUniqueWork(String uniqueWorkName) {
        return workManager.cancelUniqueWork(uniqueWorkName);
    }

    public Operation cancelWorkById(UUID id) {
        return workManager.cancelWorkById(id);
    }

    public Future<List<WorkInfo>> getWorkInfosByTag(String tag) {
        return new WorkInfos(workManager.getWorkInfosByTag(tag));
    }

    public Future<List<WorkInfo>> getWorkInfosForUniqueWork(String uniqueWorkName) {
        return new WorkInfos(workManager.getWorkInfosForUniqueWork(uniqueWorkName));
    }

    /** The real lookup's future, each answer seen as s4.WorkInfo. */
    private static final class WorkInfos implements Future<List<WorkInfo>> {
        private final Future<List<androidx.work.WorkInfo>> future;

        WorkInfos(Future<List<androidx.work.WorkInfo>> future) {
            this.future = future;
        }

        private static List<WorkInfo> wrap(List<androidx.work.WorkInfo> infos) {
            List<WorkInfo> wrapped = new ArrayList<>(infos.size());
            for (androidx.work.WorkInfo info : infos) {
                wrapped.add(new WorkInfo(info));
            }
            return wrapped;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return future.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return future.isCancelled();
        }

        @Override
        public boolean isDone() {
            return future.isDone();
        }

        @Override
        public List<WorkInfo> get() throws InterruptedException, ExecutionException {
            return wrap(future.get());
        }

        @Override
        public List<WorkInfo> get(long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            return wrap(future.get(timeout, unit));
        }
    }
}

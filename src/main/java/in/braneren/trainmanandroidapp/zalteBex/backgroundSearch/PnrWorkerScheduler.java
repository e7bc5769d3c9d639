/*
 * Keeps WorkManager background PNR update jobs in step with a remote-config model. updateWorkers
 * reads the model and, if the feature is off, cancels everything under the shared update tag.
 * Otherwise it first cancels tagged work that matches no configured window. It then asks
 * PnrSaveUtils for the saved PNRs and passes them to an UpdateWorkersCallback, which uses the
 * package-private methods here to start or cancel each window's unique work. Window names serve as
 * unique work names throughout, and the WorkManager queries block on Future.get until they answer.
 */
package in.braneren.trainmanandroidapp.zalteBex.backgroundSearch;

import android.content.Context;

import app.support.PnrSaveUtils;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import kotlin.collections.CollectionsKt;

public final class PnrWorkerScheduler {
    public static final int $stable = 8;

    private final Context context;

    public PnrWorkerScheduler(Context context) {
        this.context = context;
    }

    private final void cancelAllWorkers() {
        WorkManager.getInstance(this.context).cancelAllWorkByTag(SavedPnrsBackgroundSearch.Companion.getTAG_PNR_UPDATE_WORKER());
    }

    /**
     * Cancels only the unique work registered under this window name, leaving other windows'
     * workers alone.
     */
    final void cancelSingleWorker(String windowName) {
        WorkManager.getInstance(this.context).cancelUniqueWork(windowName);
    }

    private final void cancelSingleWorkerById(UUID uuid) {
        WorkManager.getInstance(this.context).cancelWorkById(uuid);
    }

    /**
     * Returns true at the first saved PNR whose parsed journey date passes ifDateIsInRange for the
     * window's start and end limits. An empty list gives false.
     */
    final boolean doesAnySavedPnrLiesInWindow(UpdatePnrWindowModel updatePnrWindowModel, ArrayList<SavedPNRObject> arrayList) {
        Iterator<SavedPNRObject> it = arrayList.iterator();
        while (it.hasNext()) {
            SavedPNRObject savedPnr = it.next();
            org.json.JSONObject pnrResponse = savedPnr != null ? savedPnr.getPnrResponse() : null;
            Date journeyDate = BranerenUtils.parseIsoDateTime(CL_PNRDetailed.getPNRDetailedObjectFromJson(pnrResponse).pnrJourneyDate);
            UpdatePnrAndNotifyWorker.Companion companion = UpdatePnrAndNotifyWorker.Companion;
            if (companion.ifDateIsInRange(journeyDate, updatePnrWindowModel.getRangeStartLimit(), updatePnrWindowModel.getRangeEndLimit())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the last WorkInfo for this unique name is RUNNING or ENQUEUED. It returns
     * false when there is no work under that name or when the query fails or is interrupted.
     */
    final boolean isWorkerAlreadyScheduled(String windowName) {
        Future<List<WorkInfo>> workInfosForUniqueWork = WorkManager.getInstance(this.context).getWorkInfosForUniqueWork(windowName);
        boolean isScheduled = false;
        try {
            List<WorkInfo> workInfos = workInfosForUniqueWork.get();
            // the state of the last work info decides the result
            for (WorkInfo workInfo : workInfos) {
                WorkInfo.State state = workInfo.getState();
                isScheduled = state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED;
            }
        } catch (ExecutionException unused) {
        } catch (InterruptedException interrupted) {
        }
        return isScheduled;
    }

    final void triggerWorkerStoppedDebugNotification(String syncTime) {
    }

    /**
     * Cancels every worker carrying the update tag whose tags contain none of the configured
     * window names, so windows dropped from remote config stop. For example, with windows A and B
     * configured, work tagged with the update tag and C is cancelled, while work tagged with A is
     * kept. An empty list cancels all tagged work.
     */
    private final void checkForUpdateInWorkerWindows(List<UpdatePnrWindowModel> list) throws InterruptedException, ExecutionException {
        Future<List<WorkInfo>> workInfosByTag = WorkManager.getInstance(this.context).getWorkInfosByTag(SavedPnrsBackgroundSearch.Companion.getTAG_PNR_UPDATE_WORKER());
        Iterable<UpdatePnrWindowModel> iterable = list;
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<UpdatePnrWindowModel> it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getWindowName());
        }
        // The names are collected first so each WorkInfo can be checked against the whole
        // configured set.
        List windowNames = CollectionsKt.toList(arrayList);
        List<WorkInfo> workInfos = workInfosByTag.get();
        Iterator<WorkInfo> workInfoIterator = workInfos.iterator();
        while (workInfoIterator.hasNext()) {
            WorkInfo workInfo = workInfoIterator.next();
            Iterator nameIterator = windowNames.iterator();
            boolean hasMatchingWindow = false;
            while (true) {
                if (!nameIterator.hasNext()) {
                    break;
                }
                // A single matching window name is enough to keep the worker, so the scan stops at
                // the first hit.
                if (workInfo.getTags().contains((String) nameIterator.next())) {
                    hasMatchingWindow = true;
                    break;
                }
            }
            if (!hasMatchingWindow) {
                UUID id = workInfo.getId();
                cancelSingleWorkerById(id);
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Stale workers are cancelled before the saved PNRs are fetched, so the callback only decides
     * for windows still in the config. Exceptions from the tag query propagate to the caller.
     */
    public final void updateWorkers() throws InterruptedException, ExecutionException {
        UpdatePnrWorkerModel pnrBackgroundWorkerModel = RemoteConfigStore.getPnrBackgroundWorkerModel();
        if (!pnrBackgroundWorkerModel.getFeatureWorking()) {
            cancelAllWorkers();
            return;
        }
        checkForUpdateInWorkerWindows(pnrBackgroundWorkerModel.getListOfModels());
        // Scheduling decisions happen later, when PnrSaveUtils delivers the saved PNR list to the
        // callback.
        PnrSaveUtils.INSTANCE.getAllSavedPNR(new UpdateWorkersCallback(pnrBackgroundWorkerModel, this));
    }
}

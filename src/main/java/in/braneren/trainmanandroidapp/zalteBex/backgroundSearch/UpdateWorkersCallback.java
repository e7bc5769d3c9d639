/*
 * Kotlin function object that receives the saved PNR list and walks every window in the worker
 * model. It builds a SavedPnrsBackgroundSearch when some saved PNR's journey date falls in the
 * window and no work is running or enqueued under that name. It cancels the window's work when no
 * PNR falls in it but work is still scheduled.
 */
package in.braneren.trainmanandroidapp.zalteBex.backgroundSearch;

import kotlin.jvm.functions.Function1;

import hu.Lambda;

import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;

import java.util.ArrayList;

import kotlin.Unit;

final class UpdateWorkersCallback extends Lambda implements Function1 {
    public final UpdatePnrWorkerModel pnrWorkerModel;
    public final PnrWorkerScheduler scheduler;

    public UpdateWorkersCallback(UpdatePnrWorkerModel updatePnrWorkerModel, PnrWorkerScheduler pnrWorkerScheduler) {
        super(1);
        this.pnrWorkerModel = updatePnrWorkerModel;
        this.scheduler = pnrWorkerScheduler;
    }

    @Override
    public Object invoke(Object allPnrs) {
        invoke((ArrayList<SavedPNRObject>) allPnrs);
        return Unit.INSTANCE;
    }

    public final void invoke(ArrayList<SavedPNRObject> allPnrs) {
        // A null list does nothing, so neither scheduling nor cancellation happens for any window.
        if (allPnrs != null) {
            UpdatePnrWorkerModel pnrWorkerModel = this.pnrWorkerModel;
            PnrWorkerScheduler pnrWorkerScheduler = this.scheduler;
            for (UpdatePnrWindowModel windowModel : pnrWorkerModel.getListOfModels()) {
                if (pnrWorkerScheduler.doesAnySavedPnrLiesInWindow(windowModel, allPnrs)) {
                    if (!pnrWorkerScheduler.isWorkerAlreadyScheduled(windowModel.getWindowName())) {
                        new SavedPnrsBackgroundSearch(pnrWorkerScheduler.getContext(), windowModel).build();
                    }
                } else if (pnrWorkerScheduler.isWorkerAlreadyScheduled(windowModel.getWindowName())) {
                    String presentTime = String.valueOf(windowModel.getWindowSyncTime());
                    pnrWorkerScheduler.triggerWorkerStoppedDebugNotification(presentTime);
                    pnrWorkerScheduler.cancelSingleWorker(windowModel.getWindowName());
                }
            }
        }
    }
}

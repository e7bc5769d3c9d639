/*
 * Drives the continue-your-booking sticky sheet from database updates delivered through
 * AttachDBObserverCallback. onModelUpdated sets the view model's progress and refresh flags from
 * the booking status, inflates the ViewStub under the anchor view once, creates a
 * CYBStickyController and passes it each model. A null model hides the sheet and discards the
 * controller. onModelsDelivered records booking ids for removeCybCards and forwards the list to
 * the view model. A lifecycle observer cancels observer jobs on create and re-attaches the
 * database observer on stop; setPosition also re-attaches it when the position changes.
 */
package in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import teldeza.viewmodel.CybExtendedViewModel;
import teldeza.viewmodel.TeldeZaViewModel;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.btmSheet.CYBStickyController;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class CYBDbController extends AttachDBObserverCallback {
    
    /**
     * Created lazily by createStickyController and set back to null when a null model arrives, so
     * the next model builds a new one.
     */
    public CYBStickyController stickyController;

    /**
     * Set only when this controller inflates the stub itself. If the stub was already inflated
     * elsewhere, this stays null and createStickyController never builds a controller.
     */
    public View stickyView;

    /**
     * Starts at 5 in the constructor and is the value passed to
     * attachObserverWithDatabaseForCYBMainWidget.
     */
    public int position;

    @Nullable
    public final ViewStub viewStub;

    @Nullable
    public WeakReference<View> anchorViewRef;

    @Nullable
    public WeakReference<Activity> activityRef;

    @Nullable
    public TeldeZaViewModel listener;

    @Nullable
    public LifecycleOwner lifecycleOwner;

    /**
     * Ids from the most recent delivered list, which removeCybCards uses to delete cards.
     */
    public ArrayList<Long> bookingIds;

    public CYBDbController(WeakReference<View> anchorViewRef,
                           WeakReference<Activity> activityRef,
                           TeldeZaViewModel listener,
                           LifecycleOwner lifecycleOwner) {
        super(listener, lifecycleOwner);

        this.anchorViewRef = anchorViewRef;
        this.activityRef = activityRef;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.position = 5;
        this.viewStub = anchorViewRef != null ? (
                anchorViewRef.get() != null ?
                        (ViewStub) (anchorViewRef.get().findViewById(R.id.cybSheetViewStub)) : null) : null;

        bookingIds = new ArrayList<>();
        // Add a lifecycle observer for clearing jobs
        LifecycleOwner owner = getLifecycleOwner();
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                // A newly added observer is brought up to the owner's current state, so onCreate
                // runs right away if the owner is already created.
                lifecycle.addObserver(new DefaultLifecycleObserver(){

                    @Override
                    public void onCreate(@NonNull LifecycleOwner owner){
                        DefaultLifecycleObserver.super.onCreate(owner);
                        cancelObserverJobs();
                    }

                    @Override
                    public void onStart(@NonNull LifecycleOwner owner){
                        DefaultLifecycleObserver.super.onStart(owner);
                    }

                    @Override
                    public void onResume(@NonNull LifecycleOwner owner){
                        DefaultLifecycleObserver.super.onResume(owner);
                    }

                    @Override
                    public void onPause(@NonNull LifecycleOwner owner){
                        Intrinsics.checkNotNullParameter(owner, "owner");
                    }

                    @Override
                    public void onStop(@NonNull LifecycleOwner owner) {
                        Intrinsics.checkNotNullParameter(owner, "owner");

                        // Re-attaches the database observer with the current position whenever the
                        // owner stops.
                        CYBDbController.this.notifyPosition(position);
                    }

                    @Override
                    public void onDestroy(@NonNull LifecycleOwner owner){
                        DefaultLifecycleObserver.super.onDestroy(owner);
                    }
                });
            }
        }

    }

    @Override
    public TeldeZaViewModel getRepository(){
        return this.listener;
    }

    @Override
    public LifecycleOwner getLifecycleOwner(){
        return this.lifecycleOwner;
    }

    @Override
    public void onModelUpdated(CYBMainModel model) {
        if (model != null) {
            // Statuses other than 8 and 11 clear the save-in-progress flag and request a refresh.
            // Those two statuses set the flag and turn refresh off.
            if(model.getBookingStatus() != 8 && model.getBookingStatus() != 11) {
                TeldeZaViewModel repo = getRepository();
                if(repo != null ) {
                    MutableLiveData<Boolean> deleteProgressObserver = repo.getSaveInProgress();
                    if(deleteProgressObserver != null )
                        deleteProgressObserver.setValue(false);
                }
                TeldeZaViewModel repo2 = getRepository();
                if(repo2!= null ) {
                    repo2.setShouldRefresh(true);
                }
            } else {
                TeldeZaViewModel repo = getRepository();
                if(repo != null ) {
                    MutableLiveData<Boolean> deleteProgressObserver = repo.getSaveInProgress();
                    if(deleteProgressObserver != null )
                        deleteProgressObserver.setValue(true);
                }

                TeldeZaViewModel repo2 = getRepository();
                if(repo2!= null ) {
                    repo2.setShouldRefresh(false);
                }
            }

            if (this.stickyController == null) {
                // A parent means the stub has not been inflated yet. inflate removes the stub from
                // the hierarchy, so later calls take the visibility branch instead.
                if((this.viewStub != null ? this.viewStub.getParent() : null) != null){
                    // Inflate view stub
                    this.stickyView = this.viewStub.inflate();
                }else{
                    // Show if regular view
                    if (this.viewStub != null) {
                        this.viewStub.setVisibility(View.VISIBLE);
                    }
                }
            }

            // This runs after inflation because controller creation needs stickyView.
            if (this.stickyController == null) {
                this.createStickyController();
            }

            if (this.stickyController != null) {
                // Every non-null model is forwarded, so the existing controller handles repeat
                // updates.
                this.stickyController.updateSticky(model);
            }
        }
        else {
            // A null model clears both the save and delete progress flags and requests a refresh
            // before the sheet is hidden.
            TeldeZaViewModel repo = getRepository();
            if(repo != null ) {
                MutableLiveData<Boolean> saveProgressObserver = repo.getSaveInProgress();
                if(saveProgressObserver != null )
                    saveProgressObserver.setValue(false);
            }

            TeldeZaViewModel repo2 = getRepository();
            if(repo2 != null ) {
                MutableLiveData<Boolean> deleteProgressObserver = repo2.getDeleteInProgress();
                if(deleteProgressObserver != null )
                    deleteProgressObserver.setValue(false);
            }

            TeldeZaViewModel repo3 = getRepository();
            if(repo3 != null ) {
                repo3.setShouldRefresh(true);
            }

            if(this.stickyView != null)
                ExtensionsKt.setGone(this.stickyView);

            if (this.stickyController != null) {
                // first clean up previous stickyController and stop its polling
                this.stickyController.updateSticky(null);
            }
            
            this.stickyController = null;
        }

    }

    /**
     * A controller is built only when the anchor view, activity, repository and stickyView are all
     * available. Otherwise it stays null and the next model tries again.
     */
    public final void createStickyController() {
        if (this.stickyController == null) {
            View anchorView = this.anchorViewRef != null ? this.anchorViewRef.get() : null;
            if (anchorView != null) {
                Activity activity = this.activityRef != null ? this.activityRef.get() : null;
                if (activity != null) {
                    TeldeZaViewModel repository = this.getRepository();
                    if (repository != null) {
                        if (this.stickyView != null) {
                            View view = this.stickyView;
                            Activity stickyActivity = this.activityRef != null ? this.activityRef.get() : null;
                            // The activity is read from the weak reference a second time, and this
                            // check throws if it was collected between the two reads.
                            Intrinsics.checkNotNull(stickyActivity);
                            LifecycleOwner owner = this.getLifecycleOwner();
                            TeldeZaViewModel stickyRepository = this.getRepository();
                            this.stickyController = new CYBStickyController(view, stickyActivity, owner, stickyRepository);
                        }
                    }
                }
            }
        }
    }

    public final void setPosition(int position) {
        // An equal position returns early, so the observer is not re-attached needlessly.
        if (this.position != position) {
            this.position = position;
            this.notifyPosition(position);
        }
    }

    @Override
    public  void  onModelsDelivered(List<CYBMainModel> cybMainModelList){
        Intrinsics.checkNotNullParameter(cybMainModelList, "cybMainModelList");
        // The list is cleared first so the ids reflect only the latest delivery; an empty list
        // leaves it empty.
        bookingIds.clear();

        if(!cybMainModelList.isEmpty()){
            // An exception stops the loop but keeps the ids gathered so far, and the list is still
            // forwarded.
            try {
                for (CYBMainModel item : cybMainModelList) {
                    item.getId();
                    bookingIds.add(item.getId());
                }

            }catch (Exception e){}
        }
        TeldeZaViewModel repository = this.getRepository();
        if (repository != null) {
            // The full list is passed together with true, whatever happened while collecting ids.
            repository.updateCybWidget(true, cybMainModelList);
        }

    }
    

    public final void notifyPosition(int position) {
        this.attachObserverWithDatabaseForCYBMainWidget(position);
    }


    /**
     * Takes the sticky sheet off the screen as a null model would: the progress flags are cleared
     * and the controller is dropped.
     */
    public final void removeStickyView() {
        onModelUpdated(null);
    }

    public final void removeCybCards() {
        try {
            // The repository is assigned to a CybExtendedViewModel variable, which compiles only
            // because TeldeZaViewModel is assignable to that type.
            CybExtendedViewModel viewModel = this.getRepository();
            if (viewModel != null) {
                // Deletes cards for the ids from the last delivery. Any exception is swallowed.
                viewModel.deleteAllCardsWhenWidgetClose(this.bookingIds);
            }
        } catch (Exception e) {
        }
    }
}

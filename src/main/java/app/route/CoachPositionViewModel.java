/*
 * Holds two live values for observers, the formatted detail and the train-with-PNR pair, plus a
 * plain trainPnrPair field. The getters return the live objects themselves, so any holder can set
 * values as well as observe them.
 */
package app.route;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

import javax.inject.Inject;

/**
 * Shared by the train detail page and its tabs (route, coach position, seat availability): the
 * page sets the formatted train detail and the train with its linked PNR, and each tab observes
 * them. The detail is one live value, read under the names the tabs use.
 */
public class CoachPositionViewModel extends ViewModel {

    /**
     * Separate from trainPnrData: setting one does not change the other.
     */
    public Pair2<TrainDetailObject, CL_PNRDetailed> trainPnrPair;

    private final MutableLiveData<TrainDetailFormattedModelForCoachPosition> detailData = new MutableLiveData<>();

    private final MutableLiveData<Pair2<TrainDetailObject, CL_PNRDetailed>> trainPnrData = new MutableLiveData<>();

    @Inject
    public CoachPositionViewModel() {
    }

    /**
     * This getter and the next three return the same object, so a value set through one name
     * reaches the observers of all four.
     */
    public MutableLiveData<TrainDetailFormattedModelForCoachPosition> getDetailData() {
        return detailData;
    }

    public MutableLiveData<TrainDetailFormattedModelForCoachPosition> getTrainDetailData() {
        return detailData;
    }

    public MutableLiveData<TrainDetailFormattedModelForCoachPosition> getTrainDetailLiveData() {
        return detailData;
    }

    public MutableLiveData<TrainDetailFormattedModelForCoachPosition> getTrainDetailObject() {
        return detailData;
    }

    public MutableLiveData<Pair2<TrainDetailObject, CL_PNRDetailed>> getTrainPnrData() {
        return trainPnrData;
    }
}

package app.obdania;

import in.braneren.trainmanandroidapp.sqlite.entities.PopularTrain;

/**
 * ObdaNiaAdapter calls this with the train that was bound to the tapped row.
 */
public interface OnTrainClickListener {
    void onTrainClick(PopularTrain train);
}

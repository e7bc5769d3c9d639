package app.cyb.dao;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel;

/**
 * Each method takes a trailing $completion argument and returns Object rather than the model type.
 */
public interface FcsStaticDataDao {

    Object getStaticData(kotlin.coroutines.Continuation<? super FcsStaticDataBasicModel> $completion);

    Object insertStaticData(FcsStaticDataBasicModel data, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

    Object clearStaticData(kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}

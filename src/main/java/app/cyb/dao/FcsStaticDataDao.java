package app.cyb.dao;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel;

/**
 * Each method takes a trailing $completion argument and returns Object rather than the model type.
 */
public interface FcsStaticDataDao {

    Object getStaticData(yt.AOvrItB5lSfdYzSxhsPs<? super FcsStaticDataBasicModel> $completion);

    Object insertStaticData(FcsStaticDataBasicModel data, yt.AOvrItB5lSfdYzSxhsPs<? super ut.i_2> $completion);

    Object clearStaticData(yt.AOvrItB5lSfdYzSxhsPs<? super ut.i_2> $completion);
}

package app.cyb.dao;

import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaStaticData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style DAO: each method reports its result through the Continuation. Reads return a
 * single static-data record.
 */
public interface RalvaZaTaStaticDao {

    Object insert2(RalvaZaTaStaticData staticData, Continuation<? super Unit> $completion);

    Object deleteAll(Continuation<? super Unit> $completion);

    /**
     * Resolves to null when no row is stored.
     */
    Object getAll(Continuation<? super RalvaZaTaStaticData> $completion);
}

// Stands in for androidx.room.CoroutinesRoom under its obfuscated package c4: hands on to the real
// one in room-ktx, which runs the query on Room's executors and resumes the caller.
package c4;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CoroutinesRoom {
    private CoroutinesRoom() {
    }

    public static <R> Object execute(androidx.room.RoomDatabase db, boolean inTransaction, Callable<R> callable,
            Continuation<? super R> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, inTransaction, callable, continuation);
    }

    public static <R> Object execute(androidx.room.RoomDatabase db, boolean inTransaction,
            CancellationSignal cancellationSignal, Callable<R> callable, Continuation<? super R> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, inTransaction, cancellationSignal, callable, continuation);
    }

    /** A Flow that runs the query now and again after each change to one of the tables. */
    public static <R> kotlinx.coroutines.flow.Flow<R> createFlow(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames,
            Callable<R> callable) {
        return androidx.room.CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable)::collect;
    }
}

// Stands in for androidx.room.RoomDatabaseKt under its obfuscated package c4: hands on to the real
// withTransaction in room-ktx.
package c4;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RoomDatabaseKt {
    private RoomDatabaseKt() {
    }

    public static <R> Object withTransaction(androidx.room.RoomDatabase db,
            Function1<? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(db, block, continuation);
    }
}

// Stands in for androidx.room.RoomOpenHelper (with its Delegate and ValidationResult) under its
// obfuscated package c4: the real helper creates, migrates, validates and opens the database and
// calls the generated delegate with the database seen through the h4 interfaces.
package c4;

public class RoomOpenHelper extends androidx.room.RoomOpenHelper {

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash,
            String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class Delegate extends androidx.room.RoomOpenHelper.Delegate {

        public Delegate(int version) {
            super(version);
        }

        public abstract void createAllTables(h4.SupportSQLiteDatabase db);

        public abstract void dropAllTables(h4.SupportSQLiteDatabase db);

        public abstract void onCreate(h4.SupportSQLiteDatabase db);

        public abstract void onOpen(h4.SupportSQLiteDatabase db);

        public void onPreMigrate(h4.SupportSQLiteDatabase db) {
        }

        public void onPostMigrate(h4.SupportSQLiteDatabase db) {
        }

        public abstract ValidationResult onValidateSchema(h4.SupportSQLiteDatabase db);

        @Override
        public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            createAllTables(h4.Wrappers.database(db));
        }

        @Override
        public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            dropAllTables(h4.Wrappers.database(db));
        }

        @Override
        public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            onCreate(h4.Wrappers.database(db));
        }

        @Override
        public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
            onOpen(h4.Wrappers.database(db));
        }

        @Override
        public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            onPreMigrate(h4.Wrappers.database(db));
        }

        @Override
        public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            onPostMigrate(h4.Wrappers.database(db));
        }

        @Override
        public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(
                androidx.sqlite.db.SupportSQLiteDatabase db) {
            return onValidateSchema(h4.Wrappers.database(db));
        }
    }

    public static class ValidationResult extends androidx.room.RoomOpenHelper.ValidationResult {

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}

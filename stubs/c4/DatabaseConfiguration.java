// Stands in for androidx.room.DatabaseConfiguration under its obfuscated package c4: the fields the
// generated database reads, taken from the real configuration Room built.
package c4;

import android.content.Context;

public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final h4.SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    final androidx.room.DatabaseConfiguration configuration;

    DatabaseConfiguration(androidx.room.DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.context = configuration.context;
        this.name = configuration.name;
        this.sqliteOpenHelperFactory = sqliteConfiguration -> h4.Wrappers.openHelper(
                configuration.sqliteOpenHelperFactory.create(sqliteConfiguration.configuration));
    }
}

// Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper (with its Configuration and Factory) under
// its obfuscated package h4: the configuration is the real one, made by the real builder, and the
// databases it opens are the real ones seen through the h4 interfaces.
package h4;

import android.content.Context;

public interface SupportSQLiteOpenHelper extends androidx.sqlite.db.SupportSQLiteOpenHelper {

    @Override
    SupportSQLiteDatabase getWritableDatabase();

    @Override
    SupportSQLiteDatabase getReadableDatabase();

    final class Configuration {
        public final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration;

        Configuration(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration) {
            this.configuration = configuration;
        }

        public static Builder builder(Context context) {
            return new Builder(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context));
        }

        public static final class Builder {
            private final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder;

            Builder(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder) {
                this.builder = builder;
            }

            public Builder name(String name) {
                builder.name(name);
                return this;
            }

            public Builder callback(androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback) {
                builder.callback(callback);
                return this;
            }

            public Configuration build() {
                return new Configuration(builder.build());
            }
        }
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}

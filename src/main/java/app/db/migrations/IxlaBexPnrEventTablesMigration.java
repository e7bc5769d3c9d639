/*
 * Moves the Room schema from version 17 to 18 by creating the IxlaBexEvent and PnrEvent tables. In
 * each, the id is auto-incremented, user_id is nullable and every other column is required.
 */
package app.db.migrations;

public class IxlaBexPnrEventTablesMigration extends androidx.room.migration.Migration {
    /**
     * Later migrations alter IxlaBexEvent: 18 to 19 adds t_code, 19 to 20 rebuilds it, and 22 to
     * 23 adds columns. So this step must come before them in the chain.
     */
    public IxlaBexPnrEventTablesMigration() {
        super(17, 18);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // fail_reason is NOT NULL here; RebuildIxlaBexPnrTablesMigration later recreates this
        // table so that column becomes nullable.
        database.execSQL("CREATE TABLE IF NOT EXISTS `IxlaBexEvent` (`from` TEXT NOT NULL, `to` TEXT NOT NULL, `date` TEXT NOT NULL, `travel_class` TEXT NOT NULL, `quota` TEXT NOT NULL, `user_id` INTEGER, `service` TEXT NOT NULL, `irctc_scrapping` INTEGER NOT NULL, `indian_rail_scrapping` INTEGER NOT NULL, `irctc_n_call` INTEGER NOT NULL, `time` INTEGER NOT NULL, `overall_success` INTEGER NOT NULL, `fail_reason` TEXT NOT NULL, `hit_order` TEXT NOT NULL, `request_timestamp` TEXT NOT NULL, `platform` TEXT NOT NULL, `version` TEXT NOT NULL, `os_version` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `network_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // PnrEvent repeats IxlaBexEvent's request columns (request_timestamp, platform, version,
        // os_version, device_id, network_type), and any insert that leaves a NOT NULL column unset
        // fails, including fail_reason until version 20.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PnrEvent` (`pnr` TEXT NOT NULL, `user_id` INTEGER, `service` TEXT NOT NULL, `overall_success` INTEGER NOT NULL, `time` INTEGER NOT NULL, `fail_reason` TEXT NOT NULL, `hit_order` TEXT NOT NULL, `backup_source_type` TEXT NOT NULL, `irctc_api` INTEGER NOT NULL, `backup_source` INTEGER NOT NULL, `tm_server_side` INTEGER NOT NULL, `indian_rail_scrapping` INTEGER NOT NULL, `request_timestamp` TEXT NOT NULL, `platform` TEXT NOT NULL, `version` TEXT NOT NULL, `os_version` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `network_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }
}

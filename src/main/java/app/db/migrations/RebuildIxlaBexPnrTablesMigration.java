/*
 * Moves the Room schema from version 19 to 20 by rebuilding IxlaBexEvent and PnrEvent so that
 * fail_reason allows NULL. SQLite cannot change a column's constraints in place, so each table
 * goes through the same four steps. First a _new_ copy is created with the target schema, then
 * every row is copied into it by name. Next the old table is dropped, and last the copy is renamed
 * to the old name. Ids are copied too, so existing rows keep their ids, and each table's
 * AUTOINCREMENT counter resumes above the highest copied id.
 */
package app.db.migrations;

public class RebuildIxlaBexPnrTablesMigration extends androidx.room.migration.Migration {


    public RebuildIxlaBexPnrTablesMigration() {
        super(19, 20);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        // IxlaBexEvent
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_IxlaBexEvent` (`from` TEXT NOT NULL, `to` TEXT NOT NULL, `date` TEXT NOT NULL, `travel_class` TEXT NOT NULL, `quota` TEXT NOT NULL, `user_id` INTEGER, `service` TEXT NOT NULL, `t_code` TEXT NOT NULL DEFAULT '', `irctc_scrapping` INTEGER NOT NULL, `indian_rail_scrapping` INTEGER NOT NULL, `irctc_n_call` INTEGER NOT NULL, `time` INTEGER NOT NULL, `overall_success` INTEGER NOT NULL, `fail_reason` TEXT, `hit_order` TEXT NOT NULL, `request_timestamp` TEXT NOT NULL, `platform` TEXT NOT NULL, `version` TEXT NOT NULL, `os_version` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `network_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Columns are matched by name, so their order does not matter, but any column left out is
        // lost. Selecting t_code fails unless IxlaBexEventTCodeMigration has already run.
        database.execSQL("INSERT INTO `_new_IxlaBexEvent` (`date`,`t_code`,`overall_success`,`device_id`,`irctc_n_call`,`os_version`,`hit_order`,`version`,`platform`,`irctc_scrapping`,`request_timestamp`,`user_id`,`service`,`quota`,`from`,`to`,`time`,`id`,`travel_class`,`fail_reason`,`network_type`,`indian_rail_scrapping`) SELECT `date`,`t_code`,`overall_success`,`device_id`,`irctc_n_call`,`os_version`,`hit_order`,`version`,`platform`,`irctc_scrapping`,`request_timestamp`,`user_id`,`service`,`quota`,`from`,`to`,`time`,`id`,`travel_class`,`fail_reason`,`network_type`,`indian_rail_scrapping` FROM `IxlaBexEvent`");
        // The drop must follow a successful copy and precede the rename, because the rename needs
        // the IxlaBexEvent name to be free.
        database.execSQL("DROP TABLE `IxlaBexEvent`");
        // The renamed table holds all 22 columns, with t_code still required and fail_reason now
        // nullable.
        database.execSQL("ALTER TABLE `_new_IxlaBexEvent` RENAME TO `IxlaBexEvent`");

        // PnrEvent
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_PnrEvent` (`pnr` TEXT NOT NULL, `user_id` INTEGER, `service` TEXT NOT NULL, `overall_success` INTEGER NOT NULL, `time` INTEGER NOT NULL, `fail_reason` TEXT, `hit_order` TEXT NOT NULL, `backup_source_type` TEXT NOT NULL, `irctc_api` INTEGER NOT NULL, `backup_source` INTEGER NOT NULL, `tm_server_side` INTEGER NOT NULL, `indian_rail_scrapping` INTEGER NOT NULL, `request_timestamp` TEXT NOT NULL, `platform` TEXT NOT NULL, `version` TEXT NOT NULL, `os_version` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `network_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // All 19 PnrEvent columns are listed on both sides in the same order, so each value lands
        // in its own column.
        database.execSQL("INSERT INTO `_new_PnrEvent` (`overall_success`,`device_id`,`backup_source_type`,`os_version`,`hit_order`,`version`,`platform`,`tm_server_side`,`request_timestamp`,`pnr`,`user_id`,`service`,`irctc_api`,`time`,`id`,`fail_reason`,`network_type`,`backup_source`,`indian_rail_scrapping`) SELECT `overall_success`,`device_id`,`backup_source_type`,`os_version`,`hit_order`,`version`,`platform`,`tm_server_side`,`request_timestamp`,`pnr`,`user_id`,`service`,`irctc_api`,`time`,`id`,`fail_reason`,`network_type`,`backup_source`,`indian_rail_scrapping` FROM `PnrEvent`");
        // Same order as for IxlaBexEvent: drop only after the copy, so the name is free for the
        // rename.
        database.execSQL("DROP TABLE `PnrEvent`");
        // After this, PnrEvent has the same rows and ids as before, with only fail_reason's
        // constraint changed.
        database.execSQL("ALTER TABLE `_new_PnrEvent` RENAME TO `PnrEvent`");
    }
}

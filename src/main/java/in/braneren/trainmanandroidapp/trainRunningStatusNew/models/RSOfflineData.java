/*
 * A static helper with no instances. Each clear builds a fresh TowerRepository on the application
 * context, so it needs no activity.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

import in.braneren.trainmanandroidapp.Braneren;

import location.TowerRepository;

/** The offline running-status data kept on the device: the location reports stored for upload. */
public final class RSOfflineData {
    private RSOfflineData() {
    }

    /** Deletes every stored location report (the debug options' "clear offline data"). */
    public static void clearAllOfflineData() {
        new TowerRepository(Braneren.getAppContext()).deleteOldRunningData(Long.MAX_VALUE);
    }
}

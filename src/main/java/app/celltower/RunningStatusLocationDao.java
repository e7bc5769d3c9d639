/*
 * Declares array-based saving, time-keyed reading and time-based deletion of running-status
 * location records.
 */
package app.celltower;

import in.braneren.trainmanandroidapp.sqlite.runningStatus.RunningStatusLocationData;

public interface RunningStatusLocationDao
{
    void saveAll(RunningStatusLocationData[] locations);

    RunningStatusLocationData[] getLocations(long time);

    void deleteOlder(long time);
}

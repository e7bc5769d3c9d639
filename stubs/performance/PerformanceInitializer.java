// Stand-in for the start-up of Firebase Performance Monitoring (renamed
// performance.PerformanceInitializer): the service can't be had here, so starting it records
// nothing.
package performance;

import android.content.Context;

public class PerformanceInitializer {
    public void initialize(Context context) {
    }
}

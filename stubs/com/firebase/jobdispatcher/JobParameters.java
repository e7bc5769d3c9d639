// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher): the job a JobService is asked to run.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    Bundle getExtras();
}

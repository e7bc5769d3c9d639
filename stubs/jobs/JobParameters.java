// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase.jobdispatcher, renamed jobs).
package jobs;

public interface JobParameters extends com.firebase.jobdispatcher.JobParameters {
}

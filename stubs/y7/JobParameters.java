// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase.jobdispatcher, obfuscated as y7).
package y7;

public interface JobParameters extends com.firebase.jobdispatcher.JobParameters {
}

// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase.jobdispatcher, obfuscated as y7 with a scrambled name).
package y7;

public interface VFGsL1HFGzQl0udxEw7m extends com.firebase.jobdispatcher.JobParameters {
}

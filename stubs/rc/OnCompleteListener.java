// Stand-in for Play Core tasks (com.google.android.play.core.tasks, obfuscated as rc).
package rc;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}

// Stand-in for Play Core tasks (com.google.android.play.core.tasks, obfuscated as rc).
package rc;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}

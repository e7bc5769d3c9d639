/*
 * Declares four no-argument lifecycle callbacks for start, resume, pause and stop, with resume and
 * stop declared as onResume2 and onStop2.
 */
package app.contract;

public interface LifecycleCallbacks {
    public void onStart();

    public void onResume2();

    public void onPause();

    public void onStop2();
}

// Stand-in for Play Core's StateUpdatedListener (com.google.android.play.core.listener, renamed listener).
package listener;

public interface UpdateListener<StateT> {
    void onStateUpdate(StateT state);
}

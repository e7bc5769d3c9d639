// Stand-in for Play Core's StateUpdatedListener (com.google.android.play.core.listener.StateUpdatedListener).
package com.google.android.play.core.listener;

public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}

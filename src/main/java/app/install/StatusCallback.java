package app.install;

import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.listener.StateUpdatedListener;

/** Listener for {@link InstallState} updates. */
public interface StatusCallback extends StateUpdatedListener<InstallState> { }

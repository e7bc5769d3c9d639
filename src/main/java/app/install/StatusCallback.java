package app.install;

import com.google.android.play.core.install.InstallState;

import listener.UpdateListener;

/** Listener for {@link InstallState} updates. */
public interface StatusCallback extends UpdateListener<InstallState> { }

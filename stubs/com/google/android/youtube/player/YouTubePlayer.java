// Stand-in for the YouTube Android Player API (com.google.android.youtube.player): the YouTube service is not here, so the player never initialises.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** play(). */
    void pMdIRV1uyTNWXDM0VTdG();

    /** loadVideo(videoId). */
    void ZDlzPmLD4e98BCm404bC(String videoId);

    /**
     * This interface is empty here, while the real Provider declares initialize(developerKey,
     * listener).
     */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}

// Stand-in for the YouTube Android Player API (com.google.android.youtube.player): the YouTube service is not here, so the player never initialises.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * This is the only value here, while the real enum has many more.
     */
    SERVICE_MISSING
}

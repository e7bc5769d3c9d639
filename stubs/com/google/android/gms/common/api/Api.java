// Stand-in for Google Play services' API client (com.google.android.gms.common.api, from play-services-base, not served): connects at once, with no Play services behind it.
package com.google.android.gms.common.api;

/** Names an API a client is built for. */
public final class Api {
    /**
     * Only a name, where Play services' Api also carries a client builder and key.
     */
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}

// Stand-in for Google sign-in / phone number hint (com.google.android.gms.auth.api): Play services are not available, so the picker cannot start and the app's own phone entry runs.
package com.google.android.gms.auth.api.credentials;

/**
 * Keeps only the cancel-button flag; Play services' config also holds add-account and prompt
 * settings.
 */
public final class CredentialPickerConfig {
    private final boolean showCancelButton;

    CredentialPickerConfig(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
    }

    public static final class Builder {
        private boolean showCancelButton = true;

        /** setShowCancelButton. */
        public Builder pMdIRV1uyTNWXDM0VTdG(boolean show) {
            showCancelButton = show;
            return this;
        }

        public CredentialPickerConfig build() {
            return new CredentialPickerConfig(showCancelButton);
        }
    }
}

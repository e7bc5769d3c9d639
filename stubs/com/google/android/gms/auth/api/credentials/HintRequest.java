// Stand-in for Google sign-in / phone number hint (com.google.android.gms.auth.api): Play services are not available, so the picker cannot start and the app's own phone entry runs.
package com.google.android.gms.auth.api.credentials;

/**
 * Keeps only the picker config and the phone flag; Play services' request can also ask for email
 * addresses, account types and ID tokens.
 */
public final class HintRequest {
    private final CredentialPickerConfig pickerConfig;
    private final boolean phoneNumberIdentifierSupported;

    HintRequest(CredentialPickerConfig pickerConfig, boolean phoneNumberIdentifierSupported) {
        this.pickerConfig = pickerConfig;
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
    }

    public static final class Builder {
        private CredentialPickerConfig pickerConfig = new CredentialPickerConfig.Builder().build();
        private boolean phoneNumberIdentifierSupported;

        public Builder setHintPickerConfig(CredentialPickerConfig config) {
            pickerConfig = config;
            return this;
        }

        /** setPhoneNumberIdentifierSupported. */
        public Builder WexanDBwYVK6yMxDvq50(boolean supported) {
            phoneNumberIdentifierSupported = supported;
            return this;
        }

        public HintRequest build() {
            return new HintRequest(pickerConfig, phoneNumberIdentifierSupported);
        }
    }
}

/*
 * Callback interface that passes on the incoming number when the phone rings.
 */
package verification;

/**
 * What CallStateListener tells when the phone rings, with the calling number.
 */
public interface CallStateCallback {
    void onRinging(String incomingNumber);
}

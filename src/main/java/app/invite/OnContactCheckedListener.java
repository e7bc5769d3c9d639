package app.invite;

import in.braneren.trainmanandroidapp.inviteContacts.SingleContact;

/**
 * The adapter flips the contact's checked flag before calling this, for both row and checkbox
 * taps.
 */
public interface OnContactCheckedListener {

    /**
     * Called every time a contact is tapped and its checked state is toggled
     *
     * @param position Adapter position of the tapped contact
     * @param contact  Basic info of the corresponding contact we want to invite
     */
    void onContactChecked(int position, SingleContact contact);
}

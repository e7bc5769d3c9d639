/*
 * Callback through which a list row hands its referral status model to the selection handler.
 */
package app.referral;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralStatusModel;

public interface ReferralSelectListener {
    void onReferralSelected(ReferralStatusModel referralStatusModel);
}

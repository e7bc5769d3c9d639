/*
 * Copies a continue-your-booking entry's identity, train, both stations, journey date, quota and
 * status into the model its card displays.
 */
package booking;

import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBModelForDisplay;

/**
 * Turns a stored continue-your-booking entry into what its card shows. DefaultImpls holds the
 * usual mapping; a null entry maps to null.
 */
public interface DisplayMapper {
    CYBModelForDisplay toDisplayModel(CYBMainModel model);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static CYBModelForDisplay toDisplayModel(DisplayMapper mapper, CYBMainModel model) {
            if (model == null) {
                return null;
            }
            // Fields are passed by position, so a change to the display model's constructor order
            // must be matched here; the journey date goes across as text.
            return new CYBModelForDisplay(model.getId(), model.getTrainNumber(), model.getFromStnCode(),
                    model.getFromStnName(), model.getToStnCode(), model.getToStnName(),
                    model.getJourneyDateAsString(), model.getQuotaCode(), model.getBookingStatus());
        }
    }
}

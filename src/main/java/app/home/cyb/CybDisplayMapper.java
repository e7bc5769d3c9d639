/*
 * Exposes one shared DisplayMapper whose only method hands each CYBMainModel to the interface's
 * default display conversion.
 */
package app.home.cyb;

import booking.DisplayMapper;

import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBModelForDisplay;

public final class CybDisplayMapper {
    // Delegates to the interface's default mapping
    public static DisplayMapper displayMapper = new DisplayMapper() {
        @Override
        public CYBModelForDisplay toDisplayModel(CYBMainModel model) {
            return DisplayMapper.DefaultImpls.toDisplayModel(this, model);
        }
    };

    /**
     * Returns the public static field as it currently stands, so reassigning that field changes
     * what callers get.
     */
    public static final DisplayMapper getDisplayMapper() {
        return displayMapper;
    }
}

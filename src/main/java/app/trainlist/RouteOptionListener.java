/*
 * Callback contract for reacting when a route option model is chosen, together with its route
 * option string.
 */
package app.trainlist;

import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailOptionsModel;

public interface RouteOptionListener {
    void onOptionSelected(AlternateRouteTrainDetailOptionsModel alternateRouteTrainDetailOptionsModel, String routeOption);
}

/*
 * Inserts return a boxed Long id, reads return a whole table as a list, and removal takes lists of
 * events that were read earlier.
 */
package app.analytics2;

import in.braneren.trainmanandroidapp.analytics.model.IxlaBexEvent;
import in.braneren.trainmanandroidapp.analytics.model.PnrEvent;

import java.util.List;

/**
 * Stores PNR and seat-availability analytics events until they are sent; the save methods remove
 * the events given.
 */
public interface AnalyticsEventDao {

    Long insertPnrEvent(PnrEvent pnrEvent);

    Long insertIxlaBexEvent(IxlaBexEvent ixlaBexEvent);

    void savePnrEvents(List<PnrEvent> pnrEventList);

    void saveIxlaBexEvents(List<IxlaBexEvent> eventList);

    /**
     * Takes no filter, so each call yields every stored event of that kind.
     */
    List<IxlaBexEvent> getIxlaBexEvents();

    List<PnrEvent> getPnrEvents();
}

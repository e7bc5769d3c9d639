package analytics.ixlabex;

import in.braneren.trainmanandroidapp.analytics.model.IxlaBexEvent;

/**
 * A getter and setter pair for a single IxlaBexEvent value.
 */
public interface IxlaBexEventSource {
    IxlaBexEvent getIxlaBexEvent();
    void setIxlaBexEvent(IxlaBexEvent ixlaBexEvent);
}

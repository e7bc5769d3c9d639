/*
 * Runnable that, when run, calls WexanDBwYVK6yMxDvq50 on the object returned by zzhc.d3 for the
 * stored processor, then passes the event and metadata on to one of two methods of that same
 * object.
 */
package app.internal;

import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zzlo;
import com.google.android.gms.measurement.internal.zzq;

public final class EventDispatchTask implements Runnable {

    public final zzhc eventProcessor;
    public final zzlo event;
    public final zzq metadata;

    public EventDispatchTask(zzhc eventProcessor,
                      zzlo event,
                      zzq metadata) {
        this.eventProcessor = eventProcessor;
        this.event = event;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        zzhc.d3(eventProcessor).WexanDBwYVK6yMxDvq50();
        // A non-null Y() sends the pair to j and a null one sends it to b, with the same arguments
        // either way.
        if(event.Y() != null){
            zzhc.d3(eventProcessor).j(event, metadata);
        }else {
            zzhc.d3(eventProcessor).b(event, metadata);
        }
    }

}

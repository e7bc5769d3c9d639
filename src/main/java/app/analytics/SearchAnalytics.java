/*
 * Sends search and screen-source analytics events. logSearchTrains builds a bundle from a search
 * query, looks up city names for both station codes in the local database, and logs the bundle as
 * "search_trains" through EventManager. An exception while building the bundle drops that event
 * silently, but "view_item_list" is still logged afterwards. logEvent forwards straight to
 * Firebase Analytics, and handleSourceIntent logs an intent's "SOURCE" extra as an event name.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.support.EventManager;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

public class SearchAnalytics {
    public static void logSearchTrains(TrainRecentSearchIrctcQuery query, boolean fromNxtScreen){
        try {
            Bundle eventBundle = new Bundle();
            // A true flag tags the event as coming from "recent search", and false tags it as
            // "home".
            if(fromNxtScreen)
                eventBundle.putString("source","recent search");
            else
                eventBundle.putString("source","home");

            BranerenDatabase branerenDatabase = BranerenDatabase.instance(Braneren.getAppContext());
            // Both city lookups query the database on the calling thread before anything is
            // logged.
            String sourceStationName = branerenDatabase.stationCityDao().getCityName(query.fromCode);
            String destinationStationName = branerenDatabase.stationCityDao().getCityName(query.toCode);


            eventBundle.putString("from_code",query.fromCode);
            eventBundle.putString("from",query.fromStation);
            eventBundle.putString("to",query.toStation);
            eventBundle.putString("to_code",query.toCode);
            eventBundle.putString("class",query.classCode);
            eventBundle.putString("quota",query.quotaCode);
            // The journey date goes into the bundle twice: once as a server-formatted string and
            // once as the value itself.
            eventBundle.putSerializable("searched_date_string", EventManager.INSTANCE.formatServerDate(query.getJourneyDateInDateFormat()));
            eventBundle.putSerializable("searched_date",query.getJourneyDateInDateFormat());
            eventBundle.putString("from_city",sourceStationName);
            eventBundle.putString("to_city",destinationStationName);
            // This inner catch means a failure here only leaves out travel_date, instead of
            // dropping the whole event.
            try {
                eventBundle.putString("travel_date",query.getJourneyDateInDateFormat().toString());
            }catch (Exception ex){}
            EventManager.INSTANCE.logEventWithBundle("search_trains",eventBundle);

        }catch (Exception ex){
        }
        // This sits outside the try, so it runs even when building the search event failed.
        BranerenUtils.logEventWithContext("view_item_list", Braneren.getAppContext());

    }

    public static void logEvent(String eventName, Bundle bundle, Context context){
        FirebaseAnalytics.getInstance(context).logEvent(eventName,bundle);
    }


    public static void handleSourceIntent(Context context, Intent intent){
        if(context==null || intent==null)
            return;
        // The extra's value is used as the event name, and it is logged only when hasValue accepts
        // it.
        String source = intent.getStringExtra("SOURCE");
        if(BranerenUtils.hasValue(source)){
            BranerenUtils.logEventWithContext(source, context);
        }
    }
}

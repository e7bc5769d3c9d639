/*
 * Holds the text views of one train-route row and fills them from a ScheduleItem. The constructor
 * looks up each view once, and bind formats the item's fields into them each time the row is
 * reused.
 */
package app.route2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.ScheduleItem;

public class RouteRowViewHolder extends RecyclerView.ViewHolder {

    public TextView stationNameView;
    public TextView stationCodeView;
    public TextView arrivalTimeView;
    public TextView departureTimeView;
    public TextView haltTimeView;
    public TextView distanceView;
    public TextView dayView;
    public TextView platformView;

    public RouteRowViewHolder(View itemView) {
        super(itemView);
        stationNameView = itemView.findViewById(R.id.routeRowStationName);
        stationCodeView = itemView.findViewById(R.id.routeRowStationCode);
        arrivalTimeView = itemView.findViewById(R.id.routeRowArrTime);
        departureTimeView = itemView.findViewById(R.id.routeRowDepTime);
        haltTimeView = itemView.findViewById(R.id.routeRowStopTime);
        distanceView = itemView.findViewById(R.id.routeRowDistance);
        dayView = itemView.findViewById(R.id.routeRowDay);
        platformView = itemView.findViewById(R.id.routeRowPlatformNumber);

    }
    public void bind(ScheduleItem scheduleItem, int pos){
         // Labels are resolved through the application context from Braneren, not through the item
         // view's context.
         Context context = Braneren.getAppContext();
         stationNameView.setText(scheduleItem.getSname());
         stationCodeView.setText("( "+scheduleItem.getScode()+ " )");

         // A null arrival marks the origin station and shows the "start" string; a null departure
         // marks the terminus and shows the "end" string.
         String arrTimeString = scheduleItem.getArrive() == null ? context.getString(R.string.start) : scheduleItem.getArrive().toString();
         String depTimeString = scheduleItem.getDepart() == null ? context.getString(R.string.end) : scheduleItem.getDepart();
         // Only a trimmed value of exactly "0" shows "--"; any other value, untrimmed, gets " min"
         // appended, and haltTimeInMin must not return null.
         String haltTimeString = scheduleItem.haltTimeInMin().trim().equalsIgnoreCase("0") ? "--" : scheduleItem.haltTimeInMin() + " min";
         String arr = context.getString(R.string.arr);
         // Padding is added only when the localized label is non-empty, so an empty label leaves
         // no leading spaces before the time.
         if(arr.length() > 0) {
             arr += "   ";
         }
         String dep = context.getString(R.string.dep);
         if(dep.length() > 0 ){
             dep += " ";
         }

         arrivalTimeView.setText(arr + arrTimeString);
         departureTimeView.setText(dep + depTimeString);
         haltTimeView.setText(haltTimeString);
         distanceView.setText(scheduleItem.getDistance() + " km");
         dayView.setText("(day "+scheduleItem.getDay() + ")");
         // A null platform shows "-".
         platformView.setText(scheduleItem.getPlatform() == null ? "-" : scheduleItem.getPlatform());
    }
}

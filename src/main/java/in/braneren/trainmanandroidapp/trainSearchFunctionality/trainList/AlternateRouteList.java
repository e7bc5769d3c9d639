/*
 * Screen that lists the alternate routes for one searched train. The Intent extras carry the
 * searched class, quota, stations, date, train name, old fare and a parcelled list of routes. For
 * each route, populateRoutes builds a row: two to four stations with labels, the date shifted by
 * the route's day offset, the old and new fare, and the availability for that date. It then wires
 * a booking button, controlled by a remote flag, and a trends button that opens
 * TrainTrendsActivity with the route's details. The station names come from a list of "name -
 * code" strings loaded before rendering.
 */
package in.braneren.trainmanandroidapp.trainSearchFunctionality.trainList;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.support.RemoteFlags;

import ads2.AlternateRouteViewHolder;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.CL_TrainObject;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlternateRouteList extends BaseActivityBraneren {

    public ArrayList<CL_TrainObject.AlternateRouteForTrain>  routes;

    public LinearLayout routeContainer; 
    public String fromStation;
    public String toStation;
    public String oldFare;
    public String trainNameFull;
    public String selectedClass;
    public String quota;
    public Date searchedDate;
    public ArrayList<String> stationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is added to the base container before setupSubviews, because findViewById for
        // the route container only finds views that are already attached.
        super.onCreate(savedInstanceState);
        LayoutInflater inflater= (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.activity_alternate_route_list, null, false);
        this.baseBranerenActivityMainLayoutContainer.addView(view);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        this.setupSubviews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is tracked on every resume, not only on creation.
        sendAnalyticsData();
    }

    public final void setupSubviews(){
        this.routeContainer = (LinearLayout) findViewById(R.id.layoutContainerAlternateRoutes);
        // Loaded before populateRoutes runs, because findStationName reads this list for every
        // station row.
        this.stationList = BranerenUtils.loadStationNames(getApplicationContext());
        
        if(this.getIntent()!=null){
        	if(this.getIntent().getExtras()!=null){
        		selectedClass = this.getIntent().getExtras().getString("alternateRouteSelectedClassKey");
                quota = this.getIntent().getExtras().getString("alternateRouteQuotaKey");
                fromStation = this.getIntent().getExtras().getString("alternateRouteSearchedFromKey");
                toStation = this.getIntent().getExtras().getString("alternateRouteSearchedToKey");
                oldFare = this.getIntent().getExtras().getString("alternateRouteSearchedOldFareKey");
                trainNameFull = this.getIntent().getExtras().getString("alternateRouteSearchedTrainnameFull");
                // The date extra is parsed as a dashed day-month-year string; every row date and
                // button URL is derived from this value.
                searchedDate  = BranerenUtils.parseDayMonthYearDashed(this.getIntent().getExtras().getString("alternateRouteSearchedDateKey"));
        	}
        	this.routes = this.getIntent().getParcelableArrayListExtra("alternateRoutesKey");
        	
        	// Rows are built only when the Intent carries a non-empty route list; otherwise the
        	// container stays empty.
        	if(this.routes != null && this.routes.size() > 0 ){
        		populateRoutes();
        	}
        }
    }
    
    public final void populateRoutes(){
    	
    	for (CL_TrainObject.AlternateRouteForTrain route : this.routes) {
			AlternateRouteViewHolder holder = AlternateRouteViewHolder.create(this);
			ArrayList<String> stations = buildStationNames(route);
			ArrayList<String> stationLabel = buildStationLabels(route);
			
			// Four stations means the route differs from the search at both ends; with two or
			// three, the optional views are hidden.
			if(stations.size()<4){
				holder.hideOptionalContainers();
			}
			
			holder.setStationCodes(stations);
			
			holder.stationName1View.setText(this.findStationName(stations.get(0)));
			holder.stationLabel1View.setText(stationLabel.get(0));
			
			holder.stationLabel2View.setText(stationLabel.get(1));
			holder.stationName2View.setText(this.findStationName(stations.get(1)));
			
			if(stations.size() > 2){
				holder.stationName3View.setText(this.findStationName(stations.get(2)));
				holder.stationLabel3View.setText(stationLabel.get(2));
			}
			
			if(stations.size() > 3){
				holder.stationName4View.setText(this.findStationName(stations.get(3)));
        		holder.stationLabel4View.setText(stationLabel.get(3));
			}
			
			holder.trainNameNumberView.setText(this.trainNameFull + " ("+this.selectedClass+")");
			// The row's date is the searched date plus the route's offset. The same formatted
			// string is used as the date key into the status JSON below, so the two formats must
			// match.
			String formattedDate = BranerenUtils.formatDayMonthYearDash(BranerenUtils.addDays(this.searchedDate,route.daysBefore));
			holder.dateLabelView.setText(formattedDate);
			holder.oldFareLabelView.setText(this.getString(R.string.rs) + " " + this.oldFare);

			try {				
				// Fare lookup is fareObject[CLASS][QUOTA], both upper-cased; if either is missing,
				// the new-fare label keeps its layout default.
				if(route.fareObject.has(this.selectedClass.toUpperCase())){
					JSONObject classFareObject = route.fareObject.getJSONObject(this.selectedClass.toUpperCase());
					String fareWithQuota = classFareObject.optString(this.quota.toUpperCase(), null);
					if(fareWithQuota != null){
						holder.newFareLabelView.setText(this.getString(R.string.rs) + " " + fareWithQuota);
					}
				}
				
				// a route without status for the searched day is not shown
				JSONObject classStatusObj = route.statusObject.optJSONObject(this.selectedClass);
				if(classStatusObj == null){
					continue;
				}
				JSONArray dayStatusArray = classStatusObj.optJSONArray(formattedDate);
				if(dayStatusArray == null || dayStatusArray.length() == 0 ){
					continue;
				}
				this.showAvailability(dayStatusArray, holder.statusLabelView);
				
			} catch (Exception e) {
				
			}
			
			// Routes skipped by continue are never added, but a route whose lookups throw still
			// reaches this line and is shown without a status.
			this.routeContainer.addView(holder.rootView);
			setupClearTripButton(holder, route);
			this.setupTrendsButton(holder, route);
		}
    }
    
    /**
     * When the remote flag is off, the button is hidden. Otherwise a click tracks an event and
     * opens a URL built from the device id (empty if it cannot be read), the route's stations, the
     * class and the offset date, through ACTION_VIEW.
     */
    public final void setupClearTripButton(AlternateRouteViewHolder holder, final CL_TrainObject.AlternateRouteForTrain route) {
        RemoteFlags remoteFlags = new RemoteFlags();
        if(remoteFlags.getDefaultFlag()){
            holder.bookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Braneren branerenApp = Braneren.getInstance();
                    String eventAction = getString(R.string.trackingClearTrip);
                    branerenApp.trackEvent(eventAction, "bookTrainOnClearTripButton", "");
                    String androidId="";
                    try {
                        androidId = Settings.Secure.getString(AlternateRouteList.this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                    catch (Exception e) {
                    }
                    String baseUrl = "http://ad.apsalar.com/api/v1/ad?re=1&st=YOUR_APSALAR_SITE_ID&s=ExampleApp&cl=transaction_id&h=YOUR_APSALAR_HASH&andi="+androidId+"";
                    baseUrl += ("&from_station="+ route.origin + "");
                    baseUrl += ("&to_station="+ route.destination + "");



                    try{
                        baseUrl += ("&class_seat="+ AlternateRouteList.getSelectedClass(AlternateRouteList.this) + "");
                    }catch(Exception e){

                    }

                    baseUrl += ("&dd-mm-yyyy="+ BranerenUtils.formatDayMonthYearDash(BranerenUtils.addDays(AlternateRouteList.getSearchedDate(AlternateRouteList.this), route.daysBefore)) + "");
                    Intent openClearTripIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl));
                    startActivity(openClearTripIntent);
                }
            });
        }
        else{
            holder.bookButton.setVisibility(View.GONE);
        }
		
	}

    /**
     * A click collects the route's stations, offset date, class, quota and the first status string
     * for that date (empty if none) and passes them to TrainTrendsActivity as extras.
     */
    public final void setupTrendsButton(final AlternateRouteViewHolder holder,final CL_TrainObject.AlternateRouteForTrain route) {
        holder.trendsButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String status="";

                String origin = route.origin;

                String dest = route.destination;
                String date = BranerenUtils.formatDayMonthYearDash(BranerenUtils.addDays(AlternateRouteList.getSearchedDate(AlternateRouteList.this), route.daysBefore));
                String clas = AlternateRouteList.getSelectedClass(AlternateRouteList.this);
                String quota = AlternateRouteList.getQuota(AlternateRouteList.this);
                // The full name is split on "-": "12345 - Some Express" gives number "12345" and
                // name " Some Express" (the name is not trimmed). Without a "-", both the number
                // and the name fall back to the whole string.
                String trainno = AlternateRouteList.getTrainNameFull(AlternateRouteList.this).split("-")[0].trim();
                String trainname = (AlternateRouteList.getTrainNameFull(AlternateRouteList.this).split("-").length >1)?AlternateRouteList.getTrainNameFull(AlternateRouteList.this).split("-")[1]:AlternateRouteList.getTrainNameFull(AlternateRouteList.this);
                
                JSONArray dayStatusArray=null;
                try {
                	JSONObject classStatusObj = route.statusObject.getJSONObject(AlternateRouteList.getSelectedClass(AlternateRouteList.this));
                	if(classStatusObj != null){
					dayStatusArray = classStatusObj.getJSONArray(date);
                	}
					if(dayStatusArray != null && dayStatusArray.length() > 0 ){
						status = dayStatusArray.getString(0);
					}
				} catch (Exception e) {
				}
                
                
                Intent trendsIntent = new Intent(Braneren.getAppContext(), TrainTrendsActivity.class);
                trendsIntent.putExtra("in.braneren.trainsearch.trends.trainname", trainname);
                trendsIntent.putExtra("in.braneren.trainsearch.trends.dest", dest);
                trendsIntent.putExtra("in.braneren.trainsearch.trends.origin", origin);
                trendsIntent.putExtra("in.braneren.trainsearch.trends.class", clas);
                trendsIntent.putExtra("in.braneren.trainsearch.trends.date", date);
                trendsIntent.putExtra("in.braneren.trainsearch.trends.quota", quota);
                trendsIntent.putExtra("in.braneren.trainsearch.trends.trainno", trainno);
                trendsIntent.putExtra("in.braneren.trainsearch.trends.statusiffetched", status);

                trendsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(trendsIntent);
				
			}});
		
	}

	/**
	 * Order is the route origin, then the searched origin if it differs, then the searched
	 * destination if it differs, then the route destination. For example, a route AAA to DDD
	 * searched as BBB to DDD gives [AAA, BBB, DDD]. buildStationLabels must keep the same branches
	 * so the labels line up by index.
	 */
	public final ArrayList<String> buildStationNames(CL_TrainObject.AlternateRouteForTrain route){
    	ArrayList<String> stationsOrder=new ArrayList<String>();
    	stationsOrder.add(route.origin);
    	if(!route.origin.equalsIgnoreCase(this.fromStation)){
    		stationsOrder.add(this.fromStation);
    	}
		if(!route.destination.equalsIgnoreCase(this.toStation)){
			stationsOrder.add(this.toStation);
    	}
		stationsOrder.add(route.destination);
    	return stationsOrder;
    }

	/**
	 * Parallel to buildStationNames: one label per station, at the same positions.
	 */
	public final ArrayList<String> buildStationLabels(CL_TrainObject.AlternateRouteForTrain route){
    	ArrayList<String> labelsOrder=new ArrayList<String>();
    	labelsOrder.add(this.getString(R.string.reservation_from));
    	if(!route.origin.equalsIgnoreCase(this.fromStation)){
    		labelsOrder.add(this.getString(R.string.boarding_point));
    	}
		if(!route.destination.equalsIgnoreCase(this.toStation)){
			labelsOrder.add(this.getString(R.string.deboarding_point));
    	}
		labelsOrder.add(this.getString(R.string.reservation_upto));
    	return labelsOrder;
    }

	/**
	 * Each entry is expected as "name - code"; the trimmed code part is compared
	 * case-insensitively, and the trimmed name is returned. For example, "Some Station - ABC"
	 * gives "Some Station" for "abc". An empty string is returned when no entry matches.
	 */
	public final String findStationName(String stationCode){
    	for(String stationNameC:stationList){
    		String [] tmpArray=stationNameC.split("-");
    		if(tmpArray[1].trim().equalsIgnoreCase(stationCode)){
    			return tmpArray[0].trim();
    		}
    	}
    	return "";
    }
    
    /**
     * Reads the status text from element 0 and a probability fraction from element [2][0][1],
     * scaled to a whole percent, so 0.734 gives 73. The colour is red below 50, yellow from 50 to
     * 64, and green from 65 to 100; anything above 100 keeps black. When the array has more than
     * three elements, the text is replaced by element 3 in brackets, but the colour is kept. The
     * return value is always an empty string; the result is shown only in the TextView.
     */
    public final String showAvailability(JSONArray arr,TextView statusText){
    	String status="";
    	try{
    		status=arr.getString(0)+"";
    		JSONArray seatsArr=(JSONArray)arr.get(2);
    		JSONArray probabArr=(JSONArray)seatsArr.get(0);
    		int probab=(int)(probabArr.getDouble(1)*100);
    		int clr=0xFF000000;
    		if(probab<50){
    			clr=0xFFFF0000;
    		}
    		else if(probab<65){
    			clr=0xFFC7C748;

    		}
    		else if(probab>=65 && probab<=100){
    			clr=0xFF4AB972;
    		}
    		statusText.setTextColor(clr);
    		statusText.setText(status+" ("+probab+" %)");
    		if(arr.length()>3){
    			status="("+arr.getString(3)+")";
    			statusText.setText(status);
    		}
    	}
    	catch(Exception e){
    		
    	}
		
		return "";
	}

    /**
     * These static getters read fields of the given instance; the click listeners use them to get
     * the current class, date, quota and train name when the button is pressed.
     */
    public static String getSelectedClass(AlternateRouteList route) {
		return route.selectedClass;
    }

    public static Date getSearchedDate(AlternateRouteList route) {
		return route.searchedDate;
    }

    public static String getQuota(AlternateRouteList route) {
		return route.quota;
	}

    public static String getTrainNameFull(AlternateRouteList route) {
		return route.trainNameFull;
	}

    public final void sendAnalyticsData() {
        ((Braneren)this.getApplication()).trackScreenView("Alternate  Screen");
    }
}

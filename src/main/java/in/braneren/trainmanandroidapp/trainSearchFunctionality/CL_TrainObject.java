/*
 * Holds one train from a search result (stations, times, running days, classes, fares and seat
 * status) and the alternate routes found for it. Seat status is a JSON object keyed by class, then
 * by date string, with a JSON array per date. setStatusObject overwrites entries with newer ones,
 * while updateStatusWithCachedStatus only fills gaps. Alternate routes are built from route JSON
 * by addAlternateRouteDataForTrain and are Parcelable so they can be passed in an Intent. The
 * class string is colon-separated, and classSelectedIndex points into that list after any "GN"
 * entry has been removed by getTrainClass.
 */
package in.braneren.trainmanandroidapp.trainSearchFunctionality;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import utils.StringListUtils;

public class CL_TrainObject implements Cloneable {

	public String originStation;
	public String originCode;
	public String destinationStation;
	public String destinationCode;
	public String arriveTime;
	public String departTime;
	public String daysOfOperation;
	public String duration;
	public String trainClass;
	public String trainCode;
	public String trainName;
	public String trainType;
	/**
	 * Fare data as handed to setFareObject; the shown code only stores and returns it.
	 */
	private JSONObject fareObject;
	/**
	 * Seat status keyed by class, then by date string; it is null until the first setStatusObject
	 * or updateStatusWithCachedStatus call adopts the given object as is.
	 */
	private JSONObject statusObject;
	public boolean isPantryCarAvailable;
	
	public Date searchedDateCurrent;
	/**
	 * Plain stored value; nothing in this class reads it.
	 */
	public int defaultSortIndex;
	/**
	 * Position in the list from getTrainClass().split(":"), not in the raw trainClass string, so
	 * any "GN" entry is not counted.
	 */
	public int classSelectedIndex;
	/**
	 * Created lazily by getAlternameRoutes; the field itself stays null until then or until
	 * setAlternameRoutes is called.
	 */
	private ArrayList<AlternateRouteForTrain> alternameRoutes;
	public String searchedQuotaCode;
	private JSONObject alternateRouteInfoObject;
	public boolean isSearchingStatus;
	
	public CL_TrainObject() {
	}
	
	/**
	 * Maps the weekday to an index into a Monday-first flag string: Calendar numbers Sunday 1 to
	 * Saturday 7, so Monday (2+5)%7 is 0 and Sunday (1+5)%7 is 6. The index is read with charAt,
	 * so doo needs at least seven characters, and only an uppercase 'Y' counts as running.
	 */
	public static boolean doesTrainRunsOnDateWithDoo(Date date,String doo){
		Calendar calc=Calendar.getInstance();
		calc.setTime(date);
		int index=(calc.get(Calendar.DAY_OF_WEEK)+5)%7;
		return (doo.charAt(index)=='Y');
	}
	
	
	
	/**
	 * Only the first stored route is looked at; if that route's origin and dest match routeObject,
	 * the status is merged into it. The method then returns even when they do not match, so a
	 * second route is never added. A new route is built only when the list is empty.
	 */
	public void addAlternateRouteDataForTrain(JSONObject statusObject,JSONObject routeObject){
		if(alternameRoutes!=null && alternameRoutes.size()>0){
			AlternateRouteForTrain alternateRoute=null;
			
			for(AlternateRouteForTrain routes:alternameRoutes ){
				alternateRoute=routes;
				break;
			}
			
			if(alternateRoute!=null){
				try{
					Boolean isSameOrigin = alternateRoute.origin.equalsIgnoreCase(routeObject.getString("origin"));
					Boolean isSameDest = alternateRoute.destination.equalsIgnoreCase(routeObject.getString("dest"));
					if(isSameOrigin && isSameDest){
						alternateRoute.mergeStatusObject(statusObject);
					}
				}catch(Exception e){
					
				}
				return;
			}
				
		}
		
		try{
			JSONObject fareObject = routeObject.has("fare") ? routeObject.getJSONObject("fare"):new JSONObject(); 
			String origin = routeObject.has("origin") ? routeObject.getString("origin"):""; 
			String dest = routeObject.has("dest") ? routeObject.getString("dest"):"";
			String date = routeObject.has("date") ? routeObject.getString("date"):"";
			// The JSON daysBefore is negated before being stored, so 2 becomes -2;
			// AlternateRouteList adds that offset to the searched date with addDays.
			int daysBefore = routeObject.has("daysBefore") ? routeObject.getInt("daysBefore"):0;
			AlternateRouteForTrain route = new AlternateRouteForTrain(fareObject, origin, dest, date,daysBefore*-1, statusObject);
			
			// Any JSON error while reading the route is swallowed, and then no route is added.
			this.getAlternameRoutes().add(route);;
		}
		catch(Exception e){
			
		}
		
		
			
	}
	
	
	/**
	 * Uses the same Monday-first index as doesTrainRunsOnDateWithDoo, applied to this train's
	 * daysOfOperation.
	 */
	public boolean doesTrainRunsOnDate(Date date){
		Calendar calc=Calendar.getInstance();
		calc.setTime(date);
		int index=(calc.get(Calendar.DAY_OF_WEEK)+5)%7;
		return (daysOfOperation.charAt(index)=='Y');
	}
	
	
	public ArrayList<AlternateRouteForTrain> getAlternameRoutes() {
		if(alternameRoutes==null) alternameRoutes=new ArrayList<AlternateRouteForTrain>();
		return alternameRoutes;
	}
	
	/**
	 * One alternate route for the train, holding its own fare and status JSON and a day offset
	 * relative to the searched date.
	 */
	public static class AlternateRouteForTrain implements Parcelable{
		
		public JSONObject statusObject;
		public JSONObject fareObject;
		/**
		 * Day offset added to the searched date; it holds the negated JSON daysBefore.
		 */
		public int daysBefore;
		public String destination;
		public String origin;
		public String date;
		
		public AlternateRouteForTrain(JSONObject fareObject,String origin,String destination,String date,int daysBefore,JSONObject sObject){
			this.origin = origin;
			this.destination = destination;
			this.fareObject = fareObject;
			this.date = date;
			this.daysBefore = daysBefore;
			
			this.mergeStatusObject(sObject);
		}
		
		
		/**
		 * The first call adopts the given object itself. Later calls copy each key into the
		 * existing object, replacing entries that are already there. If a value is not a JSON
		 * object, the exception handler replaces the whole status with the new object, even after
		 * some keys have already been copied.
		 */
		public void mergeStatusObject(JSONObject newStatusObject){
			if(statusObject==null) {
				this.statusObject=newStatusObject;
				return;
			}
			
			try{
				Iterator<String> keys = newStatusObject.keys();
				while(keys.hasNext()){
					String key = keys.next();
					this.statusObject.put(key, newStatusObject.getJSONObject(key));
				}
			}
			catch(Exception e){
				this.statusObject = newStatusObject;
			}
		}


		@Override
		public int describeContents() {
			return 0;
		}


		/**
		 * Fields are written in a fixed order: status, fare, destination, origin, date,
		 * daysBefore. The Parcel constructor reads them back in the same order, so both methods
		 * must change together.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.statusObject.toString());
			dest.writeString(this.fareObject.toString());
			dest.writeString(this.destination);
			dest.writeString(this.origin);
			dest.writeString(this.date);
			dest.writeInt(this.daysBefore);
		}
		
		public static final Parcelable.Creator<AlternateRouteForTrain> CREATOR =
			new Parcelable.Creator<AlternateRouteForTrain>() {
				
				@Override
				public AlternateRouteForTrain[] newArray(int size) {
					return new AlternateRouteForTrain[size];
				}
				
				@Override
				public AlternateRouteForTrain createFromParcel(Parcel source) {
					return new AlternateRouteForTrain(source);
				}
			};
	
		/**
		 * Rebuilds the two JSON objects from their string form; a parse failure is swallowed, and
		 * the fields are then left as they were.
		 */
		public AlternateRouteForTrain(Parcel parcel){
			try {
				this.statusObject = new JSONObject(parcel.readString());
				this.fareObject = new JSONObject(parcel.readString());
			} catch (Exception e) {
			}
			
			this.destination = parcel.readString();
			this.origin = parcel.readString();
			this.date = parcel.readString();
			this.daysBefore = parcel.readInt();
		}
	}
	
	/**
	 * Drops the "GN" entry from the colon-separated class list, so "SL:GN:3A" becomes "SL:3A".
	 * When trainClass is null, split throws and the catch returns the raw value, which is null.
	 */
	public String getTrainClass() {
		try{
			String[] classes = this.trainClass.split(":");
			List<String> classList = new LinkedList<String>(Arrays.asList(classes));
	        if(classList.contains("GN") || classList.contains("gn")){
	        	classList.remove("GN");
	        }
			return StringListUtils.join(classList, ":");
			
		}
		catch(Exception e){
			return this.trainClass;
		}
		
	}
	
	/**
	 * Walks a fixed preference list and selects the first preferred class that the train offers,
	 * using that class's position in the train's own list. For example, with "SL:3A:2A", "3A"
	 * comes first in the preference list and sits at position 1, so the index becomes 1. If none
	 * of the preferred classes is present, the index stays unchanged.
	 */
	public void setInitialClassForAllClassesSelection() {

		String[] allClasses = {"3A", "SL", "2A", "CC", "2S", "1A","FC", "3E"};
		String[] presentTrainClasses = this.getTrainClass().split(":");
		
		
		for (int i = 0; i < allClasses.length; i++) {
			String _class = allClasses[i];
        	int foundIndex =  Arrays.asList(presentTrainClasses).indexOf(_class);
        	if(foundIndex >= 0){
        		this.setClassSelectedIndex(foundIndex);
        		return;
        	}
		}
	}

	/**
	 * Returns without changing anything when there is no usable class list, including the literal
	 * text "null". A code of "all" uses the preference order; otherwise the first class that
	 * matches the code, trimmed and case-insensitively, is selected. If no class matches, the
	 * previous index is kept.
	 */
	public void setInitialSelectedIndexWithCode(String code){
    	if(this.getTrainClass()==null|| this.getTrainClass().equalsIgnoreCase("") || this.getTrainClass().equalsIgnoreCase("null")){
    		return;
    	}
    	
    	if(code.equalsIgnoreCase("all")){
    		setInitialClassForAllClassesSelection();
    		return;
    	}
    
    	String tcl[]=this.getTrainClass().split(":");
    	for(int i=0;i<tcl.length;i++){
    		if(tcl[i].trim().equalsIgnoreCase(code.trim())){
    			this.setClassSelectedIndex(i);
    			return;
    		}
    	}
    	
    }

	public void setStatusObject(JSONObject statusObject) {
		if(this.statusObject==null) {
			this.statusObject=statusObject;
			return;
		}
		// Same merge rule as AlternateRouteForTrain.mergeStatusObject: new class entries overwrite
		// existing ones, and a value that is not a JSON object makes the whole incoming object
		// replace the current one.
		try{
			Iterator<String> keys = statusObject.keys();
			while(keys.hasNext()){
				String tempKey = keys.next();
				this.statusObject.put(tempKey, statusObject.getJSONObject(tempKey));
			}
		}catch(Exception e){
			this.statusObject=statusObject;
		}
		
	}
	
	public void updateStatusWithCachedStatus(JSONObject cachedStatusJson){
		// not updating already there values
		
		if(this.statusObject==null) {
			this.statusObject=cachedStatusJson;
			return;
		}

		// Fills gaps at two levels: a class key that is missing is copied whole, and for a class
		// that already exists, only date keys it lacks are copied. Existing per-date arrays are
		// never replaced. An exception stops the walk, and the keys copied before it remain.
		try {
			Iterator<String> keys = cachedStatusJson.keys();
			while(keys.hasNext()){
				String key = keys.next();
				if(!this.statusObject.has(key)){
					this.statusObject.put(key, cachedStatusJson.getJSONObject(key));
					continue;
				}
				
				JSONObject newDateKeyJsonForClass = cachedStatusJson.getJSONObject(key);
				Iterator<String> datekeys = newDateKeyJsonForClass.keys();
				while(datekeys.hasNext()){
					String dateKey = datekeys.next();
					
					JSONObject dateKeyJsonForClass = this.statusObject.getJSONObject(key);
					
					if(!dateKeyJsonForClass.has(dateKey)){
						dateKeyJsonForClass.put(dateKey, newDateKeyJsonForClass.getJSONArray(dateKey));
						this.statusObject.put(key, dateKeyJsonForClass);
					}
				}
			}
			
		} catch (Exception e) {
			// no update
		}
	}
	
	/**
	 * Sets the fields from the search result; the fare, status, pantry flag and routes are set
	 * later through their setters.
	 */
	public CL_TrainObject(String originStation,String originCode,String destinationStation,String destinationCode,String arriveTime,String departTime,
						  String daysOfOperation,String duration,String trainClass,String trainCode,String trainName,String trainType,Date searchedDateCurrent){
		
		this.originStation=originStation;
		this.originCode=originCode;
		this.destinationStation=destinationStation;
		this.destinationCode=destinationCode;
		this.arriveTime=arriveTime;
		this.departTime=departTime;
		this.daysOfOperation=daysOfOperation;
		this.duration=duration;
		this.trainClass=trainClass;
		this.trainCode=trainCode;
		this.trainName=trainName;
		this.trainType=trainType;
		this.searchedDateCurrent=searchedDateCurrent;
		this.isSearchingStatus=false;
	}
	
	
	
	/**
	 * @param originStation the originStation to set
	 */
	public void setOriginStation(String originStation) {
		this.originStation = originStation;
	}
	/**
	 * @param originCode the originCode to set
	 */
	public void setOriginCode(String originCode) {
		this.originCode = originCode;
	}
	/**
	 * @param destinationStation the destinationStation to set
	 */
	public void setDestinationStation(String destinationStation) {
		this.destinationStation = destinationStation;
	}
	/**
	 * @param destinationCode the destinationCode to set
	 */
	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}
	/**
	 * @param arriveTime the arriveTime to set
	 */
	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}
	/**
	 * @param departTime the departTime to set
	 */
	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}
	/**
	 * @param daysOfOperation the daysOfOperation to set
	 */
	public void setDaysOfOperation(String daysOfOperation) {
		this.daysOfOperation = daysOfOperation;
	}
	/**
	 * @param duration the duration to set
	 */
	public void setDuration(String duration) {
		this.duration = duration;
	}
	/**
	 * @param trainClass the trainClass to set
	 */
	public void setTrainClass(String trainClass) {
		this.trainClass = trainClass;
	}
	/**
	 * @param trainCode the trainCode to set
	 */
	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}
	/**
	 * @param trainName the trainName to set
	 */
	public void setTrainName(String trainName) {
		this.trainName = trainName;
	}
	/**
	 * @param trainType the trainType to set
	 */
	public void setTrainType(String trainType) {
		this.trainType = trainType;
	}
	/**
	 * @param fareObject the fareObject to set
	 */
	public void setFareObject(JSONObject fareObject) {
		this.fareObject = fareObject;
	}
	/**
	 * @param isPantryCarAvailable the isPantryCarAvailable to set
	 */
	public void setPantryCarAvailable(boolean isPantryCarAvailable) {
		this.isPantryCarAvailable = isPantryCarAvailable;
	}
	/**
	 * @param searchedDateCurrent the searchedDateCurrent to set
	 */
	public void setSearchedDateCurrent(Date searchedDateCurrent) {
		this.searchedDateCurrent = searchedDateCurrent;
	}
	
	/**
	 * @return the originStation
	 */
	public String getOriginStation() {
		return originStation;
	}
	/**
	 * @return the originCode
	 */
	public String getOriginCode() {
		return originCode;
	}
	/**
	 * @return the destinationStation
	 */
	public String getDestinationStation() {
		return destinationStation;
	}
	/**
	 * @return the destinationCode
	 */
	public String getDestinationCode() {
		return destinationCode;
	}
	/**
	 * @return the arriveTime
	 */
	public String getArriveTime() {
		return arriveTime;
	}
	/**
	 * @return the departTime
	 */
	public String getDepartTime() {
		return departTime;
	}
	/**
	 * @return the daysOfOperation
	 */
	public String getDaysOfOperation() {
		return daysOfOperation;
	}
	/**
	 * @return the duration
	 */
	public String getDuration() {
		return duration;
	}
	
	/**
	 * @return the trainCode
	 */
	public String getTrainCode() {
		return trainCode;
	}
	/**
	 * @return the trainName
	 */
	public String getTrainName() {
		return trainName;
	}
	/**
	 * @return the trainType
	 */
	public String getTrainType() {
		return trainType;
	}
	/**
	 * @return the fareObject
	 */
	public JSONObject getFareObject() {
		return fareObject;
	}
	/**
	 * @return the isPantryCarAvailable
	 */
	public boolean isPantryCarAvailable() {
		return isPantryCarAvailable;
	}
	/**
	 * @return the searchedDateCurrent
	 */
	public Date getSearchedDateCurrent() {
		return searchedDateCurrent;
	}



	/**
	 * @return the statusObject
	 */
	public JSONObject getStatusObject() {
		return statusObject;
	}



	/**
	 * @param defaultSortIndex the defaultSortIndex to set
	 */
	public void setDefaultSortIndex(int defaultSortIndex) {
		this.defaultSortIndex = defaultSortIndex;
	}



	/**
	 * @return the defaultSortIndex
	 */
	public int getDefaultSortIndex() {
		return defaultSortIndex;
	}



	/**
	 * @param classSelectedIndex the classSelectedIndex to set
	 */
	public void setClassSelectedIndex(int classSelectedIndex) {
		this.classSelectedIndex = classSelectedIndex;
	}



	/**
	 * @return the classSelectedIndex
	 */
	public int getClassSelectedIndex() {
		return classSelectedIndex;
	}



	public void setAlternameRoutes(ArrayList<AlternateRouteForTrain> alternameRoutes) {
		this.alternameRoutes = alternameRoutes;
	}


	public void setSearchedQuotaCode(String searchedQuotaCode) {
		this.searchedQuotaCode = searchedQuotaCode;
	}


	public String getSearchedQuotaCode() {
		return searchedQuotaCode;
	}

	public JSONObject getAlternateRouteInfoObject() {
		return alternateRouteInfoObject;
	}


	public boolean getIsSearchingStatus() {
		return isSearchingStatus;
	}
	
	public void setIsSearchingStatus(boolean isSearchingStatus) {
		this.isSearchingStatus = isSearchingStatus;
	}



	/**
	 * Object.clone gives a shallow copy, so the clone shares the routes list and the JSON objects
	 * with the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	
}

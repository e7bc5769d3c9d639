/*
 * Keeps the IRCTC booking form's contact and address values and a list of saved passengers in one
 * private shared preferences file. The getters and setters read and write single string keys.
 * Passenger changes follow a read-modify-write path. addPassenger or removePassenger reads the
 * stored list on a background task while holding PASSENGERS_LOCK, and the callback edits that list
 * in memory. savePassengersInBackground then sees the held lock and writes on the same thread, so
 * two such edits cannot interleave their reads and writes. loadPassengers reads without the lock
 * and only hands the list to its callback.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit;

import android.content.Context;
import android.content.SharedPreferences;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

import java.util.ArrayList;
import java.util.Iterator;

import fare.BookingSource;
import fare.JsonArrayWrapper;
import com.google.gson.Gson;

/**
 * Stores IRCTC booking form values and saved passengers in the shared preferences file
 * "com.braneren.sharedprefs". Methods given a null Context fall back to the application context,
 * except readPassengers and savePassengers, which need a non-null one.
 */
public class IrctcJourneyPrefs {

    /**
     * Keys within the shared preferences file; KEY_PASSENGERS holds the whole passenger list as
     * one JSON string, while the others each hold a single string value.
     */
    public static String KEY_MOBILE_FILLED = "SHARED_PREFS_KEY_MOBILE_FILLED_IRCTC";
    public static String KEY_VALID_ADDRESS = "SHARED_PREFS_KEY_VALID_ADDRESS";
    public static String KEY_VALID_IRCTC_ID = "SHARED_PREFS_KEY_VALID_IRCTC_ID";
    public static String KEY_PASSENGERS = "SHARED_PREFS_KEY_PASSENGERS_IRCTC";
    public static String KEY_EMAIL_FILLED = "SHARED_PREFS_KEY_EMAIL_FILLED_IRCTC";
    public static String KEY_VALID_CITY = "SHARED_PREFS_KEY_VALID_CITY";

    /**
     * Held around each locked read-modify-write of the passenger list; savePassengersInBackground
     * checks whether the current thread holds it to decide whether to write inline.
     */
    private static final Object PASSENGERS_LOCK = new Object();

    /**
     * Removes the mobile, email and IRCTC id values in one edit, leaving the saved city, address
     * and passengers in place.
     */
    public static void clearFilledFlags(Context context) {
        if (context == null){
            context = Braneren.getAppContext();
        }
        SharedPreferences prefs = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_MOBILE_FILLED);
        editor.remove(KEY_EMAIL_FILLED);

        editor.remove(KEY_VALID_IRCTC_ID);
        editor.apply();
    }

    /**
     * Like the other getters, returns an empty string rather than null when the key was never set.
     */
    public static String getMobileFilled(Context context){

        if (context == null){
            context = Braneren.getAppContext();
        }
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return pref.getString(KEY_MOBILE_FILLED, "");
    }
    public static String getEmailFilled(Context context){

        if (context == null){
            context = Braneren.getAppContext();
        }
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return pref.getString(KEY_EMAIL_FILLED, "");
    }
    public static String getValidCity(Context context){
        if (context == null){
            context = Braneren.getAppContext();
        }
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return pref.getString(KEY_VALID_CITY, "");
    }

    public static String getValidAddress(Context context){
        if (context == null){
            context = Braneren.getAppContext();
        }
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return pref.getString(KEY_VALID_ADDRESS, "");
    }
    public static String getValidIrctcId(Context context){
        if (context == null){
            context = Braneren.getAppContext();
        }
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return pref.getString(KEY_VALID_IRCTC_ID, "");
    }

    /**
     * Stores email and mobile as two separate edits, each applied on its own, so they are not
     * written as one combined change.
     */
    public static void setEmailAndMobileFilled(String email, String mobile, Context context){
        if (context == null){
            context = Braneren.getAppContext();
        }
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        pref.edit().putString(KEY_EMAIL_FILLED, email).apply();
        pref.edit().putString(KEY_MOBILE_FILLED, mobile).apply();
    }
    public static void setValidCity(String city, Context context){
        if (context == null){
            context = Braneren.getAppContext();
        }
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        pref.edit().putString(KEY_VALID_CITY, city).apply();
    }
    public static void setValidAddress(String address, Context context){
        if (context == null){
            context = Braneren.getAppContext();
        }
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        pref.edit().putString(KEY_VALID_ADDRESS, address).apply();
    }
    public static void setValidIrctcId(String irctcId, Context context){
        if (context == null){
            context = Braneren.getAppContext();
        }
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        pref.edit().putString(KEY_VALID_IRCTC_ID, irctcId).apply();
    }

    /**
     * Reads the list on a background task without taking PASSENGERS_LOCK, so the callback runs on
     * that background thread, not the caller's.
     */
    public static void loadPassengers(Context context, PassengersCallback callback){
        if (context == null){
            context = Braneren.getAppContext();
        }
        final Context finalCon = context;
        BranerenUtils.runInBackground(()->{
            IrctcJourneyPrefs.readPassengers(finalCon, callback);
        });
    }

    // Matches by id when both passengers have one, otherwise by name, gender and age.
    public static Boolean isSamePassenger(IrctcBookingTravellerDetailObject current, IrctcBookingTravellerDetailObject passengerToDelete){

        // A zero id counts as no id. For example, ids 5 and 5 match, and 5 and 6 never match even
        // with equal names. Ids 5 and 0 fall through to the field checks, where "Riya" matches
        // "RIYA".
        if(current.id!=0 && passengerToDelete.id!=0) {
            return current.id == passengerToDelete.id? true:false;
        }

        if (!current.name.equalsIgnoreCase(passengerToDelete.name)){
            return false;
        }
        if (!current.gender.equalsIgnoreCase(passengerToDelete.gender)){
            return false;
        }
        if (current.age != passengerToDelete.age){
            return false;
        }
        return true;
    }
    // Passengers are stored as a JSON array of serialized passenger strings.
    public static void readPassengers(Context context, PassengersCallback callback){
        ArrayList<IrctcBookingTravellerDetailObject> res = new ArrayList<>();

        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        // An absent key reads as an empty JSON array, which gives an empty list.
        String row = pref.getString(KEY_PASSENGERS, "[]");

        BookingSource bookingForm = new BookingSource();
        JsonArrayWrapper info = bookingForm.parse(row).getAsArray();

        for(int i=0; i< info.size(); i++ ){
            // Each element is itself a JSON string holding one passenger, decoded separately with
            // Gson.
            String j = info.get(i).getAsString();
            Gson converter = new Gson();

            IrctcBookingTravellerDetailObject passengerObject = converter.fromJson(j,
                    IrctcBookingTravellerDetailObject.class);

            // Null results from Gson are skipped rather than added to the list.
            if(passengerObject!=null)
                res.add(passengerObject);

        }

        // The callback runs synchronously on the reading thread, so when the caller holds
        // PASSENGERS_LOCK, the callback's changes and save also run under it.
        callback.onPassengersLoaded(res);
    }
    /**
     * Removes the first entry that isSamePassenger matches, changing the given list in place. It
     * saves only when something was removed, so an unmatched passenger leaves storage untouched.
     */
    public static void removePassengerFromList(IrctcBookingTravellerDetailObject passengerToDelete,
                                               Context context, ArrayList<IrctcBookingTravellerDetailObject> allPassengers){
        IrctcBookingTravellerDetailObject mainObj = null;
        for(IrctcBookingTravellerDetailObject current: allPassengers){
            if (isSamePassenger(current, passengerToDelete)){
                mainObj = current;
                break;
            }
        }
        if (mainObj != null){
            allPassengers.remove(mainObj);

            final ArrayList<IrctcBookingTravellerDetailObject> finalRes = allPassengers;
            final Context finalContext = context;
            savePassengersInBackground(finalRes, finalContext);
        }
    }

    /**
     * Overwrites the whole stored list. Each passenger is serialized to a JSON string, and those
     * strings form the array layout that readPassengers decodes.
     */
    public static void savePassengers(ArrayList<IrctcBookingTravellerDetailObject> passengers, Context context){
        JsonArrayWrapper res = new JsonArrayWrapper();
        for(IrctcBookingTravellerDetailObject obj:passengers){
            Gson converter = new Gson();
            String j = converter.toJson(obj,IrctcBookingTravellerDetailObject.class);
            res.add(j);
        }
        String row = res.toString();
        context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString(KEY_PASSENGERS, row).apply();
    }
    /**
     * Adds p or replaces its matching entry; the read, the change and the write all happen on one
     * background task under PASSENGERS_LOCK.
     */
    public static void addPassenger(IrctcBookingTravellerDetailObject p, Context context){
        if (context == null){
            context = Braneren.getAppContext();
        }

        final Context finalContext = context;

        PassengersCallback callback = allPassengers -> {

            addOrReplacePassenger(p,finalContext, allPassengers);
        };
        BranerenUtils.runInBackground(()->{
            synchronized (PASSENGERS_LOCK) {
                readPassengers(finalContext, callback);
            }
        });
    }
    /**
     * For example, a stored list [A with id 7, B] and a p with id 0 that matches A by name, gender
     * and age gives p the id 7. The list then becomes [p, B].
     */
    public static void addOrReplacePassenger(IrctcBookingTravellerDetailObject p, Context context, ArrayList<IrctcBookingTravellerDetailObject> allPassengers){
        IrctcBookingTravellerDetailObject mainObj = null;
        for(IrctcBookingTravellerDetailObject current: allPassengers){
            if (isSamePassenger(current, p)){
                mainObj = current;
                break;
            }
        }
        if (mainObj != null){
            if(mainObj.id!=0){
                p.id= mainObj.id;
            }

            allPassengers.remove(mainObj);
        }
        // Inserted at the front, so the most recently added or edited passenger comes first in the
        // stored list.
        allPassengers.add(0, p);

        savePassengersInBackground(allPassengers, context);
    }

    /**
     * Deletes p's matching entry using the same locked read-modify-write sequence as addPassenger.
     */
    public static void removePassenger(IrctcBookingTravellerDetailObject p, Context context){
        if (context == null){
            context = Braneren.getAppContext();
        }

        final Context finalContext = context;
        PassengersCallback callback = allPassengers -> removePassengerFromList(p,finalContext, allPassengers);
        BranerenUtils.runInBackground(()->{
            synchronized (PASSENGERS_LOCK) {
                readPassengers(finalContext, callback);
            }
        });
    }
    public static void savePassengersInBackground(ArrayList<IrctcBookingTravellerDetailObject> passengers, Context context){

        if (context == null){
            context = Braneren.getAppContext();
        }
        final Context finalContext = context;

        if (Thread.holdsLock(PASSENGERS_LOCK)) {
            // Already on the background thread that read the list, so the read and the write stay
            // together.
            savePassengers(passengers, finalContext);
            return;
        }

        // Reached when the lock is not held, such as when removePassengerFromList or
        // addOrReplacePassenger is called directly. The write then runs as its own background task
        // outside PASSENGERS_LOCK.
        BranerenUtils.runInBackground(()->{
            savePassengers(passengers,finalContext);
        });
    }


    /**
     * Receives the decoded passenger list once per read, on the thread that did the read.
     */
    public interface PassengersCallback {
        public void onPassengersLoaded(ArrayList<IrctcBookingTravellerDetailObject> passengers);
    }

}

/*
 * Keeps five separate text logs (pinpoint, CS call, location, CT and decided-location) in the
 * app's private SharedPreferences file, each under its own key. Every save method puts an "Updated
 * at- " line with the current time in front of the text and replaces the earlier entry, so only
 * the latest log for each key survives. Each getter reads the same file and key as its save method
 * and returns the empty string if nothing was saved.
 */
package app.sylania;

import android.content.SharedPreferences;

import app.support.DateTimeUtils;

import in.braneren.trainmanandroidapp.Braneren;

import java.util.Calendar;

public class DataLogStore {
    /**
     * Overwrites the stored pinpoint log rather than appending to it. apply() updates the
     * in-memory copy at once and writes to disk in the background, so an immediate getPinpointLog
     * sees the new text, but a process kill before the write can lose it.
     */
    public static void savePinpointLog(String str) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs",	0);
        // The stamp holds only the time of day, with no date, so logs saved on different days
        // can't be told apart by their stamp.
        String date = "Updated at- " + DateTimeUtils.formatTimeHhMmSs(Calendar.getInstance().getTime()) + "\n";
        sharedPref.edit().putString("pinpoint_data_log", date + str).apply();
    }
    /**
     * Empty string until savePinpointLog has run at least once.
     */
    public static String getPinpointLog() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs",	0);
        return sharedPref.getString("pinpoint_data_log", "");
    }

    /**
     * Same stamping and overwrite as savePinpointLog, under the key that getCsCallLog reads.
     */
    public static void saveCsCallLog(String str) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs",	0);
        String date = "Updated at- " + DateTimeUtils.formatTimeHhMmSs(Calendar.getInstance().getTime()) + "\n";
        sharedPref.edit().putString("cs_data_call_log", date + str).apply();
    }

    public static String getCsCallLog() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs",	0);
        return sharedPref.getString("cs_data_call_log", "");
    }


    public static void saveLocLog(String str) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs",	0);
        String date = "Updated at- " + DateTimeUtils.formatTimeHhMmSs(Calendar.getInstance().getTime()) + "\n";
        sharedPref.edit().putString("loc_data_log", date + str).apply();
    }

    public static String getLocDataLog() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs",	0);
        return sharedPref.getString("loc_data_log", "");
    }

    public static void saveCtLog(String str) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs",	0);
        String date = "Updated at- " + DateTimeUtils.formatTimeHhMmSs(Calendar.getInstance().getTime()) + "\n";
        sharedPref.edit().putString("ct_data_log", date + str).apply();
    }

    public static String getCtLog() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs",	0);
        return sharedPref.getString("ct_data_log", "");
    }

    public static void saveLocDecidedLog(String str) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs",	0);
        String date = "Updated at- " + DateTimeUtils.formatTimeHhMmSs(Calendar.getInstance().getTime()) + "\n";
        sharedPref.edit().putString("loc_decided_data_log", date + str).apply();
    }

    /**
     * The key must stay identical to the one in saveLocDecidedLog, or reads fall back to the empty
     * default.
     */
    public static String getLocDecidedDataLog() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs",	0);
        return sharedPref.getString("loc_decided_data_log", "");
    }
}

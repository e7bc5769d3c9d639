/*
 * Measures the device's speed from location fixes and shows it in a speed popup, and also serves
 * as a toolbar activity base whose Up button can finish the screen. A speed check starts at
 * checkLocationPermission: it asks to turn GPS on if needed, then setupLocationUpdate asks for
 * fine-location permission or goes straight on. Once allowed, the popup is shown and a
 * GoogleApiClient connects; onConnected shows the last known speed and asks for updates. Each fix
 * reaches onLocationChanged, which writes a speed to the popup. Dismissing the popup removes the
 * update listener, disconnects the client and clears the popup field.
 */
package in.braneren.trainmanandroidapp.drawerActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import ads.SpeedPopup;

import app.support.RemoteConfigStore;
import app.support.LocationSettingsChecker;

import app.signin.ui.SignUpSignInBottomSheet;

import in.braneren.trainmanandroidapp.R;

import androidx.core.app.ActivityCompat;

import language.LanguageDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;

public class BranerenBaseDrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
        ,LanguageDialog.LanguageSelectionListener,
        LocationListener,
        SignUpSignInBottomSheet.SignInSignUpListener {

    /**
     * Request codes for location-settings results handled in onActivityResult, where 21 reruns
     * setup as a primary request and 24 as a non-primary one.
     */
    public static final int FROM_BASE_FLAG_SPEED_LOCATION = 21;
    public static final int FROM_BASE_FLAG_VEHICLE_SPEED_LOCATION = 24;
    /**
     * Permission request codes; onRequestPermissionsResult uses them to choose the primary flag
     * handed to the popup.
     */
    public static final int PERMISSION_REQUEST_CODE_LOCATION = 1;
    public static final int PERMISSION_REQUEST_CODE_LOCATION_VEHICLE_SPEED = 2;
    /**
     * Passed to the LocationRequest in getAndUpdateLocation.
     */
    private static int UPDATE_INTERVAL = 3000; // 3 sec
    private static int FATEST_INTERVAL = 2000; // 2 sec
    private static int DISPLACEMENT = 20;

    private GoogleApiClient mGoogleApiClient;
    public SpeedPopup speedPopupHolder;


    /**
     * Fix history for the computed speed: lastLocation1 is the previous fix and lastLocation2 the
     * one before it.
     */
    private Location lastLocation1=null,lastLocation2=null;

    /**
     * Only used in onStop, where it is removed from the platform LocationManager.
     */
    public android.location.LocationListener locationListener;

    /**
     * Speed in km/h from two fixes, l1 taken as the newer. The time gap keeps its fraction of a
     * second, e.g. 100 m over 5000 ms gives 100/5 = 20 m/s = 72 km/h. A zero gap divides by zero;
     * the resulting infinite or NaN value casts to an int outside 0..200 and ends up as 0.
     */
    private double getSpeedWithTwoLocations(Location l1, Location l2){
        if(l1==null || l2==null){
            return 0;
        }
        double timeDiffentInSeconds = (l1.getTime() - l2.getTime())/1000.0;
        double speedInMps = l1.distanceTo(l2)/timeDiffentInSeconds;
        int speedInKmph = (int) (speedInMps*3.6);
        if(speedInKmph<0 || speedInKmph>200){
            speedInKmph = 0;
        }
        return speedInKmph;

    }

    /**
     * Averages three two-point speeds (new vs previous, previous vs older, new vs older) and
     * returns 0 for results of 6 km/h or less. Each call with a non-null fix moves the history
     * along, so it must be called once per fix.
     */
    public int getSpeedFromNewLocation(Location l){
        int finalSpeed=0;
        // With no previous fix the new one is just stored and 0 returned; a null fix lands here
        // too and clears lastLocation1.
        if(lastLocation1!=null && l!=null) {
            double speed1 = getSpeedWithTwoLocations(l, lastLocation1);
            // Missing pairs count as 0 but the sum is still divided by 3, so on the second fix a
            // real 30 km/h gives (30+0+0)/3 = 10.
            double speed2=0,speed3=0;
            if(lastLocation2!=null) {
                speed2 = getSpeedWithTwoLocations(lastLocation1,lastLocation2);
            }else{
                speed2 = 0;
            }
            if(lastLocation2!=null){
                speed3 = getSpeedWithTwoLocations(l,lastLocation2);
            }else{
                speed3 = 0;
            }
            // Shift before overwriting lastLocation1, otherwise the older fix would be lost.
            lastLocation2 = lastLocation1;
            lastLocation1 = l;
            // The int cast truncates, e.g. (20+18+19)/3 = 19.
            finalSpeed = (int) ((speed1+speed2+speed3)/3);
            if(finalSpeed>6){
            }else{
                finalSpeed=0;
            }


        }else{
            lastLocation1 = l;
            finalSpeed = 0;
        }
        return finalSpeed;
    }


    /**
     * When permission is missing, an explanation dialog is shown and the request is made only
     * after its OK button is pressed; the answer arrives in onRequestPermissionsResult. When it is
     * granted, the popup is shown before the client connects, so the popup exists once onConnected
     * runs.
     */
    private void setupLocationUpdate(Boolean isPrimaryRequest){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            //show popup fo reasoning for permission
            new MaterialDialog.Builder(this).title("Location permission")
                    .theme(Theme.LIGHT)
                    .content("Need location permission to check your speed")
                    .negativeText("OK").onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog DialogInterface, @NonNull DialogAction dialogAction) {
                            DialogInterface.dismiss();
                            // The request code carries the primary flag through the permission
                            // round trip.
                            int PERMISSION_REQUEST_CODE = PERMISSION_REQUEST_CODE_LOCATION;
                            if(!isPrimaryRequest){
                                PERMISSION_REQUEST_CODE = PERMISSION_REQUEST_CODE_LOCATION_VEHICLE_SPEED;
                            }
                            ActivityCompat.requestPermissions(BranerenBaseDrawerActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    PERMISSION_REQUEST_CODE);

                        }
                    }).show();




        }else{
            showPopupAndInitialiseSpeedListener(isPrimaryRequest);
            initializeAndGetLocation();
        }
    }

    /**
     * An existing popup is reused and shown again, keeping the flag it was built with; a new one
     * is built only after dismissal has set the field to null.
     */
    private void showPopupAndInitialiseSpeedListener(Boolean isPrimarySpeedRequest){
        if(speedPopupHolder==null){
            speedPopupHolder  = new SpeedPopup(this,isPrimarySpeedRequest) {
                @Override
                public void onDismissed() {
                    // Dismissal stops updates and drops the popup, so a later request builds a
                    // fresh popup with its own flag.
                    stopLocationUpdates();
                    speedPopupHolder = null;
                }
            };
        }

        speedPopupHolder.show();
    }

    private void stopLocationUpdates(){
        try {
            // Only a connected client has updates to remove; the listener is removed before
            // disconnecting.
            if (mGoogleApiClient != null &&
                    mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi
                        .removeLocationUpdates(mGoogleApiClient, this);

                mGoogleApiClient.disconnect();
            }
        }catch (SecurityException e){

        }

    }

    /**
     * Reads the GPS provider state directly. With GPS off, the settings checker runs with code 21
     * and its callbacks either continue setup or close any open popup.
     */
    public void checkLocationPermission(Boolean isPrimaryRequest){

        LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean  isGPSProviderActive = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if(!isGPSProviderActive) {
            new LocationSettingsChecker(this,FROM_BASE_FLAG_SPEED_LOCATION){
                @Override
                public void onSettingsSatisfied() {
                    setupLocationUpdate(isPrimaryRequest);
                }
                @Override
                public void onSettingsCancelled() {
                    if(speedPopupHolder!=null){
                        speedPopupHolder.dismissDialog();
                    }
                }
                @Override
                public void onSettingsUnavailable() {
                    if(speedPopupHolder!=null){
                        speedPopupHolder.dismissDialog();
                    }

                    // Duration 1 equals Toast.LENGTH_LONG.
                    Toast.makeText(BranerenBaseDrawerActivity.this,
                            "Error enabling GPS. Please enable GPS manually from settings",1).show();
                }
            }.requestLocationSettings();
        }else{
            setupLocationUpdate(isPrimaryRequest);
        }


    }

    /**
     * Decides what the Up button does in onOptionsItemSelected.
     */
    public Boolean isARootActivity = true;

    /**
     * Marks the screen as non-root so that Up finishes it.
     */
    public void dissableToggleLetfHomeButtonToWorkLikeBackButton(){
        isARootActivity = false;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled settings request does nothing; RESULT_OK repeats the setup, which checks
        // permission again.
        if(requestCode==FROM_BASE_FLAG_SPEED_LOCATION){
            if(resultCode==Activity.RESULT_CANCELED){
            }else if(resultCode==Activity.RESULT_OK){
                setupLocationUpdate(true);
            }
        }else if(requestCode==FROM_BASE_FLAG_VEHICLE_SPEED_LOCATION){
            if(resultCode==Activity.RESULT_CANCELED){
            }else if(resultCode==Activity.RESULT_OK){
                setupLocationUpdate(false);
            }
        }
        // Forwarded to callbackManager only when that field is non-null.
        if (requestCode == -1) {
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private CallbackManager callbackManager;
    private TextView userNameTextView;
    private LoginButton loginButton;

    private AccessTokenTracker accessTokenTracker;
    private CircleImageView profileImageView;
    private LinearLayout login_button_home_left_menu_braneren;

    private LanguageDialog dialogFragment;

    public Toolbar toolbarDefault;

    public LinearLayout baseBranerenActivityMainLayoutContainer;

    /**
     * Builds the toolbar layout, installs the toolbar as the action bar and turns Up on by
     * default; the container is public so other code can reach it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_braneren_base_drawer);


        toolbarDefault = (Toolbar) findViewById(R.id.branerenBaseActivityToolbar);

        setSupportActionBar(toolbarDefault);

        baseBranerenActivityMainLayoutContainer = (LinearLayout) findViewById(R.id.baseBranerenActivityMainLayoutContainer);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void hideToolbar(){
        if(toolbarDefault!=null) {
            toolbarDefault.setVisibility(View.GONE);
        }
    }

    /**
     * The result argument is not used; the sign-in request code is always sent to onActivityResult
     * with RESULT_OK and an empty Intent.
     */
    @Override
    public void finishSigninSignupBottomSheet(boolean result) {
        int requestCode = SignUpSignInBottomSheet.Companion.getSignInRequestCode();
        onActivityResult(requestCode, Activity.RESULT_OK, new Intent());
    }

    /****** For Language support *******/

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * dialogFragment must be non-null when this callback fires.
     */
    @Override
    public void onLangaugeSelectionSuccess(boolean isAfterLangaugeSelected) {
        dialogFragment.dismiss();
    }


    public void loadHomeScreenWithScreenType(int ticketBookingActivityFromSideMenu) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The client is built only once but connect is called on every call; success lands in
     * onConnected and failure in onConnectionFailed, which does nothing.
     */
    public void initializeAndGetLocation(){
        // Create an instance of GoogleAPIClient.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        mGoogleApiClient.connect();
    }

    private void setSuitableSelectedTab() {
    }


    /**
     * Only the platform listener is removed here, and any exception is swallowed; fused updates
     * stay active until the popup is dismissed.
     */
    @Override
    protected void onStop() {
        try {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            locationManager.removeUpdates(locationListener);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up on a root activity has no break and falls through to default, so the superclass
        // handles it; on a non-root activity it finishes the screen and consumes the event.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (isARootActivity) {
                } else {
                    this.finish();
                    return true;
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /*
     * Google API callback methods
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    @Override
    public void onConnected(Bundle arg0) {
        // Once connected with google api, get the location
        getAndUpdateLocation();
    }

    /**
     * Does nothing unless the client is connected. A SecurityException while reading the last
     * location returns before any update request is made.
     */
    public void getAndUpdateLocation(){
        if (mGoogleApiClient != null &&
                mGoogleApiClient.isConnected()) {

            try {
                // show the last known location first
                Location l = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

                if (l != null) {
                    // getSpeed is in metres per second, so 10 m/s times 3.6 shows 36 km/h.
                    int speedOnDevice = (int) (l.getSpeed() * 3.6); // Get speed
                    speedPopupHolder.setSpeed("" + speedOnDevice);

                    // Each fix shown is also stored in RemoteConfigStore.
                    RemoteConfigStore.saveLastKnownLocation(l);
                }
            } catch (SecurityException e) {
                return;
            }

            try {
                // The request is built from the interval, priority and displacement values above,
                // and this activity is registered as its listener.
                LocationRequest mLocationRequest = new LocationRequest();

                mLocationRequest.A0(UPDATE_INTERVAL);
                mLocationRequest.f0(FATEST_INTERVAL);
                mLocationRequest.I0(
                        LocationRequest.PRIORITY_HIGH_ACCURACY);
                mLocationRequest.U0(DISPLACEMENT);

                // Requesting location updates
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        mGoogleApiClient, mLocationRequest, this);
            } catch (SecurityException e) {

            } catch (Exception e) {

            }

        }

    }
    /**
     * A suspended connection is simply reconnected, and onConnected then requests updates again.
     */
    @Override
    public void onConnectionSuspended(int arg0) {
        mGoogleApiClient.connect();
    }


    /**
     * Fixes are ignored once the popup is gone. A device-reported speed wins, then a positive
     * computed speed, and otherwise "--" is shown.
     */
    @Override
    public void onLocationChanged(Location l) {
        if (l != null && speedPopupHolder!=null) {

            // Called even when the device speed will be used, so the fix history keeps up.
            int newSpeedValue = getSpeedFromNewLocation(l);

            if(l.hasSpeed()){
                int speedOnDevice = (int) (l.getSpeed() * 3.6); // Get speed
                speedPopupHolder.setSpeed("" + speedOnDevice);
            }else if (newSpeedValue>0){
                speedPopupHolder.setSpeed("" + newSpeedValue);
            }else{
                speedPopupHolder.setSpeed("--");
            }

            RemoteConfigStore.saveLastKnownLocation(l);


        }
    }


    //location permission code

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_LOCATION:
                // Only the first result is checked. An empty array, as when the request is
                // interrupted, does nothing, and so does a denial.
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    showPopupAndInitialiseSpeedListener(true);
                    initializeAndGetLocation();
                } else {

                }
                break;
            case PERMISSION_REQUEST_CODE_LOCATION_VEHICLE_SPEED:
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_DENIED) {



                    showPopupAndInitialiseSpeedListener(false);
                    initializeAndGetLocation();
                } else {

                }
                break;
        }
    }
}

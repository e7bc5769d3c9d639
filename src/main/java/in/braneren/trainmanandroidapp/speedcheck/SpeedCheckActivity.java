/*
 * Runs a speedometer screen. It inflates a data-bound layout and hands the binding to a compass
 * controller and a request-manager view model. It also creates a location speed tracker whose
 * index callback selects an entry in that view model. The controller and view model are built
 * lazily on first access, and both receive weak references so they do not keep the activity or
 * binding alive. Sensor events go to the controller, while location updates start on resume or
 * after a granted permission request and stop on pause.
 */
package in.braneren.trainmanandroidapp.speedcheck;

import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.SpeedometerCardBaseBinding;

import in.braneren.trainmanandroidapp.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import compass.CompassSensorController;

import app.route.compass.CompassDirection;

import speedmeter.RequestManagerModule;

import app.location2.LocationSpeedTracker;

public final class SpeedCheckActivity extends AppCompatActivity implements SensorEventListener {

	public SpeedometerCardBaseBinding binding;
	public Map<Integer, View> viewCache = new LinkedHashMap<>();
	public CompassDirection speedLogger;
	public LocationSpeedTracker sensorMonitor;

	/**
	 * Built in the constructor but evaluated on the first getController call, which happens in
	 * onCreate through initController.
	 */
	public final Lazy controllerLazy;
	public final Lazy viewModelLazy;

	public SpeedCheckActivity() {
		controllerLazy = LazyKt.lazy(() -> new CompassSensorController(this));
		// The shared ViewModelFactory creates a new RequestManagerModule on the first getViewModel
		// call.
		viewModelLazy = LazyKt.lazy(ViewModelFactory.instance);
	}


	@Override
	public void onSensorChanged(SensorEvent event) {
		// Null events are ignored before the controller is touched.
		if(event == null) {
			return;
		}
		CompassSensorController controller = getController();
		if (controller != null) {
			controller.handleSensorEvent(event);
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}


	/**
	 * Each return to the screen registers the controller's sensors again and restarts the GPS
	 * check and location updates; onPause stops only location updates, and the controller is
	 * released only in onDestroy.
	 */
	@Override
	public void onResume() {
		super.onResume();
		CompassSensorController controller = getController();
		if (controller != null) {
			controller.registerSensors();
		}
		refreshSensors();

	}

	@Override
	public void onPause() {
		super.onPause();
		LocationSpeedTracker tracker = this.sensorMonitor;
		if (tracker != null) {
			tracker.stopLocationUpdates();
		}

	}

	@Override
	public void onDestroy() {
		CompassSensorController controller = getController();
		if (controller != null) {
			controller.release();
		}
		super.onDestroy();

	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result array ends handling at once. Request codes 1 and 2 are treated alike:
		// any first result other than denied re-runs refreshSensors, and other codes are ignored.
		if (grantResults.length == 0){
			return;
		}

		switch(requestCode) {
			case 1:
				if (grantResults.length != 0) {
					if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
						refreshSensors();
					}
				}
				break;
			case 2:
				if (grantResults.length != 0) {
					if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
						refreshSensors();
					}
				}
				break;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// binding must be set here before setupCloseButton, initController and initSensorMonitor,
		// which all read it.
		binding = (SpeedometerCardBaseBinding) DataBindingUtil
				.setContentView(this, R.layout.speed_check_activity_layout);

		setupCloseButton();
		initController();
		initSensorMonitor();
	}

	private final void onCloseClicked(SpeedCheckActivity activity, View it) {
		activity.finish();
	}


	public final CompassSensorController getController() {
		return (CompassSensorController) this.controllerLazy.getValue();
	}

	public final RequestManagerModule getViewModel() {
		return (RequestManagerModule) this.viewModelLazy.getValue();
	}

	public final void initController() {
		CompassSensorController controller = getController();
		if (controller != null) {
			// Weak references let the controller reach the activity and binding without keeping
			// them alive after destruction.
			controller.attach(new WeakReference(this), new WeakReference(this.binding));
		}

		this.speedLogger = new CompassDirection();
	}

	public final void initSensorMonitor() {
		RequestManagerModule viewModelOf=  this.getViewModel();
		if (viewModelOf != null){
			viewModelOf.attachBinding(new WeakReference(this.binding));
		}

		// The tracker reports an index, which is forwarded to the view model fetched on each call;
		// the lambda returns Unit because a Kotlin Function1 must return a value.
		this.sensorMonitor = new LocationSpeedTracker(new WeakReference(this), (Function1<Integer, Unit>) index -> {
			RequestManagerModule selectedViewModel =
					SpeedCheckActivity.getViewModelOf(SpeedCheckActivity.this);
			if (selectedViewModel != null){
				selectedViewModel.selectIndex(index);
			}
			return Unit.INSTANCE;
		});
	}

	public final void setupCloseButton() {
		SpeedometerCardBaseBinding  binding = this.binding;
		if (binding != null) {
			ImageView arrowTwo = binding.arrowTwo;
			if (arrowTwo != null) {
				arrowTwo.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
					public final void onClick(View it) {
						SpeedCheckActivity.this.onCloseClicked(SpeedCheckActivity.this, it);
					}
				}));
			}
		}
	}

	/**
	 * Asks the tracker to make sure GPS is on, then starts updates; it does nothing before
	 * initSensorMonitor has created the tracker.
	 */
	public final void refreshSensors() {
		LocationSpeedTracker tracker = this.sensorMonitor;
		if (tracker != null){
			tracker.ensureGpsEnabled(true);
		}

		tracker = this.sensorMonitor;
		if (tracker != null){
			tracker.startLocationUpdates();
		}

	}

	/**
	 * Static accessor that the tracker callback uses to reach this activity's view model.
	 */
	public static final RequestManagerModule getViewModelOf(SpeedCheckActivity $this) {
		return $this.getViewModel();
	}
}

/*
 * Hosts an address form (pincode, flat, state, city, post office, plus a fixed country) and
 * mirrors a fragment-scoped AddressFormViewModel into its views. Each field's error and validity
 * LiveData is observed to set or clear its error text. Each change re-checks the whole form to
 * enable or dim the proceed button. Pincode and flat edits reach the view model through debounced
 * watchers, which are attached only while resumed. A detect-location button checks permission and
 * device location settings, then asks the view model to auto-detect and fills flat and pincode
 * from the resulting Address. The host activity must implement Callback, which receives proceed
 * clicks and proceed-enabled changes.
 */
package address.form;

import android.Manifest;
import android.content.Context;
import android.content.IntentSender;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.celltower2.LocationTracker;
import in.IrctcSignupViewModel;
import app.ui3.DebouncedTextWatcher;
import app.support.ToastHelper;

import kotlin.jvm.functions.Function0;

import hu.c_2;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.app.ActivityCompat;

import kotlin.text.StringsKt;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Views are looked up through a per-fragment id cache, so every UI method here must run while the
 * fragment has a view.
 */
public final class AddressDetailsFormFragment extends Fragment {
	/**
	 * Built in observePincode and attached only between onResume and onStop; pushes the trimmed
	 * pincode to the view model once typing settles.
	 */
	public TextWatcher pincodeTextWatcher;
	public ArrayAdapter<String> postOfficeAdapter;
	/**
	 * Gate for detected addresses: the click handler sets it false, and the address observer
	 * applies one result and sets it true again. Later or re-delivered addresses are ignored until
	 * the next click.
	 */
	public boolean locationInProgress;
	/**
	 * Debounced watcher for the flat field, created in observeFlat and attached or removed
	 * together with pincodeTextWatcher.
	 */
	public DebouncedTextWatcher flatTextObserver;

	/**
	 * Holds the view model lazily so the ViewModelProvider lookup runs on first getViewModel call,
	 * after the fragment can serve as its owner, not during construction.
	 */
	public final Lazy viewModel;

	public static final Companion Companion = new Companion(null);
	/**
	 * Same value as View.GONE; setLoading pairs it with 0, which is View.VISIBLE.
	 */
	public static final int GONE_VISIBILITY = 0x8;

	/**
	 * Id-to-view cache filled by _$_findCachedViewById and emptied in onDestroyView, so views from
	 * a destroyed layout are never reused.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	
	public AddressDetailsFormFragment() {
		super();
		// Supplies the view model on first access of the lazy holder.
		final class ViewModelInitializer extends c_2<AddressFormViewModel> implements Function0<AddressFormViewModel> {
			public ViewModelInitializer() {
				super(0);
			}

			@Override
			public final AddressFormViewModel invoke() {
				return new ViewModelProvider(AddressDetailsFormFragment.this).get(AddressFormViewModel.class);
			}
		}
		// The provider is keyed to this fragment, so the view model survives configuration changes
		// with it.
		this.viewModel = LazyKt.lazy(new ViewModelInitializer());
	}


	/**
	 * Wires all observers and listeners; needs the view lifecycle owner and inflated view, so it
	 * is called from onViewCreated.
	 */
	public final void setupViews() {
		bindLocationObservers();
		setCountryField();
		observePincode();
		observeFlat();
		observeState();
		observeCity();
		setupPostOfficeSpinner();

		((android.widget.Button) _$_findCachedViewById(R.id.addressDetailFormProceedBtn)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The callback is set in onAttach; the null check covers clicks arriving when none
                // is set.
                Callback callback = AddressDetailsFormFragment.this.callback;
                if (callback != null) {
                    callback.onProceedClicked();
                }
            }
        });
	}


	/**
	 * Starts with an empty adapter; the post-office list LiveData fills it later. The spinner's
	 * validity comes from the view model's district field.
	 */
	public final void setupPostOfficeSpinner() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireContext(),
				R.layout.spinner_item_layout,
				new ArrayList<String>());
		postOfficeAdapter = adapter;

		com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner spinner = (com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice);
		spinner.setAdapter(postOfficeAdapter);

		getViewModel().getDistrictField().getErrorMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
			public final void onChanged(String it) {
				showPostOfficeError(it);
			}
		});
		getViewModel().getDistrictField().getValidState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			public final void onChanged(Boolean it) {
				onPostOfficeValidChanged(it);
			}
		});

		((com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String string;
				// The chosen entry is validated through validateHouse and also written as the
				// spinner text, so the shown text and the validated value stay the same.
				getViewModel().validateHouse(postOfficeAdapter != null ? postOfficeAdapter.getItem(position) : null);
				com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner materialBetterSpinner = (com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice);
				if (postOfficeAdapter == null) {
					string = null;
				} else {
					string = postOfficeAdapter.getItem(position);
				}
				materialBetterSpinner.setText(string);
			}
		});

		// A non-empty list selects its first entry by default. For example ["A","B"] clears the
		// error, validates "A", swaps the adapter contents to A and B, and shows "A". A null or
		// empty list blanks the text and validates null.
		getViewModel().getPostOffices().observe(getViewLifecycleOwner(), new Observer<ArrayList<String>>() {
			public final void onChanged(ArrayList<String> it) {
				updateProceedButton();
				if (it != null && !it.isEmpty()) {
					((MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice)).setError(null);
					getViewModel().validateHouse(it.get(0));

					if (postOfficeAdapter != null) {
						postOfficeAdapter.clear();
					}

					ArrayAdapter<String> adapter = AddressDetailsFormFragment.this.postOfficeAdapter;
					if (adapter != null) {
						adapter.addAll(it);
					}

					ArrayAdapter<String> refreshedAdapter = AddressDetailsFormFragment.this.postOfficeAdapter;
					if (refreshedAdapter != null) {
						refreshedAdapter.notifyDataSetChanged();
					}

					((com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice)).setText(it.get(0));
					return;
				}

				((com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice)).setText("");
				// Validating null lets the view model mark the post office invalid when no offices
				// are available.
				getViewModel().validateHouse(null);
			}
		});
	}

	/**
	 * Fails fast when the host context cannot receive proceed events; otherwise stores it as the
	 * callback.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (!(context instanceof AddressDetailsFormFragment.Callback)) {
			throw new IllegalStateException("callback cannot be null");
		}
		callback = (Callback) context;
	}

	/**
	 * The cast is needed because the lazy holder is untyped; each call returns the same instance
	 * after the first.
	 */
	public final AddressFormViewModel getViewModel() {
		return (AddressFormViewModel) this.viewModel.getValue();
	}

	/**
	 * The country field is not user-driven. It is filled from CountryConstants and validated right
	 * away so the form can become valid without touching it.
	 */
	public final void setCountryField() {
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormCountry)).setText(CountryConstants.getCountryName());


		getViewModel().validateCity(CountryConstants.getCountryName());
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Passes the activity-scoped IrctcSignupViewModel to the form's view model before any
		// observer is registered, so validations triggered during setup already have it.
		getViewModel().setCallback(new ViewModelProvider(requireActivity()).get(IrctcSignupViewModel.class));
		setupViews();
		bindLocationObservers();
	}

	/**
	 * Gives the view model a new LocationTracker each call, then registers the detect button and
	 * the detecting and detected-address observers.
	 */
	public final void bindLocationObservers() {
		getViewModel().setLocationProvider(new LocationTracker(getContext()));
		_$_findCachedViewById(R.id.addressDetailFormDetectLocation).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Opens the gate so the next detected address will be applied.
                AddressDetailsFormFragment.this.locationInProgress = false;
                if(LocationTracker.hasLocationPermission(getContext())){
                    startLocationDetection();
                }else {
                    // Without fine-location permission only a permission request is made here;
                    // this click does not start detection.
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                }

            }
        });

		// While detection runs the loader shows and inputs are disabled. When it ends, the proceed
		// state is recomputed because setLoading(false) re-enables the button regardless of
		// validity.
		getViewModel().getDetectingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			public final void onChanged(Boolean it) {
				setLoading(it.booleanValue());
				if (!it.booleanValue()) {
					updateProceedButton();
				}
			}
		});


		// Closed at registration so an address the LiveData already holds, which it re-delivers to
		// a new observer, does not overwrite the fields.
		locationInProgress = true;
		getViewModel().getDetectedAddress().observe(getViewLifecycleOwner(), new Observer<Address>() {
			public final void onChanged(Address fetchedaddress) {

				if(!locationInProgress){
					locationInProgress = true;
					// Needs at least one address line. Otherwise, including a null address, a
					// "sorry, unable to get location" toast is shown.
					if (fetchedaddress != null && fetchedaddress.getMaxAddressLineIndex() >= 0) {
						String address = fetchedaddress.getAddressLine(0);
						String pincode = fetchedaddress.getPostalCode();

						boolean addressEmpty = (address == null) || address.length() == 0;
						boolean pincodeEmpty = (pincode == null) || pincode.length() == 0;
						if (!addressEmpty) {
							MaterialEditText materialEditText = (MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormFlat);
							materialEditText.setText(address);
							// Validated directly because the text set above may not pass through a
							// debounced watcher, for example while watchers are detached.
							getViewModel().validateLandmark(address);
						}
						if (!pincodeEmpty) {
							MaterialEditText materialEditText = (MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode);
							materialEditText.setText(pincode);
						}
					} else {
						String string = Braneren.getAppContext().getString(R.string.sorry_unable_to_get_loc);
						ToastHelper.showToastOnClick(string, null);
					}
				}
			}
		});
	}

	/**
	 * Does nothing without a context or when permission is reported missing; otherwise delegates
	 * detection to the view model's autoDetect.
	 */
	public final void requestLocation(boolean isLocationPermissionGranted, boolean promptSettings) {
		if (getContext() != null && isLocationPermissionGranted) {
			AddressFormViewModel addressFormViewModel = getViewModel();
			Context context = requireContext();
			addressFormViewModel.autoDetect(context, promptSettings);
		}
	}


	/**
	 * Checks device location settings first. Success proceeds to requestLocation; failure may show
	 * the system dialog to enable location.
	 */
	public final void startLocationDetection() {
		if (getContext() != null) {
			LocationTracker locationProvider = getViewModel().getLocationProvider();
			Task<LocationSettingsResponse> task = null;
			if (locationProvider != null) {
				task = locationProvider.checkLocationSettings(getContext());
			}
			// Listeners are bound to the activity, so the Tasks API drops them when that activity
			// stops.
			if (task != null && getActivity() != null) {
				task.addOnFailureListener(requireActivity(), new OnFailureListener() {
					public final void onFailure(Exception e) {
						handleLocationSettingsFailure(e);
					}
				});
				task.addOnSuccessListener(requireActivity(), new OnSuccessListener<LocationSettingsResponse>() {
					public final void onSuccess(LocationSettingsResponse locationSettingsResponse) {
						// Mask 2 forces the settings-prompt flag to false, so this ends in
						// requestLocation(true, false).
						requestLocationDefault(
								AddressDetailsFormFragment.this, true, false, 2, null);
					}
				});
			}
		}
	}

	/**
	 * Only a ResolvableApiException with an attached activity leads to the system resolution
	 * dialog, with request code 1000. Other exceptions have no effect here.
	 */
	private final void handleLocationSettingsFailure(Exception e) {
		if (getActivity() != null && e instanceof ResolvableApiException) {
			try {
				ResolvableApiException resolvable = (ResolvableApiException) e;
				resolvable.startResolutionForResult(requireActivity(), 1000);
			} catch (IntentSender.SendIntentException sendEx) {
			}
		}
	}

	/**
	 * Loader visibility and form enablement are always opposite, so the user cannot edit fields
	 * while a lookup runs.
	 */
	public final void setLoading(boolean isLoading) {
		_$_findCachedViewById(R.id.addressDetailFormLoader).setVisibility(isLoading ? 0 : GONE_VISIBILITY);
		setFormEnabled(!isLoading);
	}

	/**
	 * Also toggles the proceed button, so callers that end a loading state must call
	 * updateProceedButton afterwards to restore the validity-based state.
	 */
	public final void setFormEnabled(boolean isEnabled) {
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode)).setEnabled(isEnabled);
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormFlat)).setEnabled(isEnabled);
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormArea)).setEnabled(isEnabled);
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormState)).setEnabled(isEnabled);
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormCity)).setEnabled(isEnabled);
		((MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice)).setEnabled(isEnabled);
		((android.widget.Button) _$_findCachedViewById(R.id.addressDetailFormProceedBtn)).setEnabled(isEnabled);
	}

	public final void observePincode() {
		getViewModel().getPincodeField().getErrorMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
			public final void onChanged(String it) {
				showPincodeError(it);
			}
		});
		getViewModel().getPincodeField().getValidState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			public final void onChanged(Boolean it) {
				clearPincodeError(it);
			}
		});
		// Driven by the view model's loading LiveData. A true value clears the pincode error and
		// shows the loader, while a false value leaves the UI unchanged.
		getViewModel().getLoadingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			public final void onChanged(Boolean it) {
				onPincodeValidChanged(it);
			}
		});
		// The debounce handler runs on the main looper, so the settled callback may touch views.
		// The null check covers a callback firing after the view is gone.
		pincodeTextWatcher = new DebouncedTextWatcher(new Handler(Looper.getMainLooper()), new DebouncedTextWatcher.TextSettledListener() {
			@Override
			public void onTextSettled() {
				MaterialEditText pincodeView = (MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode);
				if (pincodeView != null) {
					String text = String.valueOf(((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode)).getText());
					// Whitespace is trimmed first, so " 110001 " reaches the view model as
					// "110001".
					getViewModel().onPincodeEntered(StringsKt.trim(text).toString());
				}

			}
		});
	}


	private final void showPincodeError(String it) {
		// An error ends any pincode lookup. setLoading(false) runs before updateProceedButton so
		// the button's final state reflects validity, not just the re-enable.
		setLoading(false);
		updateProceedButton();
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode)).setErrorColor(getResources().getColor(R.color.soothing_red));
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode)).setError(it);
	}

	/**
	 * Also ends loading; only a true value clears the error, while false keeps whatever message
	 * was last shown.
	 */
	private final void clearPincodeError(Boolean isValid) {
		setLoading(false);
		updateProceedButton();
		if (isValid) {
			((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode)).setError(null);
		}
	}

	private final void onPincodeValidChanged(Boolean isValid) {
		if (isValid) {
			((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode)).setError(null);
			setLoading(true);
		}
	}


	/**
	 * Binds the state input to the view model's area field: errors show on it, and validity
	 * decides its text.
	 */
	public final void observeState() {
		getViewModel().getAreaField().getErrorMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
			public final void onChanged(String it) {
				showStateError(it);
			}
		});
		getViewModel().getAreaField().getValidState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			public final void onChanged(Boolean it) {
				onStateValidChanged(it);
			}
		});
	}

	private final void showStateError(String it) {
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormState)).setErrorColor(getResources().getColor(R.color.soothing_red));
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormState)).setError(it);
	}

	/**
	 * Invalid blanks the field. Valid writes the area field's input back into the view and clears
	 * its error.
	 */
	private final void onStateValidChanged(Boolean isValid) {
		updateProceedButton();
		if (!isValid) {
			((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormState)).setText("");
			return;
		}
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormState)).setText(getViewModel().getAreaField().getInput());
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormState)).setError(null);
	}


	/**
	 * Binds the city input to the view model's state field in the same way observeState binds the
	 * state input.
	 */
	public final void observeCity() {
		getViewModel().getStateField().getErrorMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
			public final void onChanged(String it) {
				showCityError(it);
			}
		});
		getViewModel().getStateField().getValidState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			public final void onChanged(Boolean it) {
				onCityValidChanged(it);
			}
		});
	}

	private final void showCityError(String it) {
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormCity)).setErrorColor(getResources().getColor(R.color.soothing_red));
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormCity)).setError(it);
	}

	/**
	 * Invalid blanks the city field; valid copies the state field's input into it and clears its
	 * error.
	 */
	private final void onCityValidChanged(Boolean isValid) {
		updateProceedButton();
		if (!isValid) {
			((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormCity)).setText("");
			return;
		}
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormCity)).setText(getViewModel().getStateField().getInput());
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormCity)).setError(null);
	}

	private final void showPostOfficeError(String it) {
		((MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice)).setErrorColor(getResources().getColor(R.color.soothing_red));
		((MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice)).setError(it);
	}

	/**
	 * Invalid blanks the spinner and empties its adapter, so no stale office stays selectable;
	 * valid only clears the error.
	 */
	private final void onPostOfficeValidChanged(Boolean isValid) {
		updateProceedButton();
		if (!isValid) {
			((MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice)).setText("");
			if (postOfficeAdapter != null) {
				postOfficeAdapter.clear();
			}
			if (postOfficeAdapter != null) {
				postOfficeAdapter.notifyDataSetChanged();
			}
			return;
		}
		((MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice)).setError(null);
	}

	/**
	 * Binds the flat input to the view model's landmark field; the debounced watcher sends the
	 * raw, untrimmed text for validation.
	 */
	public final void observeFlat() {
		getViewModel().getLandmarkField().getErrorMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
			public final void onChanged(String it) {
				showFlatError(it);
			}
		});
		getViewModel().getLandmarkField().getValidState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			public final void onChanged(Boolean it) {
				clearFlatError(it);
			}
		});
		flatTextObserver = new DebouncedTextWatcher(new Handler(Looper.getMainLooper()), new DebouncedTextWatcher.TextSettledListener() {
			@Override
			public void onTextSettled() {
				MaterialEditText flatView = (MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormFlat);
				if (flatView != null) {
					AddressFormViewModel viewModel = getViewModel();
					String text = String.valueOf(((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormFlat)).getText());
					viewModel.validateLandmark(text);
				}
			}
		});
	}

	private final void showFlatError(String it) {
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormFlat)).setErrorColor(getResources().getColor(R.color.soothing_red));
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormFlat)).setError(it);
	}

	/**
	 * Re-checks the form on every validity change; only true clears the flat error.
	 */
	private final void clearFlatError(Boolean isValid) {
		updateProceedButton();
		if (isValid) {
			((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormFlat)).setError(null);
		}
	}

	/**
	 * Recomputes validity without moving focus. An enabled button is fully opaque, a disabled one
	 * is drawn at half opacity, and the callback hears every recomputation, including repeats of
	 * the same state.
	 */
	public final void updateProceedButton() {
		boolean isButtonEnabled = isFormValidDefault(this, false, 1, null);
		((android.widget.Button) _$_findCachedViewById(R.id.addressDetailFormProceedBtn)).setEnabled(isButtonEnabled);
		((android.widget.Button) _$_findCachedViewById(R.id.addressDetailFormProceedBtn)).setAlpha(isButtonEnabled ? 1.0f : 0.5f);
		// Read into a local before the null check, as in the click handler.
		Callback callback = this.callback;
		if (callback != null) {
			callback.onProceedEnabledChanged(isButtonEnabled);
		}
	}

	/**
	 * Checks fields in on-screen order and stops at the first failure, focusing it on request. For
	 * example, a valid pincode with an invalid landmark returns false and focuses the flat field;
	 * the later checks are skipped.
	 */
	public final boolean isFormValid(boolean focusFirstInvalidField) {
		if (!getViewModel().isPincodeValid()) {
			if (focusFirstInvalidField) {
				((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode)).requestFocus();
			}
			return false;
		} else if (!getViewModel().isLandmarkValid()) {
			if (focusFirstInvalidField) {
				((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormFlat)).requestFocus();
			}
			return false;
		} else if (!getViewModel().isAreaValid()) {
			if (focusFirstInvalidField) {
				((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormState)).requestFocus();
			}
			return false;
		} else if (!getViewModel().isStateValid()) {
			if (focusFirstInvalidField) {
				((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormCity)).requestFocus();
			}
			return false;
		} else if (getViewModel().isDistrictValid()) {
			return true;
		} else {
			if (focusFirstInvalidField) {
				((MaterialBetterSpinner) _$_findCachedViewById(R.id.addressDetailFormPostOffice)).requestFocus();
			}
			return false;
		}
	}



	/**
	 * Detaching is harmless when the watcher is not attached, which onResume relies on.
	 */
	public final void removeTextWatchers() {
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode)).removeTextChangedListener(pincodeTextWatcher);
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormFlat)).removeTextChangedListener(flatTextObserver);
	}

	public final void addTextWatchers() {
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormPincode)).addTextChangedListener(pincodeTextWatcher);
		((MaterialEditText) _$_findCachedViewById(R.id.addressDetailFormFlat)).addTextChangedListener(flatTextObserver);
	}

	/**
	 * Removing before adding keeps each watcher attached at most once across repeated resumes.
	 */
	@Override
	public void onResume() {
		super.onResume();
		removeTextWatchers();
		addTextWatchers();
	}

	/**
	 * Watchers stay detached while stopped, so pending or restored text changes do not trigger
	 * validation.
	 */
	@Override
	public void onStop() {
		super.onStop();
		removeTextWatchers();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The view hierarchy is gone, so cached views must not be served to a later view.
		viewCache.clear();
	}

	/**
	 * Inflates without attaching; the fragment manager adds the view to the container.
	 */
	@Override
	public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		return inflater.inflate(R.layout.fragment_address_details_form, container, false);
	}

	/**
	 * Must be implemented by the host context, as enforced in onAttach.
	 */
	public interface Callback {
		void onProceedClicked();

		void onProceedEnabledChanged(boolean enabled);
	}

	/**
	 * Holds the factory method as a static singleton; both constructors produce an identical,
	 * stateless object.
	 */
	public static final class Companion {
		public Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
			this();
		}

		public final AddressDetailsFormFragment newInstance() {
			return new AddressDetailsFormFragment();
		}
	}

	/**
	 * Static accessor that returns the same lazily created view model as getViewModel.
	 */
	public static final AddressFormViewModel addressFormViewModel(AddressDetailsFormFragment addressDetailsFormFragment) {
		AddressFormViewModel addressFormViewModel = addressDetailsFormFragment.getViewModel();
		return addressFormViewModel;
	}

	// Default-argument bridge: bit 1 of the mask selects the default focus flag.
	public static boolean isFormValidDefault(AddressDetailsFormFragment addressDetailsFormFragment, boolean focusFirstInvalidField, int i, Object obj) {
		// With mask 1, as used by updateProceedButton, the passed flag is ignored and focus is
		// never moved.
		if ((i & 1) != 0) {
			focusFirstInvalidField = false;
		}

		boolean formValid = addressDetailsFormFragment.isFormValid(focusFirstInvalidField);
		return formValid;
	}

	// Default-argument bridge: bit 2 of the mask selects the default settings prompt flag.
	public static void requestLocationDefault(AddressDetailsFormFragment addressDetailsFormFragment, boolean z, boolean z2, int i, Object obj) {
		// Only the second flag can be defaulted; the first is always passed through.
		if ((i & 2) != 0) {
			z2 = false;
		}
		addressDetailsFormFragment.requestLocation(z, z2);
	}

	/**
	 * Cache misses are not stored, so a lookup made before the view exists returns null and a
	 * later call retries. Returns null when there is no view or no view with that id.
	 */
	public View _$_findCachedViewById(int i) {
		Map<Integer, View> viewCache = this.viewCache;
		View viewCached = viewCache.get(i);
		if (viewCached == null) {
			View view = getView();
			if (view != null) {
				viewCached = view.findViewById(i);
				if (viewCached != null) {
					viewCache.put(i, viewCached);
					return viewCached;
				}
			}

			return null;
		}
		return viewCached;
	}

	/**
	 * Assigned in onAttach from the host context; read by the proceed click handler and
	 * updateProceedButton.
	 */
	public Callback callback;
}

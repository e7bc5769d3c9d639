/*
 * Shows a bottom-sheet form for GST number, company name, location and pincode, prefilled from the
 * GST detail saved in RemoteConfigStore. Tapping Save validates the text against the pattern
 * passed through newInstance, and valid data goes to the activity-scoped
 * BookingDetailFormViewModel. The sheet then waits for that view model's gstDetailsState; a
 * success that is not prefilled data notifies the host Listener, saves the detail and dismisses
 * the dialog. onAttach must inject and fetch the view model before onCreateView starts observing
 * it.
 */
package app.gstdetails

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.booking.form.GstInfoState
import app.support.RemoteConfigStore
import theme.AppTheme
import booking.viewmodel.BookingDetailFormViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestGSTInfoObject
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class GstDetailsBottomSheet : BottomSheetDialogFragment(),
    HasAndroidInjector {

    companion object {

        /**
         * Puts the pattern under the "gst_pattern" key, which onCreate reads back; keeping it in
         * the arguments bundle lets it survive fragment recreation.
         */
        fun newInstance(gstPattern: String): GstDetailsBottomSheet {
            val args = Bundle().apply {
                putString("gst_pattern", gstPattern)
            }
            return GstDetailsBottomSheet().apply { arguments = args }
        }
    }

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any?>

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only in onAttach, and only when the host context implements Listener; otherwise it stays
     * null and onDismiss is skipped.
     */
    private var listener: Listener? = null

    private lateinit var bookingDetailFormViewModel: BookingDetailFormViewModel

    /**
     * Null until onCreate runs. A null pattern makes every GST number fail validation.
     */
    private var gstPattern: String? = null

    /**
     * Read once, when the fragment is constructed, and used only to seed the four text fields.
     */
    private var gstInfo: IrctcBookingRequestGSTInfoObject = RemoteConfigStore.getSavedGstDetail()

    @Composable
    private fun GstDetailsUi() {
        // One color set shared by all four fields, so the focused and unfocused styles stay the
        // same across the form.
        val textFieldColors = TextFieldDefaults.textFieldColors(
            unfocusedLabelColor = colorResource(GstDetailsStyles.unselectedColor),
            backgroundColor = colorResource(R.color.white),
            focusedLabelColor = colorResource(R.color.orange_primary),
            cursorColor = colorResource(R.color.orange_primary),
            textColor = colorResource(R.color.text_dark_grey),
            focusedIndicatorColor = colorResource(R.color.orange_primary),
            unfocusedIndicatorColor = colorResource(R.color.text_view_underline),
        )
        // Caps the sheet at 450dp. The top corners are clipped on the Scaffold, and the dialog
        // window is made transparent in onCreateView so the rounding shows.
        val sheetModifier = Modifier
            .sizeIn(maxHeight = 450.dp)
            .background(colorResource(R.color.transparent))
        Scaffold(
            modifier = sheetModifier.clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)),
        ) { padding ->
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
                    .background(colorResource(R.color.white))
                    .padding(horizontal = 20.dp)
                    .fillMaxHeight()
            ) {
                // The refs form a vertical chain: each field's top links to the bottom of the one
                // above, and Save sits below the pincode field.
                val (gstNumberRef, companyNameRef, locationRef, pincodeRef, saveRef) = createRefs()
                // The initial values come from gstInfo only when the form is first composed; null
                // saved fields start as empty text. Later edits live only in this Compose state
                // until Save is tapped.
                var gstNumber by remember { mutableStateOf(gstInfo.gstIn.orEmpty()) }
                var companyName by remember { mutableStateOf(gstInfo.nameOnGst.orEmpty()) }
                var location by remember { mutableStateOf(gstInfo.flat.orEmpty()) }
                var pincode by remember { mutableStateOf(gstInfo.pin.orEmpty()) }

                TextField(
                    value = gstNumber,
                    onValueChange = { gstNumber = it },
                    label = { Text("GST Number") },
                    colors = textFieldColors,
                    modifier = Modifier
                        .constrainAs(gstNumberRef) { top.linkTo(parent.top, margin = 16.dp) }
                        .fillMaxWidth(),
                )
                TextField(
                    value = companyName,
                    onValueChange = { companyName = it },
                    label = { Text("Company Name") },
                    colors = textFieldColors,
                    modifier = Modifier
                        .constrainAs(companyNameRef) { top.linkTo(gstNumberRef.bottom, margin = 8.dp) }
                        .fillMaxWidth(),
                )
                TextField(
                    value = location,
                    onValueChange = { location = it },
                    label = { Text("Location") },
                    colors = textFieldColors,
                    modifier = Modifier
                        .constrainAs(locationRef) { top.linkTo(companyNameRef.bottom, margin = 8.dp) }
                        .fillMaxWidth(),
                )
                TextField(
                    value = pincode,
                    onValueChange = { pincode = it },
                    label = { Text("Pincode") },
                    colors = textFieldColors,
                    modifier = Modifier
                        .constrainAs(pincodeRef) { top.linkTo(locationRef.bottom, margin = 8.dp) }
                        .fillMaxWidth(),
                )
                // The button only looks active once every field has text; validation still runs on tap.
                val allFieldsFilled = areAllFieldsFilled(gstNumber, companyName, location, pincode)
                // The button stays clickable even when it is grey. Every tap goes through
                // validateAndSubmit with the current texts.
                Button(
                    onClick = { validateAndSubmit(gstNumber, companyName, location, pincode) },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(
                            if (allFieldsFilled) R.color.orange_primary else R.color.text_view_underline
                        ),
                    ),
                    modifier = Modifier
                        .constrainAs(saveRef) { top.linkTo(pincodeRef.bottom, margin = 16.dp) }
                        .fillMaxWidth(),
                ) {
                    Text("Save", color = colorResource(R.color.white))
                }
            }
        }
    }

    /**
     * Uses isNotEmpty, so whitespace counts as filled: a pincode of " " makes this true. Trimming
     * happens only after validation passes.
     */
    private fun areAllFieldsFilled(
        gstNumber: String,
        companyName: String,
        location: String,
        pincode: String,
    ): Boolean {
        return gstNumber.isNotEmpty() &&
                companyName.isNotEmpty() &&
                location.isNotEmpty() &&
                pincode.isNotEmpty()
    }

    /**
     * Ignores any other state and any prefilled success. For a new success it calls the listener
     * first, then saves the detail, then closes the dialog.
     */
    private fun handleResult(data: GstInfoState) {
        if (data is GstInfoState.GstSuccess && !data.isPrefilledData) {
            listener?.onDismiss()
            RemoteConfigStore.saveGstDetail(data.gstInfo)
            dialog?.dismiss()
        }
    }

    /**
     * Injection has to come before viewModelFactory is read. Scoping the provider to
     * requireActivity() gives this sheet the same view model instance as the hosting activity.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        bookingDetailFormViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(BookingDetailFormViewModel::class.java)
        super.onAttach(context)
        if (context is Listener) listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the key is present, the stored value is used even when it is null. If the key is
        // absent, the pattern becomes "".
        gstPattern = if (arguments?.containsKey("gst_pattern") == true) {
            arguments?.getString("gst_pattern")
        } else ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run after onAttach has assigned the view model. It runs again each time a view is
        // created.
        setUpObservers()
        return ComposeView(requireContext()).apply {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // An empty cancel listener, so cancelling the sheet does not call Listener.onDismiss.
            dialog?.setOnCancelListener { }
            setContent {
                AppTheme {
                    GstDetailsUi()
                }
            }
        }
    }

    /**
     * Shows the given text, not a resource, as a long toast. It does nothing once the fragment has
     * no context.
     */
    private fun showToast(stringResId: String) {
        context?.let {
            Toast.makeText(it, stringResId, Toast.LENGTH_LONG).show()

        }
    }

    private fun validateAndSubmit(
        gstNumber: String,
        companyName: String,
        location: String,
        pincode: String,
    ) {
        // The checks run in order and stop at the first failure with a toast. An empty company
        // name is reported even when the GST number is also malformed.
        when {
            gstNumber.isEmpty() -> showToast("Please enter GST Number")
            companyName.isEmpty() -> showToast("Please enter Company name")
            location.isEmpty() -> showToast("Please enter Location")
            pincode.isEmpty() -> showToast("Please enter Pincode")
            // find() looks for a match anywhere in the text, not across the whole string. For
            // example, a pattern of [0-9]{2} accepts "AB12CD". After a successful find, group(0)
            // is never null, so the result rests on find(). A null pattern yields false.
            !(gstPattern?.let {
                val matcher = Pattern.compile(it).matcher(gstNumber)
                matcher.find() && matcher.group(0) != null
            } ?: false) -> showToast(
                "Please enter valid GST Number"
            )
            // Counts the untrimmed text and does not check for digits. Any six characters pass
            // this check.
            pincode.length != 6 -> showToast("Please enter valid Pincode")
            else -> {
                // Flat and street are both taken from the single location field.
                val requestData = IrctcBookingRequestGSTInfoObject()
                    .apply {
                        // The trim predicate strips leading and trailing characters up to and
                        // including space, which covers control characters as well as blanks.
                        gstIn = gstNumber.trim { it <= ' ' }
                        nameOnGst = BranerenUtils.replaceNonAlnumWithSpace(companyName.trim { it <= ' ' })
                        flat = BranerenUtils.replaceNonAlnumWithSpace(location.trim { it <= ' ' })
                        street = BranerenUtils.replaceNonAlnumWithSpace(location.trim { it <= ' ' })
                        pin = pincode.trim { it <= ' ' }
                    }
                // Nothing is dismissed here. The outcome comes back through gstDetailsState and is
                // handled in handleResult.
                bookingDetailFormViewModel.saveGstDetails(requestData)
            }
        }
    }

    /**
     * Returns the injected dispatcher, which satisfies HasAndroidInjector for injection into
     * children of this fragment.
     */
    override fun androidInjector(): AndroidInjector<Any?> {
        return androidInjector
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Implemented by the host context. It is called only when a new, non-prefilled GST detail is
     * reported as saved.
     */
    interface Listener {
        fun onDismiss()
    }

    private fun setUpObservers() {
        // Collection suspends while the fragment is below STARTED. collectLatest cancels handling
        // of an older value when a newer one arrives, and since handleResult does not suspend,
        // each value is handled fully.
        lifecycleScope.launchWhenStarted {
            bookingDetailFormViewModel.gstDetailsState.collectLatest {
                handleResult(it)
            }
        }
    }
}

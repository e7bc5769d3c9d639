/*
 * Shows a bottom sheet of alternate-route options for a train and reports the picked one to the
 * host activity. newInstance stores the routes and the train code as fragment arguments, and
 * onCreate reads them back. onAttach keeps the activity as a RouteOptionListener, and onCreateView
 * gives a ComposeView content that renders RoutesContent. The chosen option exists only in Compose
 * state until the button passes it, with the train code, to onOptionSelected.
 */
package app.trainlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailOptionsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailResultModel

/**
 * Lists the alternate routes found for a train (other boarding or end stations on which seats are
 * available); the user picks one and the host ([RouteOptionListener]) checks its availability.
 */
class AlternateRoutesDetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * Null until onCreate runs, and still null afterwards when the argument is missing or of
     * another type.
     */
    var routeResult: AlternateRouteTrainDetailResultModel? = null
        private set
    private var trainCode: String = ""
    private var listener: RouteOptionListener? = null

    companion object {
        private const val ARG_ROUTES = "ARG_ROUTES"
        private const val ARG_TRAIN_CODE = "ARG_TRAIN_CODE"

        /**
         * Both values are kept in the arguments Bundle, so a re-created fragment still has them;
         * the routes model must therefore be Serializable for putSerializable.
         */
        @JvmStatic
        fun newInstance(routeResult: AlternateRouteTrainDetailResultModel, trainCode: String?): AlternateRoutesDetailBottomSheet =
            AlternateRoutesDetailBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ROUTES, routeResult)
                    // A null code is stored as null and becomes "" in onCreate.
                    putString(ARG_TRAIN_CODE, trainCode)
                }
            }

        /** The sheet's content, as its compose view runs it. */
        @JvmStatic
        fun renderBottomSheet(sheet: AlternateRoutesDetailBottomSheet, composer: v.Composer, changed: Int) {
            sheet.RoutesContent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements RouteOptionListener is kept. Any other host leaves listener
        // null, and the button then does nothing.
        listener = context as? RouteOptionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routeResult = arguments?.getSerializable(ARG_ROUTES) as? AlternateRouteTrainDetailResultModel
        trainCode = arguments?.getString(ARG_TRAIN_CODE) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            @Suppress("UNCHECKED_CAST")
            setContent(ComposeContentLambda(this@AlternateRoutesDetailBottomSheet) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }

    @Composable
    fun RoutesContent() {
        // remember keeps the choice across recompositions but not across re-creation of the view,
        // so a re-created sheet starts with nothing chosen. The index drives the radio buttons;
        // the option drives the button.
        val selectedIndex = remember { mutableStateOf<Int?>(null) }
        val selectedOption = remember { mutableStateOf<AlternateRouteTrainDetailOptionsModel?>(null) }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = getString(R.string.part06_alternate_routes_title))
            // With no result or no options, only the title and a disabled button are shown.
            routeResult?.options.orEmpty().forEachIndexed { index, option ->
                val select = SelectOptionLambda(selectedIndex, index, selectedOption, this@AlternateRoutesDetailBottomSheet)
                // The row and its radio button run the same selectOption, so tapping either one
                // picks the option.
                Row(modifier = Modifier.fillMaxWidth().clickable { select.selectOption() }) {
                    RadioButton(selected = selectedIndex.value == index, onClick = { select.selectOption() })
                    Text(text = describe(option))
                }
            }
            // Enabled only once an option has been picked. The click sends that option with
            // trainCode, which is "" when none was given.
            Button(
                onClick = { selectedOption.value?.let { listener?.onOptionSelected(it, trainCode) } },
                enabled = selectedOption.value != null
            ) {
                Text(text = getString(R.string.part06_check_availability))
            }
        }
    }

    /** "From A to B" for a journey from another station, else "Board at A, book up to B". */
    private fun describe(option: AlternateRouteTrainDetailOptionsModel): String =
        if (option.from != null) {
            "From ${option.from} to ${option.to ?: option.resvUpto} (${option.fromDate ?: option.boardingDate})"
        } else {
            "Board at ${option.boarding}, book up to ${option.resvUpto ?: option.to} (${option.boardingDate})"
        }
}

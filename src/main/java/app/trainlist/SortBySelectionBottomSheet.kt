/*
 * Shows a bottom-sheet dialog with a two-column grid of sort choices and reports the chosen
 * SortOption to its host. newInstance packs the current option, the list of choices and an index
 * into the fragment arguments. onCreate reads them back, and once the view is inflated, initViews
 * builds the grid and wires the apply, close and reset controls. Apply and reset read the
 * adapter's selectedIndex, look up that entry in sortByList and pass its sortByCode to the host's
 * Result callback before dismissing.
 */
package app.trainlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trainlist2.SortByAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.SortByData

class SortBySelectionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onAttach from the hosting context. It is the only receiver of the chosen option.
     */
    private var listener: Result? = null

    /**
     * Created only when both sortByList and selectedIndex were read. While it is null, apply and
     * reset neither report a choice nor dismiss the sheet.
     */
    private var adapter: SortByAdapter?=null

    private var sortByList: Array<SortByData>?=null

    private var selectedOption: SortOption?=null

    private var selectedIndex:Int?=null

    /**
     * Implemented by the host. The argument is the sortByCode of the entry at the adapter's
     * selectedIndex.
     */
    interface Result {
        fun onSortBySelected(sortOption: SortOption?)
    }

    companion object {
        private const val ARG_PARAM_SORT_BY = "ARG_PARAM_SORT_BY"
        private const val ARG_PARAM_SELECTED_INDEX = "ARG_PARAM_SELECTED_INDEX"
        private const val ARG_PARAM_SELECTED_OPTION = "ARG_PARAM_SELECTED_OPTION"

        /**
         * index becomes the adapter's starting selection, and entries whose code equals
         * selectedOption are flagged as selected. The bundle keys must match the ones onCreate
         * reads.
         */
        fun newInstance(selectedOption: SortOption, sortByList: Array<SortByData>, index: Int): SortBySelectionBottomSheet {
            val args = Bundle()
            args.putInt(ARG_PARAM_SELECTED_INDEX, index)
            args.putSerializable(ARG_PARAM_SELECTED_OPTION, selectedOption)
            args.putParcelableArray(ARG_PARAM_SORT_BY, sortByList)
            return SortBySelectionBottomSheet().apply {
                arguments = args
            }
        }

        // Short code of a sort option, used in analytics event names
        fun toSortByCode(options: SortOption): String {
            // Starts as "SMT", but every enum constant has its own branch, so each option
            // overwrites it. For example, LATE_ARRIVAL yields "LATE_ARR".
            var sortByCode: String = "SMT"
            when (options) {
                SortOption.SMART_TRAIN -> sortByCode = "SMT"
                SortOption.FASTEST_TRAIN -> sortByCode = "DUR"
                SortOption.EARLY_ARRIVAL -> sortByCode = "ARR"
                SortOption.EARLY_DEPARTURE -> sortByCode = "DEP"
                SortOption.LATE_ARRIVAL -> sortByCode = "LATE_ARR"
                SortOption.LATE_DEPARTURE -> sortByCode = "LATE_DEP"
            }
            return sortByCode
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the context does not implement Result, so showing this sheet from any other
        // host fails at attach time.
        listener = if (context is Result) {
            context
        } else {
            throw ClassCastException("${context}must implement QuotaSelectionBottomSheet.Result")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            try {
                // A missing array leaves sortByList null, which skips the whole grid setup later.
                // getInt gives 0 if the index key is absent.
                sortByList = it.getParcelableArray(ARG_PARAM_SORT_BY) as Array<SortByData>?
                selectedIndex = it.getInt(ARG_PARAM_SELECTED_INDEX)
                // Any exception here ends the read early: fields already assigned keep their
                // values and the rest stay null.
                selectedOption = it.getSerializable(ARG_PARAM_SELECTED_OPTION) as SortOption
            } catch (e: Exception) {
                return@let
            }
        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, because initViews and setupRecyclerView look up views through
        // requireView.
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sort_by_layout, container, false)
    }

    enum class SortOption {
        FASTEST_TRAIN, SMART_TRAIN, EARLY_DEPARTURE, EARLY_ARRIVAL, LATE_DEPARTURE, LATE_ARRIVAL;

        /** The option's short code, as toSortByCode gives it. */
        val sortCode: String
            get() = toSortByCode(this)
    }

    private fun applySelection()
    {
        adapter?.apply {
            // this.selectedIndex is the adapter's property, not the fragment's field, and it must
            // lie within sortByList for get to succeed.
            sortByList?.get(this.selectedIndex)?.let {
                listener?.onSortBySelected(it.sortByCode)
            }

            // Dismissal sits inside the adapter block, so without an adapter the sheet stays open.
            dialog?.dismiss()
        }
    }

    private fun setupRecyclerView()
    {
        sortByList?.let {
            for (sortBy in it) {
                // Compares enum values, so every entry whose code equals the option passed to
                // newInstance is flagged before the adapter receives the list.
                if (sortBy.sortByCode == selectedOption) {
                    sortBy.isSelected = true
                }
            }
            requireView().findViewById<RecyclerView>(R.id.sortByRecyclerView).layoutManager =
                GridLayoutManager(context, 2)

            // Built only when an index was read. It receives the same array whose isSelected flags
            // were just set.
            adapter = selectedIndex?.let {index->
                SortByAdapter(requireContext(), it,index)
            }

            requireView().findViewById<RecyclerView>(R.id.sortByRecyclerView).adapter = adapter
        }
    }

    private fun initViews(){
        setupRecyclerView()

        requireView().findViewById<Button>(R.id.sort_by_apply_btn).setOnClickListener {
            onApplyClick(it)
        }
        requireView().findViewById<ImageView>(R.id.closeIV).setOnClickListener {
            onCloseClick(it)
        }
        requireView().findViewById<TextView>(R.id.resetTV).setOnClickListener {
            onResetClick(it)
        }
    }

    private fun onApplyClick(view: View)
    {
        adapter?.apply {
            val position = this.selectedIndex
            BranerenUtils.logEventWithContext("SORT_BY_APPLY", context)
            // The event name ends with the short code of the chosen entry; for example,
            // EARLY_DEPARTURE gives TRAIN_LIST_SELECTED_SORT_BY_CODE_DEP. If sortByList is null,
            // the concatenation appends "null".
            BranerenUtils.logEventWithContext(
                "TRAIN_LIST_SELECTED_SORT_BY_CODE_" + sortByList?.get(
                    position
                )?.sortByCode?.let {
                    toSortByCode(
                        it
                    )
                },
                context
            )
            // Runs after both events are logged, since it dismisses the dialog.
            applySelection()
        }
    }

    private fun onResetClick(view: View)
    {
        BranerenUtils.logEventWithContext("SORT_BY_RESET", context)
        // The reset event is logged even without an adapter. The option reported afterwards is
        // whatever the adapter's selectedIndex points to after commitSelection.
        adapter?.commitSelection()
        applySelection()
    }

    private fun onCloseClick(view: View)
    {
        // Only closes the sheet; the host callback is not invoked.
        dialog?.dismiss()
    }
}

/*
 * Shows a train search form: a text box with a suggestion dropdown, a list of popular trains fed
 * by an activity-scoped RunningStatusViewModel, and a list of saved trains loaded through
 * TrainDetailDataManager. Every way of picking a train ends in the host's
 * OnFragmentInteractionListener.onSearchRequested, and invalid input goes to onErrorMessage. The
 * lifecycle sets the order: onAttach captures the host listener, onCreate injects the factory,
 * onActivityCreated builds the view model and binds the views, and each onResume reloads the saved
 * trains. The searchFromInput flag decides whether the typed text is forwarded as is or is first
 * checked as a five-digit code.
 */
package app.runningstatus.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.availability.TrainDetailDataManager
import app.model.Result
import app.obdania.OnTrainClickListener
import app.obdania.ObdaNiaAdapter
import app.reminder.model.TrainInfo
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.setListGone
import app.ui2.setListVisible
import app.ui2.setVisible
import dagger.android.support.AndroidSupportInjection
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.sqlite.entities.PopularTrain
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.SavedTrainDetailObject
import `in`.braneren.trainmanandroidapp.trainRunningStatus.CL_RunningStatusSearch
import javax.inject.Inject
import mr.RunningStatusViewModel

class RunningStatusSearchFragment : Fragment(), View.OnClickListener,
    OnTrainClickListener,
    TrainSearchListener {

    /**
     * Filled by AndroidSupportInjection in onCreate and first read in onActivityCreated, so it is
     * set before use.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The four default-state views (saved list, its title, popular title, popular list), hidden
     * together while suggestions are shown; empty until setToggleViews finds all four.
     */
    private var toggleViews: List<View> = ArrayList()

    private var rootView: View? = null
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Popular trains
     */
    private var belteToRecycler: RecyclerView? = null
    private var searchedTrainsRecycler: RecyclerView? = null
    private var recentTitleLayout: View? = null
    private var popularTitleLayout: View? = null

    private var searchWidgetLayout: View? = null

    /**
     * Read from the CAN_SHOW_SEARCH_WIDGET argument; false when there are no arguments or no such
     * key.
     */
    private var canShowSearchWidget: Boolean = false

    private var viewModel: RunningStatusViewModel? = null
    private var belteToAdapter: ObdaNiaAdapter? = null
    private var searchedTrainsAdapter: FormValidationUiState? = null

    /**
     * Recent searches
     */

    private var trainInput: AutoCompleteTextView? = null
    private var searchButton: Button? = null
    private var clearButton: AppCompatImageView? = null
    private var recentSearchesLayout: LinearLayout? = null
    private var searchedTrains: ArrayList<CL_RunningStatusSearch>? = null
    private var recentCountText: TextView? = null

    /**
     * True only after a dropdown suggestion is picked; any later edit of the text resets it to
     * false.
     */
    private var searchFromInput = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the callback interface, otherwise attaching fails at
        // once with a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as Dagger Android expects, so viewModelFactory is
        // ready for onActivityCreated.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            canShowSearchWidget = it.getBoolean("CAN_SHOW_SEARCH_WIDGET", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(
            R.layout.fragment_braneren_running_status_form,
            container,
            false
        )
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity rather than the fragment lets this fragment share one
        // RunningStatusViewModel instance with anything else in the same activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[RunningStatusViewModel::class.java]
        // The view model must be assigned before bindViews, because bindViews ends with
        // observeBelteTo, which reads viewModel and does nothing while it is null.
        rootView?.let { bindViews(it) }
        BranerenUtils.logEventWithContext("RS_FORM_VIEW", context)
        // Done after bindViews because searchWidgetLayout is only looked up there and would still
        // be null before it.
        if (canShowSearchWidget) {
            searchWidgetLayout?.setVisible()
        } else {
            searchWidgetLayout?.setGone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the saved list is rebuilt each time the fragment comes back to
        // the front.
        loadRecentSearches()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onClick(v: View) {
        when {
            // Clearing the text fires onTextChanged, which also resets searchFromInput to false.
            v.id == R.id.ivClearBoxRunningStatusTrain -> trainInput!!.setText("")

            v.id == R.id.bExecuteTrainRunningStatusSearch -> {
                Log.d("VALIDITY_BUG", "btn clicked $searchFromInput")
                // Trims spaces and control characters (every char up to ' ') from both ends before
                // any check.
                val editText = trainInput!!.text.toString().trim { it <= ' ' }
                // A picked suggestion is sent on unchecked, while typed text must pass
                // searchTrain's five-digit check; empty text after a suggestion does nothing and
                // shows no message.
                if (searchFromInput) {
                    if (editText.isNotEmpty()) {
                        listener?.onSearchRequested(editText)
                    }
                    return
                } else {
                    if (editText.isNotEmpty()) {
                        searchTrain(editText)
                    } else {
                        showMessage("Enter train name/code first")
                    }
                    return
                }
            }
        }
    }

    override fun onTrainClick(trainInfo: PopularTrain) {
        // Builds the "code - name" form, e.g. code 12345 and name X give "12345 - X", the same
        // form onSearchedTrainClick uses.
        listener?.onSearchRequested("${trainInfo.code} - ${trainInfo.name}")
    }

    private fun setupSearchedTrains() {
        // Both lists turn off nested scrolling through BranerenUtils and get a fragment-backed
        // adapter, with this fragment as the click callback.
        searchedTrainsRecycler?.layoutManager = LinearLayoutManager(activity)
        searchedTrainsRecycler?.let { BranerenUtils.setNestedScrolling(false, it) }
        searchedTrainsAdapter = FormValidationUiState(this)
        searchedTrainsRecycler?.adapter = searchedTrainsAdapter
    }

    private fun setupBelteTo() {
        belteToRecycler?.layoutManager = LinearLayoutManager(activity)
        belteToRecycler?.let { BranerenUtils.setNestedScrolling(false, it) }
        belteToAdapter = ObdaNiaAdapter(this)
        belteToRecycler?.adapter = belteToAdapter
    }

    override fun onSearchedTrainClick(trainInfo: TrainInfo) {
        listener?.onSearchRequested("${trainInfo.code} - ${trainInfo.name}")
    }

    fun setSearchFromInput(value: Boolean) {
        this.searchFromInput = value
    }

    /**
     * Looks up every view and wires the listeners; setToggleViews must run after the four
     * default-state views are found, and observeBelteTo comes last.
     */
    private fun bindViews(rootView: View) {
        belteToRecycler = rootView.findViewById(
            R.id.belteToRecyclerView
        )
        searchedTrainsRecycler = rootView.findViewById(
            R.id.searchedTrainsRecyclerView
        )
        recentTitleLayout = rootView.findViewById(
            R.id.recentlySearchedTrainsTitleLayout
        )
        popularTitleLayout = rootView.findViewById(
            R.id.belteToTitleLayout
        )
        searchWidgetLayout = rootView.findViewById(
            R.id.searchWidget
        )
        clearButton = rootView.findViewById(R.id.ivClearBoxRunningStatusTrain)
        clearButton?.setOnClickListener(this)


        recentCountText = rootView.findViewById(R.id.tvNumRecentSearches)
        trainInput = rootView.findViewById(R.id.etRunningStatusTrain)
        searchButton = rootView.findViewById(R.id.bExecuteTrainRunningStatusSearch)
        searchButton?.setOnClickListener(this)
        searchedTrains = ArrayList()
        recentSearchesLayout = rootView.findViewById(R.id.layoutShowRecentRunningStatusSearches)
        val suggestionAdapter = StationSuggestionAdapter(
            context = requireContext(),
            layoutResource = R.layout.spinner_item_layout
        )
        suggestionAdapter.setDropDownLayout(R.layout.spinner_item_layout)
        trainInput?.setAdapter(suggestionAdapter)
        trainInput?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onSuggestionSelected(parent, view, position, id)
            }
        trainInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit, typed or set in code, marks the text as no longer a picked suggestion.
                setSearchFromInput(false)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        setupBelteTo()
        setupSearchedTrains()

        setToggleViews()

        observeBelteTo()
    }

    private fun onSuggestionSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Non-TrainInfo items leave the text unchanged, but the flag below is still set.
        parent.getItemAtPosition(position)?.let { suggestion ->
            val trainInfo = suggestion as? TrainInfo
            trainInfo?.let {
                trainInput?.setText(trainInfo.displayName)
            }
        }
        // Must come after setText: setText fires onTextChanged, which clears the flag, so setting
        // it earlier would be undone at once.
        searchFromInput = true
    }

    fun showSuggestions(suggestions: List<TrainInfo>?, query: String) {
        // Falls back to the default lists when there are no suggestions or no adapter to show them
        suggestions?.let {
            // A non-null list with a non-empty query swaps the default views for the suggestion
            // list, even when that list is empty; an empty query or a null list restores the
            // defaults and reloads the saved trains.
            if (query.isNotEmpty()) {
                toggleViews.setListGone()
                searchedTrainsRecycler?.setVisible()
                searchedTrainsAdapter?.updateTrains(it)
            } else {
                toggleViews.setListVisible()
                searchedTrainsRecycler?.setGone()
                loadRecentSearches()
            }
        } ?: run {
            toggleViews.setListVisible()
            searchedTrainsRecycler?.setGone()
            loadRecentSearches()
        }
    }

    /**
     * Show all popular trains
     */
    private fun observeBelteTo() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; emissions whose
        // data is null are skipped.
        viewModel?.belteTo()?.observe(viewLifecycleOwner) {
            val items = it.data
            if (items != null) {
                val titleView = popularTitleLayout
                val trainsView = belteToRecycler
                // A Result.Failure makes the title and list invisible but keeps their space, and
                // the adapter still receives the data below.
                if (it.data is Result.Failure<*>) {
                    titleView?.setInvisible()
                    trainsView?.setInvisible()
                } else {
                    titleView?.setVisible()
                    trainsView?.setVisible()
                }
                belteToAdapter?.updateTrains(items)
            }
        }
    }

    fun setToggleViews() {
        val recentSearchTitle = recentTitleLayout
        val belteToTitle = popularTitleLayout
        val belteToList = belteToRecycler
        val recentTrainSearches = recentSearchesLayout

        // If any view is missing, toggleViews keeps its previous value, which is the empty list at
        // first.
        if (recentSearchTitle == null || belteToTitle == null ||
            belteToList == null || recentTrainSearches == null
        ) {
            return
        }
        val views = arrayOf<View>(
            recentTrainSearches,
            recentSearchTitle,
            belteToTitle,
            belteToList
        )
        toggleViews = views.asList()
    }

    fun loadRecentSearches() {
        TrainDetailDataManager.fetchAllSavedTrainDetails { trainDetailsList ->
            if (trainDetailsList != null) {
                recentTitleLayout?.let {
                    if (trainDetailsList.isEmpty()) {
                        it.setGone()
                    } else {
                        it.setVisible()
                    }
                }
            }
            renderRecentSearches(TrainListItemUiState = trainDetailsList)
        }
    }

    /**
     * Rebuilds the saved-trains layout from scratch each call: for every entry it adds a
     * full-width 8-pixel divider and then one inflated row, so n entries give 2n children.
     */
    private fun renderRecentSearches(TrainListItemUiState: ArrayList<SavedTrainDetailObject?>?) {
        // Stops when the fragment is no longer attached, since a context is needed for colors and
        // views.
        val ctx = context ?: return
        recentSearchesLayout!!.removeAllViews()
        TrainListItemUiState?.let { list ->
            for (momentTrainSearch in list) {
                val line = View(context)
                // -1 is MATCH_PARENT for the width; the height is a fixed 8 pixels.
                line.layoutParams = ViewGroup.LayoutParams(-1, 8)
                line.setBackgroundColor(
                    ctx.resources.getColor(R.color.braneren_white)
                )

                recentSearchesLayout!!.addView(line)

                val inflater = layoutInflater
                val view1 =
                    inflater.inflate(R.layout.recently_searched_trains_item_layout, null, false)
                val expandMoreResToreallyExcite = view1.findViewById<View>(
                    R.id.tvExpandToReallyExciteImage
                ) as TextView
                // A null entry still gets a row and a click handler, but keeps the layout's
                // default texts and does nothing on click.
                if (momentTrainSearch != null) {
                    expandMoreResToreallyExcite.text = momentTrainSearch.trainFullName
                }
                val trainDetailResponse = momentTrainSearch?.trainDetailObject
                trainDetailResponse?.let { trainDetail ->
                    val fromStationName = view1.findViewById<TextView>(R.id.tv_from_station_name)
                    val fromStationList = trainDetail.routeListWithOnlyStopages
                    // The first stop of the route is shown as the origin and the last stop as the
                    // destination.
                    val fromStationSSN: String? = fromStationList?.get(0)?.stationDisplayName
                    fromStationName.text = fromStationSSN
                    val toStationName = view1.findViewById<TextView>(R.id.tv_to_station_name)
                    val toStationList = trainDetail.routeListWithOnlyStopages
                    val toStationSSN: String? = toStationList?.get(toStationList.size - 1)
                        ?.stationDisplayName
                    toStationName.text = toStationSSN.toString()
                    val fromStationCode = view1.findViewById<TextView>(
                        R.id.tv_train_code_from_station
                    )
                    fromStationCode.text = trainDetail.trainNumber.toString()
                }
                // Each row captures its own entry, so a click forwards that entry's full name.
                view1.setOnClickListener { v: View ->
                    this.onRecentTrainClick(momentTrainSearch, v)
                }
                recentSearchesLayout!!.addView(view1)
            }
        }
        if (activity != null) {
            // Always the same fixed string, whatever the number of saved trains.
            recentCountText?.text = activity?.getString(R.string.offline_saved_trains)
        }
    }

    private fun onRecentTrainClick(savedTrainDetailObject: SavedTrainDetailObject?, view: View) {
        if (listener != null) {
            // Sends the stored full name, so that name goes to the host as the search text.
            savedTrainDetailObject?.let {
                listener?.onSearchRequested(
                    savedTrainDetailObject.trainFullName
                )
            }
        }
    }

    private fun searchTrain(trainDetails: String) {
        var trainCode: String? = trainDetails
        // Text of exactly five digits, e.g. "12345", is used directly; anything else, e.g. "12345
        // - X", goes through extractCodeBeforeDash, whose result must itself be five digits.
        if (!BranerenUtils.isDigitsOnly(trainDetails) || trainDetails.length != 5) {
            trainCode = BranerenUtils.extractCodeBeforeDash(trainDetails)
            if (trainCode == null || !BranerenUtils.isDigitsOnly(trainCode) ||
                trainCode.length != 5
            ) {
                // Anything failing the five-digit rule ends as null and leads to the error message
                // below.
                trainCode = null
            }
        }

        if (trainCode != null && BranerenUtils.hasValue(trainCode)) {
            listener?.onSearchRequested(trainCode)
            return
        }
        // The message text keeps its literal quote marks.
        showMessage("\"Enter valid train name/code\"")
    }

    private fun showMessage(message: String) {
        listener?.onErrorMessage(message)
    }

    /**
     * Implemented by the host activity: onSearchRequested takes a train code or a display name,
     * onErrorMessage takes text to show the user.
     */
    interface OnFragmentInteractionListener {
        fun onSearchRequested(trainCode: String)
        fun onErrorMessage(message: String)
    }
}

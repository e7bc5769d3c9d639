/*
 * Feeds a RecyclerView from a list of tracking models, each carrying a view type and a data
 * payload. setItems copies the items and hands them to an AsyncListDiffer, whose current list then
 * drives item count, view type and binding. onCreateViewHolder turns the integer view type into a
 * binding and holder, passing the return-flow listener to the holders that take one.
 * onBindViewHolder picks the bind call by holder class, and the hasMore flag stored with the list
 * is read at bind time.
 */
package app.zenlevio.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTaFullTrackFooterBinding
import app.databinding.FlightInfoBinding
import app.databinding.OvalConnectBinding
import app.databinding.RefundDetailsBinding
import app.databinding.TaCompTrackStatusBase
import app.databinding.TaOvalBinding
import app.databinding.TaTrackButtonBinding
import app.databinding.TaTrackIntentHolderBaseBinding
import app.databinding.TripActionBinding
import app.databinding.TripTrackBinding
import app.zenlevio.ReturnFlowListener
import app.mivotro.RemoteStrings
import app.ticketstatus.ConclusiveViewHolder
import app.ticketstatus.DetailTrackStatusViewHolder
import app.ticketstatus.CompactTrackStatusViewHolder
import app.ticketstatus.FlightInfoViewHolder
import app.ticketstatus.RefundDetailsViewHolder
import app.ticketstatus.TicketStatusViewHolder
import app.ticketstatus.TrackStatusViewHolder
import app.ticketstatus.TripActionViewHolder
import app.ticketstatus.TripTrackViewHolder
import app.ticketstatus.WalletDownloadViewHolder
import `in`.braneren.trainmanandroidapp.trip_assurance.model.ZenleVioDetailTrackingModel

class ZenleVioAdapter(var listener: ReturnFlowListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built on first access, which is the diffList initializer below, so it is created while the
     * adapter is constructed.
     */
    private val helper by lazy { RemoteStrings() }
    /**
     * The differ is the only item source: count, view type and binding all read its currentList,
     * which changes when a submitted update is applied to this adapter.
     */
    private var diffList = AsyncListDiffer<ZenleVioDetailTrackingModel>(this, helper.getDiffCallback())
    var hasMore = false

    companion object {
        var isWalletMode = false
    }

    fun setItems(list: ArrayList<ZenleVioDetailTrackingModel>, hasMore: Boolean) {
        // The flag is stored at once, while the differ applies the new list through its own update
        // path.
        this.hasMore = hasMore
        // The differ receives a new list built from each item's copy(), not the caller's ArrayList
        // itself.
        diffList.submitList(list.map { it.copy() })
    }

    // Index of the last item with the given view type; the last index when none matches.
    fun getLastPositionOfType(viewType: Int): Int {
        // An empty list yields 0, not -1.
        if (diffList.currentList.isEmpty()) return 0
        var lastPosition = diffList.currentList.size - 1
        // Later matches overwrite earlier ones, so the last match wins: for types [1, 2, 1, 3],
        // viewType 1 gives 2 and viewType 5 gives 3.
        diffList.currentList.forEachIndexed { index, taModel ->
            if (taModel.viewType == viewType) lastPosition = index
        }
        return lastPosition
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = diffList.currentList.get(position)
        // The track-status holder also gets the last index of a type-1 item, and the trip-track
        // holder gets hasMore.
        when (holder) {
            is TrackStatusViewHolder -> holder.bind(item.data, getLastPositionOfType(1))
            is TicketStatusViewHolder -> holder.bind(item.data)
            is ConclusiveViewHolder -> holder.bind(item.data)
            is FlightInfoViewHolder -> holder.bind(item.data)
            is WalletDownloadViewHolder -> holder.bind(item.data)
            is TripTrackViewHolder -> holder.bindStatus(item.data, hasMore)
            is DetailTrackStatusViewHolder -> holder.bind(item.data)
            is CompactTrackStatusViewHolder -> holder.bind(item.data)
            is RefundDetailsViewHolder -> holder.bind(item.data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each layout is inflated with attachToParent false, since RecyclerView attaches item
            // views itself.
            1 -> TrackStatusViewHolder(TaCompTrackStatusBase.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)
            2 -> TicketStatusViewHolder(TaTrackButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, parent.context)
            3 -> TripTrackViewHolder(TripTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context, listener)
            6 -> TripActionViewHolder(TripActionBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
            7 -> ConclusiveViewHolder(BaseTaFullTrackFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
            8 -> FlightInfoViewHolder(FlightInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
            9 -> WalletDownloadViewHolder(TaTrackIntentHolderBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, parent.context)
            10 -> DetailTrackStatusViewHolder(TaOvalBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)
            11 -> CompactTrackStatusViewHolder(OvalConnectBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)
            12 -> RefundDetailsViewHolder(RefundDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)
            else -> TrackStatusViewHolder(TaCompTrackStatusBase.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)
        }
    }

    /**
     * Reading the differ's list keeps the count in step with the items that onBindViewHolder
     * indexes.
     */
    override fun getItemCount(): Int {
        return diffList.currentList.size
    }

    /**
     * The model's own viewType is returned unchanged, so values without a case above, such as 4 or
     * 5, fall back to the type-1 holder.
     */
    override fun getItemViewType(position: Int): Int {
        return diffList.currentList.get(position).viewType
    }
}

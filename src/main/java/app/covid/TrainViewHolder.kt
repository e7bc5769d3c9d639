/*
 * Fills one recycled train row from a ValriNix: number, name, depart and arrive times with station
 * codes, duration, coloured day-of-operation labels, the class list and a rounded book container.
 * Views are looked up lazily, and the seven day labels are collected into an indexed list at
 * construction so the day colours can be set by index. Each bind call rewrites every field,
 * colour, visibility and click handler, so a reused row shows nothing from the train it held
 * before. Clicks are passed to the ValriNixListener.
 */
package app.covid

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.ixsaTor.models.ValriNix

import app.covid.callbacks.ValriNixListener

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class TrainViewHolder (itemView: View,
                       private var listener:  ValriNixListener) : RecyclerView.ViewHolder(itemView) {
    // Day labels in Monday-to-Sunday order, matching the characters of the train's days of operation
    private val dayLabels = ArrayList<TextView>()

    /**
     * Each lazy lookup runs findViewById once, on first access, and reuses the view after that.
     */
    private val monLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.daysOfOperationLabelIdMon) }
    private val tueLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.daysOfOperationLabelIdTue) }
    private val wedLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.daysOfOperationLabelIdWed) }
    private val thuLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.daysOfOperationLabelIdThu) }
    private val friLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.daysOfOperationLabelIdFri) }
    private val satLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.daysOfOperationLabelIdSat) }
    private val sunLabel: TextView by lazy { itemView.findViewById<TextView>(R.id.daysOfOperationLabelIdSun) }
    private val arriveView: TextView by lazy { itemView.findViewById<TextView>(R.id.arriveLabelIdIrctcRow) }
    private val trainNumberView: TextView by lazy { itemView.findViewById<TextView>(R.id.trainNumberIdIrctcRow) }
    private val trainNameView: TextView by lazy { itemView.findViewById<TextView>(R.id.trainNameIdIrctcRow) }
    private val departView: TextView by lazy { itemView.findViewById<TextView>(R.id.departLabelIdIrctcRow) }
    private val durationView: TextView by lazy { itemView.findViewById<TextView>(R.id.durationLabelIdIrctcRow) }
    private val classesView: TextView by lazy { itemView.findViewById<TextView>(R.id.classesTextView) }

    private val bookButton: Button by lazy { itemView.findViewById<Button>(R.id.bExecuteBookIrctcListRow) }
    private val bookContainer: View by lazy { itemView.findViewById<View>(R.id.bExecuteBookIrctcListRowContainer) }
    private val routeLayout: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.trainRouteTapIrctcListRow) }

    /**
     * Read from remote config once per holder and used for both the fill and the stroke of the
     * book container.
     */
    private val bookColor = Color.parseColor(FirebaseRemoteConfig.getInstance().getString("train_list_book_color"))


    init {
        // This reads the seven lazy day labels during construction, so applyDayColors can index
        // them from the first bind.
        collectDayLabels()
    }


    /**
     * Sets the colour of all seven labels on every call, so a recycled row never keeps an earlier
     * train's colours.
     */
    private fun applyDayColors(train : ValriNix){
        for (index in 0..6){
            // doo is expected to hold at least seven characters, Monday first. Only 'Y' gives the
            // highlight colour; any other character gives the disabled colour.
            if(train.doo[index]=='Y'){
                dayLabels[index].setTextColor(ContextCompat.getColor(dayLabels[index].context, R.color.colorHighlightDark))
            }else{
                dayLabels[index].setTextColor(ContextCompat.getColor(dayLabels[index].context, R.color.braneren_disabled_button_back))
            }
        }
    }

    /**
     * Builds a new drawable on each bind: 4dp corners, filled and outlined with the same
     * remote-config colour.
     */
    private fun styleBookContainer () {
        val bShape = GradientDrawable()
        bShape.cornerRadius = BranerenUtils.dpFromFloat(4.0f).toFloat()
        bShape.setColor(bookColor)
        bShape.setStroke(BranerenUtils.dpFromFloat(1.0f), bookColor)
        bookContainer.background = bShape
    }

    /**
     * Sets both views' visibility in each branch, so a row hidden for one train becomes visible
     * again when it is reused for a train with classes.
     */
    private fun showClassList (train : ValriNix){
        if (BranerenUtils.hasValue(train.classStringWithoutGeneral)) {
            // setup the value of classes in this train.If no classes,then hide classesTextView and bookButton
            classesView.visibility = View.VISIBLE
            bookButton.visibility = View.VISIBLE
            // For "SL : 3A", the split gives "SL " and " 3A", and spaces are then stripped from
            // each item.
            val classList = train.classStringWithoutGeneral.split(":")
            if (classList != null && classList.isNotEmpty()) {
                var classString = "CLASS :"
                // Each item is wrapped in two spaces on both sides, so the example above becomes
                // "CLASS :  SL    3A  ".
                classList.forEachIndexed { index, item ->
                    if (index == classList.size - 1) {
                        classString = classString + "  " + item.replace(" ", "") + "  "
                    } else if (index == 0 && classList.size == 1) {
                        classString = classString + "  " + item.replace(" ", "") + "  "
                    } else {
                        classString = classString + "  " + item.replace(" ", "") + "  "
                    }
                }
                classesView.text = classString
            }
        } else {
            classesView.visibility = View.GONE
            bookButton.visibility = View.GONE
        }
    }

    /**
     * Clearing first keeps the list at exactly seven entries, in Monday-to-Sunday order, if this
     * is ever called again.
     */
    private fun collectDayLabels (){
        dayLabels.clear()
        dayLabels.add(monLabel)
        dayLabels.add(tueLabel)
        dayLabels.add(wedLabel)
        dayLabels.add(thuLabel)
        dayLabels.add(friLabel)
        dayLabels.add(satLabel)
        dayLabels.add(sunLabel)
    }

    /**
     * Call this for each position. It replaces the handlers set by the previous bind, so every
     * callback receives this train.
     */
    fun bind(train: ValriNix){
        trainNumberView.text = train.tcode
        trainNameView.text = train.tname
        // An empty or null depart shows a placeholder, for example "- - (ABC)" when ocode is
        // "ABC".
        departView.text = "${if(train.depart.isNullOrEmpty()) "- -" else train.depart} (${train.ocode})"

        arriveView.text = "${if(train.arrive.isNullOrEmpty()) "- -" else train.arrive} (${train.dcode})"
        // The duration is shown as given, followed by " hrs", with the same placeholder when it is
        // missing.
        durationView.text = "${if(train.duration.isNullOrEmpty()) "- -" else train.duration} hrs"

        applyDayColors(train = train)

        styleBookContainer()

        showClassList(train = train)

        // Tapping the row and tapping the book button both call onTrainSelected.
        itemView.setOnClickListener {
            listener.onTrainSelected(train)
        }

        // Tapping the route area calls onTrainCleared instead.
        routeLayout.setOnClickListener {
            listener.onTrainCleared(train)
        }

        bookButton.setOnClickListener {
            listener.onTrainSelected(train)
        }
    }

}

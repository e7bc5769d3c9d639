/*
 * Reports which local train row the user tapped to the list's host.
 */
package app.trains

/**
 * A tap on a local train row; the name is "NUMBER - NAME", as the train detail screen takes it.
 */
interface TrainClickListener {
    fun onTrainSelected(trainName: String)
}

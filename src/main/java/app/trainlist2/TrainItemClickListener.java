package app.trainlist2;

/**
 * Callback for a tap on a date entry, with its adapter position.
 */
public interface TrainItemClickListener {
    void onItemClick(DateAdapter.DateModel dateModel, int position);
}

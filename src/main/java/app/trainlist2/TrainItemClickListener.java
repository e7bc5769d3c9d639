/*
 * Callback for a tap on a date row, with its list position.
 */
package app.trainlist2;

public interface TrainItemClickListener {
    void onItemClick(DateSelectAdapter.DateModel dateModel, int position);
}

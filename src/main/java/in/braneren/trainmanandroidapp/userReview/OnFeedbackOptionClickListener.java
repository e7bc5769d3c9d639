/*
 * Callback receiving an option's text and its selection state after each toggle.
 */
package in.braneren.trainmanandroidapp.userReview;

public interface OnFeedbackOptionClickListener {
    void onFeedbackOptionClick(String option, boolean isSelected);
}

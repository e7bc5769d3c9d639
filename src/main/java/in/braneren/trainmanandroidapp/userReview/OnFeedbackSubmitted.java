/*
 * Single callback method, taking nothing and returning nothing, that implementers supply.
 */
package in.braneren.trainmanandroidapp.userReview;

public interface OnFeedbackSubmitted {
    void onFeedbackSaved();
}

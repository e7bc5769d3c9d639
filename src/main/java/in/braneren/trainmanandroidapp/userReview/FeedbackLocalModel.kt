/*
 * Stores local feedback state: whether it was submitted, star count and timestamp.
 */
package `in`.braneren.trainmanandroidapp.userReview

data class FeedbackLocalModel(var isFeedbackSubmitted : Boolean? = false, var starsCount : Int? = 0, var timeStamp : Long? = 0)

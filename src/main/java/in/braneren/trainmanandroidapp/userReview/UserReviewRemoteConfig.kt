/*
 * Holds review-prompt settings read with Gson, where each field's JSON key comes from its
 * SerializedName and a Kotlin default stands in for anything absent. The options list gives
 * feedback categories, the star count is a threshold tied to the Play Store, and there is one
 * subtitle per star rating from one to five.
 */
package `in`.braneren.trainmanandroidapp.userReview

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives this class a no-argument constructor; a key
 * missing from the JSON keeps its default, but a key sent as null sets the field to null.
 */
data class UserReviewRemoteConfig(

    @SerializedName("options")
    val options: ArrayList<String>? = arrayListOf(
        "App performance",
        "Payment & Refunds",
        "Offers",
        "Customer service",
        "Design"
    ),

    @SerializedName("playstore_enable_star_count")
    val starCount: Int? = 3,

    @SerializedName("one_star_subtitle")
    val oneStarSubtitle: String? = "We regret the issues you faced.",

    @SerializedName("two_star_subtitle")
    val twoStarSubtitle: String? = "Tell us about the services to improve",

    @SerializedName("three_star_subtitle")
    val threeStarSubtitle: String? = "Please let us know how to serve you bette",

    @SerializedName("four_star_subtitle")
    val fourStarSubtitle: String? = "You've made our day! Let's spread the \n love & help others discover us.",

    @SerializedName("five_star_subtitle")
    val fiveStarSubtitle: String? = "You've made our day! Let's spread the \n love & help others discover us."
)

package `in`.braneren.trainmanandroidapp.userReview

import og.upSjVUx8xoBZkN32Z002

/**
 * Every field has a default, so a no-argument instance already holds five options, a star count of
 * 3 and all five subtitles. The four- and five-star defaults are identical and contain a line
 * break. Fields remain nullable.
 */
data class UserReviewRemoteConfig(

    @upSjVUx8xoBZkN32Z002("options")
    val options: ArrayList<String>? = arrayListOf(
        "App performance",
        "Payment & Refunds",
        "Offers",
        "Customer service",
        "Design"
    ),

    @upSjVUx8xoBZkN32Z002("playstore_enable_star_count")
    val starCount: Int? = 3,

    @upSjVUx8xoBZkN32Z002("one_star_subtitle")
    val oneStarSubtitle: String? = "We regret the issues you faced.",

    @upSjVUx8xoBZkN32Z002("two_star_subtitle")
    val twoStarSubtitle: String? = "Tell us about the services to improve",

    @upSjVUx8xoBZkN32Z002("three_star_subtitle")
    val threeStarSubtitle: String? = "Please let us know how to serve you bette",

    @upSjVUx8xoBZkN32Z002("four_star_subtitle")
    val fourStarSubtitle: String? = "You've made our day! Let's spread the \n love & help others discover us.",

    @upSjVUx8xoBZkN32Z002("five_star_subtitle")
    val fiveStarSubtitle: String? = "You've made our day! Let's spread the \n love & help others discover us."
)

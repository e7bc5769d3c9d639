package `in`.braneren.trainmanandroidapp.zalteBexV2.model

import com.google.gson.annotations.SerializedName

/** The PNR search form's content from the server: its FAQ. */
data class ZalteBexFormModel(
    @SerializedName("faq") val faq: PnrFaq? = null,
)

/** The PNR form's FAQ: the heading shown on the form and its questions. */
data class PnrFaq(
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("list") val list: List<PnrFaqList>? = null,
)

/** One FAQ entry: a title, its answer and an optional picture. */
data class PnrFaqList(
    @SerializedName("header_title") val headerTitle: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
)

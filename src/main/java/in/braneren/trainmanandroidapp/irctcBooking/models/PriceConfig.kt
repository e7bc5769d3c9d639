/*
 * Holds a minimum ticket value and offer amounts read from JSON by Gson, and implements Parcelable
 * so Android can write it to a Parcel and rebuild it.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceConfig(
  @SerializedName("min_ticket_value")
  val minTicketValue: Double? = 0.0,
  @SerializedName("offer_price")
  val offerPrice: Double? = 0.0,
  @SerializedName("max_offer_price")
  val maxOfferPrice: Double? = 0.0,
  @SerializedName("offer_price_perc")
  val offerPricePercentage: Double? = 0.0
) : Parcelable {
  /**
   * Reads the four values in the same order writeToParcel writes them; readValue keeps nulls, and
   * as? turns any non-Double into null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readValue(Double::class.java.classLoader) as? Double,
    parcel.readValue(Double::class.java.classLoader) as? Double,
    parcel.readValue(Double::class.java.classLoader) as? Double,
    parcel.readValue(Double::class.java.classLoader) as? Double
  )

  /**
   * writeValue is used rather than writeDouble so that a null field round-trips as null instead of
   * failing.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(minTicketValue)
    parcel.writeValue(offerPrice)
    parcel.writeValue(maxOfferPrice)
    parcel.writeValue(offerPricePercentage)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PriceConfig> {
    override fun createFromParcel(parcel: Parcel): PriceConfig {
      return PriceConfig(parcel)
    }

    override fun newArray(size: Int): Array<PriceConfig?> {
      return arrayOfNulls(size)
    }
  }
}

/*
 * Models one row of key text and amount, with an optional highlight flag, whose fields Gson maps
 * to snake_case JSON names. It is also Parcelable: writeToParcel writes key, amount, then the
 * flag, and Creator.createFromParcel reads them back in that same order. The writer and reader
 * must be changed together.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FCSCancellationRefundDetailsRowDataModel(
    @field:SerializedName("key_text")
    var key: String? = null,

    @field:SerializedName("amount")
    var amount: String? = null,

    @field:SerializedName("is_highlighted")
    var isHighlighted: Boolean? = false
):Parcelable {

    override fun describeContents(): Int{
        return 0;
    }

    override fun writeToParcel(dest : Parcel, flags:Int){
        dest.writeString(key);
        dest.writeString(amount);
        // presence flag first, then the value itself
        val highlighted = isHighlighted;
        // A null flag writes only the 0 marker and no value, so a round trip keeps null distinct
        // from false.
        if (highlighted == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(if(highlighted) 1 else 0);
        }
    }

    class Creator : Parcelable.Creator<FCSCancellationRefundDetailsRowDataModel>{
        override fun createFromParcel(parcel: Parcel): FCSCancellationRefundDetailsRowDataModel {
            return FCSCancellationRefundDetailsRowDataModel(parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0);
        }

        override fun newArray(size: Int): Array<FCSCancellationRefundDetailsRowDataModel?> {
            return arrayOfNulls(size);
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FCSCancellationRefundDetailsRowDataModel> = Creator()
    }


}

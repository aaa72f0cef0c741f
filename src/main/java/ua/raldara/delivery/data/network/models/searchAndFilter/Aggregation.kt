/*
 * Holds one filter facet: an attribute code read by Gson, its options, and optionally the options
 * chosen from it. It is made Parcelable by hand. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: code, count, label, type, the option count followed
 * by each option, then a 0/1 flag for selectedOptions followed by its size and items. Changing
 * either side alone breaks reading.
 */
package ua.raldara.delivery.data.network.models.searchAndFilter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Aggregation(
    @SerializedName("attribute_code")
    val attributeCode: String,
    var count: Int = -1,
    val label: String = "",
    val type: String? = "select",
    var options: List<FilterOption>,
    var selectedOptions: List<FilterOption>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<FilterOption>().apply {
            val n = parcel.readInt()
            for (i in 0 until n) add(FilterOption.CREATOR.createFromParcel(parcel))
        },
        mutableListOf<FilterOption>().let {
            // A leading 0 means selectedOptions was null. An empty list is written as 1 then 0, so
            // it comes back as an empty list, not null.
            if (parcel.readInt() == 0) null
            else {
                val n = parcel.readInt()
                for (i in 0 until n) it.add(FilterOption.CREATOR.createFromParcel(parcel))
                it
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributeCode)
        parcel.writeInt(count)
        parcel.writeString(label)
        parcel.writeString(type)
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
        selectedOptions.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { o -> o.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Aggregation> {
        override fun createFromParcel(parcel: Parcel): Aggregation {
            return Aggregation(parcel)
        }

        override fun newArray(size: Int): Array<Aggregation?> {
            return arrayOfNulls(size)
        }
    }

}

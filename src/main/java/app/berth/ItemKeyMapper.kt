package app.berth

import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData

/**
 * Maps a list index to the result of [f] applied to the item at that index.
 */
class ItemKeyMapper(
    private val f: (GenericData) -> Any?,
    private val list: List<GenericData>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return itemAt(index)
    }

    private fun itemAt(index: Int): Any? {
        // index must be below list.size or this throws; the list is read now, not copied.
        val data = list[index]
        return f(data)
    }
}

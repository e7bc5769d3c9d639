/*
 * Fills a LazyRow with one entry per element of birthList: the count is the list size, every
 * content type comes from ItemKeyMapper over NullKeyFunction and so is null, and each entry is
 * drawn by a BirthItemContent wrapped by composableLambdaInstance.
 */
package app.berth

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData

/**
 * LazyRow content that adds one [BirthItemContent] per entry of [birthList].
 */
class BirthLazyRow(
    private val birthList: ArrayList<GenericData>,
    private val birthState: MutableState<GenericData>,
    private val layout: AddAndEditPassengerLayout
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        buildBirthLazyRow(scope)
    }

    /**
     * $this$LazyRow.items(
     *   birthList.size,
     *   key = null,
     *   contentType = ItemKeyMapper(NullKeyFunction, birthList),
     *   itemContent = composableLambdaInstance(BirthItemContent(...))
     * )
     */
    private fun buildBirthLazyRow(
        lazyRow: LazyListScope
    ) {
        // The same list goes to the content-type mapper and the item content, so an index picks
        // the same element in both.
        val itemList: ArrayList<GenericData> = birthList

        // An empty birthList gives zero entries, so BirthItemContent is never invoked and no index
        // is read.
        lazyRow.items(
            count = itemList.size,
            key = null,
            contentType = ItemKeyMapper(NullKeyFunction, itemList),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                BirthItemContent(
                    itemList,
                    birthState,
                    layout
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}

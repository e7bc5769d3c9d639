package app.berth

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData

/**
 * LazyRow content that adds one item per entry of [birthList].
 */
class LazyRowBirthContent(
    private val birthList: ArrayList<GenericData>,
    private val birthState: MutableState<GenericData>,
    private val layout: AddAndEditPassengerLayout

) : Function1<LazyListScope, Unit> {

    /**
     * Each call adds birthList.size items to scope; an empty list adds none.
     */
    override fun invoke(scope: LazyListScope) {
        buildBirthList(scope)
    }

    /**
     * Adds the birth items to [lazyRow], with no key and a null content type.
     */
    private fun buildBirthList(
        lazyRow: LazyListScope
    ) {
        // The list is passed on without a copy, so the row and every item read the same entries,
        // and the count is fixed when this runs.
        val itemList = this.birthList
        // items(count, key = null, contentType = ..., itemContent = {...})
        lazyRow.items(
            count = itemList.size,
            key = null,
            contentType = BirthListKeyMapper(NoopVoidLambda.INSTANCE, itemList),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                BirthListItemContent(
                    itemList,
                    birthState,
                    layout
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}

package app.berth

import b2.ZDlzPmLD4e98BCm404bC
import b2.c_2
import f.GJX8bf3bPROxde7wxeVF
import f1.j_2
import i.o_2
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData
import injectors.TravellerDetailCopier
import j0.VFGsL1HFGzQl0udxEw7m
import v.i0_2
import w0.s_2

class AddAndEditPassengerLayout {
    // Tapping the scrollable layout drops the current focus.
    private suspend fun mainScrollableLayoutEffect(
        scope: s_2,
        passenger: VFGsL1HFGzQl0udxEw7m,
    ) {
        scope.GJX8bf3bPROxde7wxeVF(
            onTap = {
                passenger.ZDlzPmLD4e98BCm404bC()
            },
        )
    }

    class LazyRowContent(
        private val list: ArrayList<GenericData>,
        private val state: i0_2<GenericData?>,
        private val layout: AddAndEditPassengerLayout,
    ) : (o_2) -> Unit {
        override fun invoke(
            lazyRow: o_2,
        ) {
            lazyRow.ZDlzPmLD4e98BCm404bC(
                list.size,
                null,
                { null },
                {
                        index ->
                    val item = list[index]
                    GenderLayout(
                        genderData = item,
                        genderDataNew = item.dataImage,
                        selectedGender = getItemState(state) == item,
                        {
                            applyGenderSelection(state, item)

                            // If the view model, form or current value is null, the gender is not
                            // stored and the following steps also act on null.
                            layout.viewModel?.travellerForm?.value?.gender = it
                            // Re-assign a copy so the form state is replaced with the updated values
                            val copier =
                                TravellerDetailCopier()
                            layout.viewModel?.travellerForm?.value =
                                copier.copy(layout.viewModel?.travellerForm?.value)
                            // Runs after the copy is assigned, so the age handler reads the form
                            // that already holds the new gender. A null age reaches it as the
                            // string "null".
                            layout.viewModel?.onAgeChanged(layout.viewModel?.travellerForm?.value?.age.toString())
                        },
                    )
                },
            )
        }
    }

    class ApplySemantics(val value: c_2) : (j_2) -> Unit {
        override fun invoke(receiver: j_2) {
            receiver.ZDlzPmLD4e98BCm404bC(value)
        }
    }

    class MarkValid(val flag : Boolean?, val layout: AddAndEditPassengerLayout) : () -> Unit{
        override fun invoke() {
            // Comparing with true makes null behave like false. This path only ever shows the food
            // section and never hides it.
            if (flag == true) {
                layout.viewModel?.foodSectionVisible?.y8gHik9grzakt3PHzDLq(true)
            }
        }
    }
}

/*
 * Builds the add/edit traveller screen inside a ConstraintLayout: an app bar at the top, a
 * scrollable traveller form, an optional loader and a save button pinned to the bottom. The form
 * and loader are sized to end at the save button's top, so the button stays visible while the form
 * scrolls. The title depends on edit mode, and onDone is called when constraint helpers change
 * during composition.
 */
package app.berth

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.demo.showLoader
import `in`.braneren.trainmanandroidapp.R
import app.di6.AddEditTravellerViewModel

class TravellerFormLambda(
    private val scope: ConstraintLayoutScope,
    private val travellerIdx: Int,
    private val onDone: () -> Unit,
    private val viewModel: AddEditTravellerViewModel,
    private val layout: AddAndEditPassengerLayout
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Compose change flags: when nothing changed and the composer allows skipping, the
        // previous content is kept.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Read before reset so it can be compared once the children have declared their
            // constraints.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            with(scope) {
                val addTitle = stringResource(R.string.add_travellers)
                val appBarTitle =
                    if (viewModel.isEditMode()) stringResource(R.string.edit_traveller) else addTitle
                // All four references exist before any constraint uses them, so the form can refer
                // to actionRef before the save button is laid out.
                val (appBarRef, traveller, actionRef, divider) = createRefs()

                AppBar(
                    appBarTitle,
                    Modifier
                        .padding(bottom = 2.dp)
                        .constrainAs(appBarRef, FullWidthConstrainLambda),
                    AddAndEditPassengerLayout.getOnBackClick(layout)
                )

                val layoutWrapper = Modifier.verticalScroll(rememberScrollState())

                layout.travellerFormLayout(
                    layoutWrapper.constrainAs(traveller, remember(actionRef) { ConstrainBelowLambda(actionRef) })
                )

                if (viewModel.isErrorVisible()) {
                    showLoader(
                        Modifier.constrainAs(divider, remember(actionRef) { ConstrainBelowFillLambda(actionRef) })
                    )
                }

                layout.saveButtonLayout(
                    Modifier.constrainAs(actionRef, ConstrainEndLambda)
                )
            }

            // Notify the layout when constraint helpers changed during this pass
            if (scope.helpersHashCode != helpersHashCode) {
                onDone()
            }
        }
    }
}

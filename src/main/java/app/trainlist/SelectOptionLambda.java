/*
 * Click handler for one option row. Each invocation writes the row's index into one state holder,
 * then writes the matching option model, looked up from the sheet's route result, into another.
 * Both state holders and the sheet are captured at construction, so every invocation updates the
 * same shared state.
 */
package app.trainlist;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailOptionsModel;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailResultModel;

import java.util.List;

import kotlin.Unit;

import v.MutableState;

public final class SelectOptionLambda extends Lambda implements Function0 {
    public final MutableState<AlternateRouteTrainDetailOptionsModel> $selectedOptionState$delegate;
    public final MutableState<Integer> $selectedIndexState$delegate;
    public final AlternateRoutesDetailBottomSheet $sheet;
    public final Integer $index;

    public SelectOptionLambda(final MutableState<Integer> mutableState, final Integer index, final MutableState<AlternateRouteTrainDetailOptionsModel> mutableState2, final AlternateRoutesDetailBottomSheet sheet) {
        super(0);
        this.$selectedIndexState$delegate = mutableState;
        this.$index = index;
        this.$selectedOptionState$delegate = mutableState2;
        this.$sheet = sheet;
    }

    /**
     * Sets the index first, then the option; both are always written, even when the lookup fails.
     */
    public final void selectOption() {
        final MutableState<Integer> $selectedIndexState$delegate = this.$selectedIndexState$delegate;
        $selectedIndexState$delegate.setValue(this.$index);
        final MutableState<AlternateRouteTrainDetailOptionsModel> $selectedOptionState$delegate = this.$selectedOptionState$delegate;
        final Integer index = this.$index;
        // Stays null when the index, the route result or its option list is null, so the option
        // state is cleared rather than left at an earlier choice.
        AlternateRouteTrainDetailOptionsModel value = null;
        if (index != null) {
            final AlternateRoutesDetailBottomSheet sheet = this.$sheet;
            final int intValue = index.intValue();
            final AlternateRouteTrainDetailResultModel routeResult = sheet.getRouteResult();
            if (routeResult != null) {
                final List<AlternateRouteTrainDetailOptionsModel> options = routeResult.getOptions();
                if (options != null) {
                    // The index must lie between 0 and size minus 1, otherwise List.get throws.
                    // For index 1 and options [A, B, C], the states become 1 and B.
                    value = options.get(intValue);
                }
            }
        }
        $selectedOptionState$delegate.setValue(value);
    }

    @Override
    public Object invoke() {
        this.selectOption();
        return Unit.INSTANCE;
    }
}

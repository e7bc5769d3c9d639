package bookings.ui;

import b2.SemanticsRef;
import b2.WalletAboutViewModel;
import f1.TrainSortMode;
import gu.Function1;
import hu.Intrinsics;
import hu.LambdaBase;
import ut.Unit;

public final class SemanticsApplier extends LambdaBase implements Function1 {
    public final SemanticsRef ref;

    public SemanticsApplier(SemanticsRef semanticsRef) {
        super(1);
        this.ref = semanticsRef;
    }

    public final void applySemantics(TrainSortMode trainSortMode) {
        // A null receiver throws before apply runs.
        Intrinsics.checkNotNullParameter(trainSortMode, "$this$semantics");
        WalletAboutViewModel.apply(trainSortMode, this.ref);
    }

    @Override
    public Object invoke(Object obj) {
        // Returns Unit.INSTANCE because the function interface must produce a value.
        applySemantics((TrainSortMode) obj);
        return Unit.INSTANCE;
    }
}

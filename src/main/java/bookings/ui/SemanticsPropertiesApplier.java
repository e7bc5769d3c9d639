package bookings.ui;

import b2.SemanticsRef;
import b2.WalletAboutViewModel;
import f1.TrainSortMode;
import gu.Function1;
import hu.Intrinsics;
import hu.LambdaBase;
import ut.Unit;

public final class SemanticsPropertiesApplier extends LambdaBase implements Function1 {
    public final SemanticsRef ref;

    public SemanticsPropertiesApplier(SemanticsRef semanticsRef) {
        super(1);
        this.ref = semanticsRef;
    }

    public final void applySemantics(TrainSortMode trainSortMode) {
        Intrinsics.checkNotNullParameter(trainSortMode, "$this$semantics");
        // Same call as SemanticsApplier; every invocation applies the one ref captured at
        // construction.
        WalletAboutViewModel.apply(trainSortMode, this.ref);
    }

    @Override
    public Object invoke(Object obj) {
        // Arguments that are not a TrainSortMode fail this cast.
        applySemantics((TrainSortMode) obj);
        return Unit.INSTANCE;
    }
}

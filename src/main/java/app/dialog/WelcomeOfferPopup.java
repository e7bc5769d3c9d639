/*
 * Shows the welcome-offer dialog when the remote config enables it. The model is loaded through a
 * lazy holder on the first getModel call and then reused for the life of the process, so later
 * config changes are not picked up. Each show call checks the flag again against that cached
 * model.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

import in.braneren.trainmanandroidapp.appLevelUtils.models.WelcomeOfferDataModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeOfferPopup {
    public static final Lazy<WelcomeOfferDataModel> modelLazy;
    public static final int DEFAULT_PADDING = 8;
    public static final WelcomeOfferPopup shared;

    static {
        WelcomeOfferPopup popup = new WelcomeOfferPopup();
        shared = popup;
        modelLazy = LazyKt.lazy(WelcomeOfferModelLoader.INSTANCE);
    }

    public final void show(FragmentManager fragmentManager) {
        try {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            WelcomeOfferDataModel model = this.getModel();

            // A null model, or a showPopup flag that is null or false, skips the dialog. areEqual
            // compares the boxed flag, so a null value is never unboxed.
            if (model != null ? Intrinsics.areEqual(model.getShowPopup(), true) : false) {
                WelcomeOfferDialog.Companion companion = WelcomeOfferDialog.Companion;
                WelcomeOfferDataModel data = this.getModel();
                Intrinsics.checkNotNullExpressionValue(data, "data");
                // An IllegalStateException from this show call ends in the catch below, and no
                // popup appears.
                companion.newInstance(data).show(fragmentManager, null);
            }
        } catch (IllegalStateException ignored) {
            // the popup is skipped when it cannot be shown
        }
    }

    public final WelcomeOfferDataModel getModel() {
        return modelLazy.getValue();
    }
}

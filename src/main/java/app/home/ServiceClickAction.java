/*
 * Turns a click on a HomePageServiceModel into ServicesViewHolder.dispatchAction with the model's
 * code, in the one-argument Kotlin function form that ServicesAdapter is built with.
 */
package app.home;

import in.braneren.trainmanandroidapp.home.model.HomePageServiceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceClickAction extends Lambda implements Function1 {
    public final ServicesViewHolder this$0;

    public ServiceClickAction(ServicesViewHolder viewHolder) {
        super(1);
        this.this$0 = viewHolder;
    }

    public final void onServiceClicked(HomePageServiceModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ServicesViewHolder.dispatchAction(this$0, it.getCode());
    }

    @Override
    public Object invoke(Object p0) {
        // The unchecked cast throws if anything other than a HomePageServiceModel arrives.
        onServiceClicked((HomePageServiceModel) p0);
        return Unit.INSTANCE;
    }
}

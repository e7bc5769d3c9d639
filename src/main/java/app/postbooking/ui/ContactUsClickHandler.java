package app.postbooking.ui;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import in.braneren.trainmanandroidapp.BranerenUtils;

import kotlin.Unit;

/**
 * Logs the contact-us click on a pending card and hands it to the module's interaction.
 */
public final class ContactUsClickHandler extends Lambda implements Function0 {
    public final DisplayModule module;

    public ContactUsClickHandler(DisplayModule module) {
        super(0);
        this.module = module;
    }

    /**
     * The click is logged before the interaction is called, so it is recorded even if opening
     * contact-us fails.
     */
    public final void onContactUsClick() {
        BranerenUtils.logEventWithContext("nbta_pending_card_contactus", module.getContext());
        module.getInteraction().openContactUs();
    }

    @Override
    public Object invoke() {
        onContactUsClick();
        return Unit.INSTANCE;
    }
}

/*
 * Picks cancelled passengers out of a booking's passenger JSON and, when there are any, shows a
 * refund banner in a ComposeView. showRefundStatus calls getCancelledPassengers, which parses each
 * entry into a PassengerDetail and keeps the ones isCancelledStatus accepts. It then sets themed
 * content on the view whose body, RefundStatusContent, calls back into getCancellationText during
 * composition to build the styled sentence. A null composeView means nothing is shown.
 */
package app.postbooking.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedString.Builder;
import androidx.compose.ui.text.SpanStyle;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModelLanguageSpecific;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;

import io.AppTheme;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import m1.o_2;

import kotlin.text.StringsKt;

public final class RefundStatusManager {
    public final Context context;
    public final ComposeView composeView;

    /**
     * The context is checked for null at once; composeView is not checked and may be null.
     */
    public RefundStatusManager(ComposeView composeView, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.composeView = composeView;
        this.context = context;
    }

    /**
     * Accepts either a JSON array of passengers or a single passenger object; null or any other
     * JSON kind gives an empty list, never null.
     */
    public final ArrayList<IrctcBookingDetailsObject.PassengerDetail> getCancelledPassengers(JsonElement jsonElement) {
        ArrayList<IrctcBookingDetailsObject.PassengerDetail> arrayList = new ArrayList<>();
        if (jsonElement != null) {
            if (jsonElement.isJsonArray()) {
                JsonArray jsonArrayWrapper = jsonElement.getAsJsonArray();
                int numberOfPass = jsonArrayWrapper.size();
                for (int i = 0; i < numberOfPass; i++) {
                    // Each element is written back to text and parsed with a new Gson instance
                    // into a PassengerDetail.
                    IrctcBookingDetailsObject.PassengerDetail obj = new Gson().fromJson(jsonArrayWrapper.get(i).toString(), IrctcBookingDetailsObject.PassengerDetail.class);
                    Intrinsics.checkNotNullExpressionValue(obj, "Gson().fromJson(passArr[…sengerDetail::class.java)");
                    IrctcBookingDetailsObject.PassengerDetail passenger = obj;
                    String str = passenger.currentStatus;
                    // A passenger with no currentStatus makes this check throw rather than be
                    // skipped, so the whole call fails.
                    Intrinsics.checkNotNullExpressionValue(str, "passenger.currentStatus");
                    if (isCancelledStatus(str)) {
                        arrayList.add(passenger);
                    }
                }
            } else if (jsonElement.isJsonObject()) {
                IrctcBookingDetailsObject.PassengerDetail passenger2 = new Gson().fromJson(jsonElement.toString(), IrctcBookingDetailsObject.PassengerDetail.class);
                String str2 = passenger2.currentStatus;
                Intrinsics.checkNotNullExpressionValue(str2, "passenger.currentStatus");
                if (isCancelledStatus(str2)) {
                    arrayList.add(passenger2);
                }
            }
        }
        return arrayList;
    }

    /**
     * When no passenger is cancelled or there is no view, the method returns without touching the
     * view, so any content set earlier stays.
     */
    public final void showRefundStatus(JsonElement jsonElement, GenericImageUrlDataModelLanguageSpecific refundLabelText) {
        final ArrayList<IrctcBookingDetailsObject.PassengerDetail> cancelledList = getCancelledPassengers(jsonElement);
        if (cancelledList.size() > 0 && this.composeView != null) {
            final ComposeView composeView = this.composeView;
            // The outer composable wraps the banner in AppTheme.themeContent; the list and label
            // computed here are what every later recomposition uses.
            composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-2075973030, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $changed) {
                    // The same skip rule as in RefundStatusContent: with the masked flags equal to
                    // 2 and a skipping composer, the themed content is not recomposed.
                    if (($changed & 11) != 2 || !$composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2075973030, $changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.FcsRefundStatusManager.showRefundStatusLayout.<anonymous>.<anonymous> (FcsRefundStatusManager.kt:23)");
                        }
                        // This key for composableLambda is the same one RefundStatusContent passes
                        // to its trace event.
                        AppTheme.themeContent(false, (Function2) ComposableLambdaKt.composableLambda($composer, 1095906177, true, new RefundStatusContent(RefundStatusManager.this, cancelledList, refundLabelText, composeView)), $composer, 48, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    $composer.skipToGroupEnd();
                }
            }));
        }
    }

    // Checks the lower-cased status for "can" or "mod".
    public final boolean isCancelledStatus(String string) {
        Locale locale = Locale.ROOT;
        String lowerCase = string.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // The match is on a substring anywhere, with case ignored through Locale.ROOT: "Cancelled"
        // lowers to "cancelled", which contains "can", so true; "CNF" lowers to "cnf", which has
        // neither substring, so false.
        if (StringsKt.contains(lowerCase, "can", false)) {
            return true;
        }
        String lowerCase2 = string.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return StringsKt.contains(lowerCase2, "mod", false);
    }

    /**
     * Must run inside composition with a non-empty list, since the first passenger is read without
     * a check; the replaceable group started here is closed just before the return.
     */
    public final AnnotatedString getCancellationText(ArrayList<IrctcBookingDetailsObject.PassengerDetail> arrayList, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(arrayList, "cancelledList");
        $composer.startReplaceableGroup(-192024273);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-192024273, $changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.FcsRefundStatusManager.getCancellationText (FcsRefundStatusManager.kt:66)");
        }
        Builder $this$buildAnnotatedString = new Builder(0, 1, null);
        $this$buildAnnotatedString.append("Refund of base fare for ");
        Builder $this$withStyle$iv = $this$buildAnnotatedString;
        // The passenger part of the text gets its own span style
        int index$iv = $this$withStyle$iv.pushStyle(new SpanStyle(0L, 0L, o_2.b.m5rlUb3XzK43WfqV5DT5(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16379, null));
        try {
            // One passenger shows the bare name; more show the first name plus the count of the
            // others, so passengers named P1, P2 and P3 give "P1 + 2".
            if (arrayList.size() == 1) {
                String str = arrayList.get(0).passengerName;
                Intrinsics.checkNotNullExpressionValue(str, "cancelledList[0].passengerName");
                $this$buildAnnotatedString.append(str);
            } else {
                $this$buildAnnotatedString.append(arrayList.get(0).passengerName + " + " + (arrayList.size() - 1));
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            // Popping in finally ends the styled span even if an append throws, so the closing
            // sentence is appended without that style.
            $this$withStyle$iv.pop(index$iv);
        }
        $this$buildAnnotatedString.append(" is initiated and will reflect in your account within 3-7 working days.");
        AnnotatedString annotatedString = $this$buildAnnotatedString.toAnnotatedString();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return annotatedString;
    }
}

/*
 * Builds a station picker dialog in Jetpack Compose. BoardingStationDialog passes a cached dismiss
 * function and a DialogBody lambda to Dialog. DialogBody wraps DialogContent, which lays out a
 * title and a LazyColumn; StationListContent adds one StationItem per station, and each
 * StationItem calls StationRow. StationRow places the name, a next-day label and the departure
 * time using the three constraint classes, and reports a tap through stationChangedCallback. The
 * list, stationCode, date, callback and flag word travel down through constructor fields. The only
 * shared mutable state is each station object's isNextDay flag: StationItem writes it and
 * StationRow reads it.
 */
package app.booking.dialog;

import androidx.compose.ui.platform.y_2;

import b2.ehxz8DtE1h8kfhK6ql40;

import androidx.compose.ui.semantics.SemanticsModifierKt;
import f1.j_2;

import kotlin.jvm.functions.Function1;

import h.f0_2;
import h.t_2;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse;

import io.AppTypography;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.d_2;
import m1.i2jkdvdMG02Ph7M3qZ4t;
import m1.o_2;

import p.b2_2;
import p.m_2;
import p.o1_2;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;

import v.a1_2;
import v.c1_2;
import v.i0_2;
import v.l1_2;
import v.rNbefBm4csEueC8IfO0e;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import kotlin.collections.CollectionsKt;

import x1.VFGsL1HFGzQl0udxEw7m;
import x1.f_2;
import x1.qlNx0DiGYsDzmM5nyJ1I;

import z0.k_2;
import z0.w_2;

/**
 * Holds only static composable functions and the lambda classes they build; it has no instance
 * state of its own.
 */
public final class BoardingStationsDialogKt {
    /**
     * Checks the three non-null parameters, then shows Dialog with a cached dismiss function and
     * DialogBody as its content. stationCode and date may be null; both are passed down to every
     * item. changed is the caller's flag word: it reaches DialogContent unchanged and comes back
     * with its lowest bit set when the function runs again through RestartDialog.
     */
    public static final void BoardingStationDialog(final ArrayList<IrctcBoardingStationListResponse.BoardingStationObject> list,
            final String stationCode, final Date date, final kotlin.jvm.functions.Function0<Unit> dialogCloseCallback,
            final Function1<? super IrctcBoardingStationListResponse.BoardingStationObject, Unit> stationChangedCallback,
            rNbefBm4csEueC8IfO0e composer, final int changed) {
        // checkNotNullParameter throws, naming the parameter, before any composer call is made;
        // stationCode and date get no such check because they may be null.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(dialogCloseCallback, "dialogCloseCallback");
        Intrinsics.checkNotNullParameter(stationChangedCallback, "stationChangedCallback");
        // Every later composer call in this method goes through the object returned for key
        // 1986578289, and h() near the end is called on that same object.
        rNbefBm4csEueC8IfO0e startRestartGroup = composer.AVMVmQOLFDkRwO472xlc(1986578289);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(1986578289, changed, -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.dialog.BoardingStationDialog (BoardingStationsDialog.kt:35)");
        }
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(1157296644);
        // y reports whether dialogCloseCallback differs from the value the composer last saw; that
        // result decides whether the cached dismiss function is rebuilt.
        boolean callbackChanged = startRestartGroup.y(dialogCloseCallback);
        Object rememberedValue = startRestartGroup.lYLMVnxNO9ZXK165x0aC();
        // A new DismissRequest is built and stored with r only when the callback changed or the
        // slot still holds the companion's sentinel value. Otherwise the stored instance is
        // reused, so Dialog receives the same function object across recompositions while the
        // callback stays the same.
        if (callbackChanged || rememberedValue == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
            // Adapts dialogCloseCallback to a zero-argument function returning Unit; this is the
            // only place in the file that invokes dialogCloseCallback.
            final class DismissRequest extends c_2 implements kotlin.jvm.functions.Function0 {
                public DismissRequest() {
                    super(0);
                }

                public final void dismiss() {
                    dialogCloseCallback.invoke();
                }

                @Override
                public Object invoke() {
                    dismiss();
                    return Unit.INSTANCE;
                }
            }
            rememberedValue = new DismissRequest();
            startRestartGroup.r(rememberedValue);
        }
        // v() closes the group opened with xvepTbJpDDbNQL6JMFCE(1157296644). It sits after the if
        // block so that it runs whether or not the value was rebuilt.
        startRestartGroup.v();
        // Dialog content lambda. On each call it either skips, or builds DialogContent from the
        // outer parameters inside a composable lambda keyed 2044729470 and hands that to o1_2
        // along with a rounded-corner shape.
        final class DialogBody extends c_2 implements kotlin.jvm.functions.Function2 {
            public final void compose(rNbefBm4csEueC8IfO0e dialogComposer, int changedFlags) {
                // The body is skipped only when changedFlags & 0xb equals 2 and d() is true. For
                // example, flags 2 give 2 & 0xb = 2 and may skip, while flags 3 give 3 and always
                // run the body.
                if ((changedFlags & 0xb) == 2 && dialogComposer.d()) {
                    dialogComposer.l();
                } else {
                    if (z3SohYzXxOU0CVeRfaND.x()) {
                        z3SohYzXxOU0CVeRfaND.I(1765712186, changedFlags, -1,
                                "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.dialog.BoardingStationDialog.<anonymous> (BoardingStationsDialog.kt:44)");
                    }
                    // The corner shape gets 12 through y8gHik9grzakt3PHzDLq. The last mask, 61, is
                    // binary 111101: argument slots 0 and 2 to 5 take their defaults, while slot 1
                    // (the shape) and slot 6 (the content) are supplied here.
                    o1_2.ZDlzPmLD4e98BCm404bC(null,
                            RoundedCornerShapeKt.RoundedCornerShape0680j_4(VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12)),
                            0L, 0L, null, 0.0F,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(dialogComposer, 2044729470, true,
                            new DialogContent(list, stationCode, date, stationChangedCallback, changed)), dialogComposer,
                            1572864, 61);
                    if (z3SohYzXxOU0CVeRfaND.x()) {
                        z3SohYzXxOU0CVeRfaND.H();
                    }
                }
            }

            public DialogBody() {
                super(2);
            }

            /**
             * Unboxes the composer and the Integer flag word, forwards both to compose, and
             * returns Unit as Function2 requires.
             */
            @Override
            public Object invoke(Object p1, Object p2) {
                compose((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
        // rememberedValue is passed as the dismiss request. DialogBody is wrapped in a composable
        // lambda keyed 1765712186, the same key used in its own trace call.
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog((kotlin.jvm.functions.Function0) rememberedValue, null,
                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startRestartGroup, 1765712186, true,
                new DialogBody()), startRestartGroup, 384, 2);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // When h() returns a non-null value, RestartDialog is handed to it. RestartDialog calls
        // BoardingStationDialog again with the captured arguments and the composer it is given.
        a1_2 endRestartGroup = startRestartGroup.h();
        if (endRestartGroup != null) {
            final class RestartDialog extends c_2 implements kotlin.jvm.functions.Function2 {
                public RestartDialog() {
                    super(2);
                }

                public final void compose(rNbefBm4csEueC8IfO0e restartComposer, int ignoredFlags) {
                    // ignoredFlags is never read. changed | 1 sets the lowest bit of the original
                    // flags: 0 becomes 1, and 6 becomes 7.
                    BoardingStationsDialogKt.BoardingStationDialog(list, stationCode, date, dialogCloseCallback,
                            stationChangedCallback, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    compose((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new RestartDialog());
        }
    }

    /**
     * Lays out one station as a clickable row: the name, a next-day label, and the departure time
     * placed on date. A tap logs an event and passes item to stationChangedCallback; nothing here
     * closes the dialog. A null date leaves the time on the current date. item.depart must split
     * on a colon into at least two integers, or the time step throws.
     */
    public static final void StationRow(final IrctcBoardingStationListResponse.BoardingStationObject item, final Date date,
            final Function1<? super IrctcBoardingStationListResponse.BoardingStationObject, Unit> stationChangedCallback,
            rNbefBm4csEueC8IfO0e composer, final int changed) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(stationChangedCallback, "stationChangedCallback");
        rNbefBm4csEueC8IfO0e restartGroup = composer.AVMVmQOLFDkRwO472xlc(2008720836);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(2008720836, changed, -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.dialog.StationRow (BoardingStationsDialog.kt:78)");
        }
        // rowModifier comes from two f0_2 calls on the empty modifier, each with a default mask;
        // padding, click handling and semantics are layered on top of it below.
        g0.VFGsL1HFGzQl0udxEw7m rowModifier = f0_2.h(f0_2.y16ucfmlvSJtvNtQx38P(g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm,
                0.0F, 1, null), null, false, 3, null);
        // The padding call below receives 13, 18, 13 and 18 in that order, each passed through
        // y8gHik9grzakt3PHzDLq, so one value repeats on each opposite pair.
        float horizontalPadding = 13;
        float startPadding = VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        float verticalPadding = 18;
        // Click handler. The event is logged before stationChangedCallback runs, so the log entry
        // is written even if the callback then throws.
        final class StationClick extends c_2 implements kotlin.jvm.functions.Function0 {
            public final void onClick() {
                BranerenUtils.logEvent("book_form_boarding_changed");
                stationChangedCallback.invoke(item);
            }

            public StationClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // Mask 7 sets bits 0 to 2, so the three optional arguments before the handler take their
        // defaults and only the StationClick handler is supplied.
        g0.VFGsL1HFGzQl0udxEw7m clickableModifier = androidx.compose.foundation.ClickableKt.clickable$default(
                t_2.yluVGtbtEmdg5UfKe5jx(rowModifier, startPadding,
                VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding),
                VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding),
                VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(verticalPadding)), false, null, null, new StationClick(), 7,
                null);
        // Two groups open here. The measurer, scope and remeasure state below are each created
        // only when their slot holds the sentinel, so none of them is rebuilt when item or date
        // changes.
        restartGroup.xvepTbJpDDbNQL6JMFCE(-270266960);
        restartGroup.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object rememberedMeasurer = restartGroup.lYLMVnxNO9ZXK165x0aC();
        rNbefBm4csEueC8IfO0e.VxRXsyOxXfCDNa9IUTN5 composerCompanion = rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC;
        if (rememberedMeasurer == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            rememberedMeasurer = new b2.c_2();
            restartGroup.r(rememberedMeasurer);
        }
        restartGroup.v();
        // The same measurer instance is captured by RowSemantics and passed to the measure-policy
        // call, so semantics and measurement read one object.
        final b2.c_2 measurer = (b2.c_2) rememberedMeasurer;
        restartGroup.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object rememberedScope = restartGroup.lYLMVnxNO9ZXK165x0aC();
        if (rememberedScope == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            rememberedScope = new ehxz8DtE1h8kfhK6ql40();
            restartGroup.r(rememberedScope);
        }
        restartGroup.v();
        // scope supplies the three references, is read before and after the children to detect a
        // change, and is passed to the measure-policy call.
        final ehxz8DtE1h8kfhK6ql40 scope = (ehxz8DtE1h8kfhK6ql40) rememberedScope;
        restartGroup.xvepTbJpDDbNQL6JMFCE(-3687241);
        Object remeasureState = restartGroup.lYLMVnxNO9ZXK165x0aC();
        if (remeasureState == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
            // The remeasure state starts as Boolean.FALSE; default mask 2 leaves l1_2's second
            // argument unset.
            remeasureState = l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
            restartGroup.r(remeasureState);
        }
        restartGroup.v();
        // From 257 and the three cached objects this returns a Pair. component1 is the measure
        // policy passed to k_2 below; component2 is the function RowContent calls when the scope
        // value changes during its children.
        kotlin.Pair<w_2, kotlin.jvm.functions.Function0<Unit>> measurePolicyAndRemeasure =
                b2.AOvrItB5lSfdYzSxhsPs.QglxIKBL2OnJG1owdFq0(257, scope, (i0_2) remeasureState, measurer, restartGroup, 4544);
        w_2 measurePolicy = measurePolicyAndRemeasure.component1();
        final kotlin.jvm.functions.Function0 requestRemeasure = measurePolicyAndRemeasure.component2();
        // Semantics for the row: passes the receiver and the shared measurer to b2.e_2; the
        // receiver is checked for null first.
        final class RowSemantics extends c_2 implements Function1 {
            public RowSemantics() {
                super(1);
            }

            public final void applySemantics(j_2 semanticsReceiver) {
                Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
                b2.e_2.ZDlzPmLD4e98BCm404bC(semanticsReceiver, measurer);
            }

            @Override
            public Object invoke(Object p1) {
                applySemantics((j_2) p1);
                return Unit.INSTANCE;
            }
        }
        // Children of the row. It reads three references from the scope and gives each text a
        // cached constraint lambda that links it to its neighbours.
        final class RowContent extends c_2 implements kotlin.jvm.functions.Function2 {
            public final void compose(rNbefBm4csEueC8IfO0e rowComposer, int changedFlags) {
                int defaultFlag = 2;
                // Java ranks & above ^, so this is ((changedFlags & 0xb) ^ 2) == 0, the same test
                // as == 2 used in the other bodies.
                if ((changedFlags & 0xb ^ 2) == 0 && rowComposer.d()) {
                    rowComposer.l();
                } else {
                    // This value is compared with a fresh read after the children are composed; a
                    // difference triggers requestRemeasure.
                    int helpersHashCode = scope.pMdIRV1uyTNWXDM0VTdG();
                    scope.LEeq4qrHU5M8V3lU4Nz5();
                    ehxz8DtE1h8kfhK6ql40 layoutScope = scope;
                    // 0 >> 3 is 0, so scopeFlags is 8. In the next test, 8 & 0xe is 8, the ternary
                    // keeps 8, and 8 & 0x5b is 8, not 18, so the else branch runs.
                    int scopeFlags = 0 >> 3 & 0x70 | 8;
                    if ((((scopeFlags & 0xe) == 0 ? scopeFlags | (rowComposer.y(layoutScope) ? 4 : defaultFlag) : scopeFlags)
                            & 0x5b) == 18 && rowComposer.d()) {
                        rowComposer.l();
                    } else {
                        // The three references come out in a fixed order (name, time, next-day
                        // label). The constraint lambdas below take these same instances, which is
                        // how each text is linked to the others.
                        ehxz8DtE1h8kfhK6ql40.qKw7xn25CG61VD12bShC refs = layoutScope.QglxIKBL2OnJG1owdFq0();
                        b2.qKw7xn25CG61VD12bShC nameRef = refs.ZDlzPmLD4e98BCm404bC();
                        b2.qKw7xn25CG61VD12bShC timeRef = refs.pMdIRV1uyTNWXDM0VTdG();
                        b2.qKw7xn25CG61VD12bShC nextDayRef = refs.LEeq4qrHU5M8V3lU4Nz5();
                        String stnNameCode = item.stnNameCode;
                        g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
                        rowComposer.xvepTbJpDDbNQL6JMFCE(1157296644);
                        // StationNameConstraints reads only nextDayRef, so that reference alone
                        // decides whether the cached lambda is rebuilt.
                        boolean nextDayRefChanged = rowComposer.y(nextDayRef);
                        Object nameConstraints = rowComposer.lYLMVnxNO9ZXK165x0aC();
                        if (nextDayRefChanged
                                || nameConstraints == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                            nameConstraints = new StationNameConstraints(nextDayRef);
                            rowComposer.r(nameConstraints);
                        }
                        rowComposer.v();
                        g0.VFGsL1HFGzQl0udxEw7m nameModifier = layoutScope.WexanDBwYVK6yMxDvq50(modifierCompanion, nameRef,
                                (Function1) nameConstraints);
                        // 262109 is 0x3FFDD. Its clear bits, 1 and 5, match the two arguments
                        // supplied here: the 16 passed through f_2, and the poppins_medium font
                        // family.
                        h1.t_2 nameStyle = new h1.t_2(0L, f_2.xvepTbJpDDbNQL6JMFCE(16), null, null, null,
                                i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(d_2.pMdIRV1uyTNWXDM0VTdG(in.braneren.trainmanandroidapp.R.font.poppins_medium,
                                null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, null, 0L,
                                null, 262109, null);
                        // The name color comes from a different R class than the grey colors used
                        // for the label and the time.
                        long nameColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.black, rowComposer, 0);
                        // Throws if stnNameCode is null, before the value is passed on with
                        // nameModifier and nameStyle.
                        Intrinsics.checkNotNullExpressionValue(stnNameCode, "stnNameCode");
                        b2_2.LEeq4qrHU5M8V3lU4Nz5(stnNameCode, nameModifier, nameColor, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, null, nameStyle, rowComposer, 0, 0, 32760);
                        // isNextDay picks the label. When it is false an empty string is passed,
                        // so the element is still composed and keeps its place between the name
                        // and the time.
                        String nextDayLabel = item.isNextDay ? "(Next Day)" : "";
                        rowComposer.xvepTbJpDDbNQL6JMFCE(511388516);
                        // Bitwise | rather than || makes both y calls run on every composition, so
                        // the composer checks nameRef and timeRef each time. With ||, the second
                        // check would be skipped whenever the first one reported a change.
                        boolean refsChanged = rowComposer.y(nameRef) | rowComposer.y(timeRef);
                        Object nextDayConstraints = rowComposer.lYLMVnxNO9ZXK165x0aC();
                        if (refsChanged
                                || nextDayConstraints == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                            nextDayConstraints = new NextDayConstraints(nameRef, timeRef);
                            rowComposer.r(nextDayConstraints);
                        }
                        rowComposer.v();
                        g0.VFGsL1HFGzQl0udxEw7m nextDayModifier = layoutScope.WexanDBwYVK6yMxDvq50(modifierCompanion,
                                nextDayRef, (Function1) nextDayConstraints);
                        long nextDayColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.sub_title_grey,
                                rowComposer, 0);
                        // The next-day label gets 12 through f_2, the light font and a weight from
                        // FA951qTbjCXvEAJ7JpTV. Mask 262105 (0x3FFD9) leaves bits 1, 2 and 5
                        // clear, one for each of those three supplied arguments.
                        long nextDayFontSize = f_2.xvepTbJpDDbNQL6JMFCE(12);
                        m1.tY6WRyGSOJOQ0LFRnxcW lightFont = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(d_2.pMdIRV1uyTNWXDM0VTdG(in.braneren.trainmanandroidapp.R.font.poppins_light,
                                null, 0, 0, 14, null));
                        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
                        o_2 nextDayWeight = fontWeights.FA951qTbjCXvEAJ7JpTV();
                        b2_2.LEeq4qrHU5M8V3lU4Nz5(nextDayLabel, nextDayModifier, nextDayColor, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, null,
                                new h1.t_2(0L, nextDayFontSize, nextDayWeight, null, null, lightFont, null, 0L, null, null,
                                null, 0L, null, null, null, null, 0L, null, 262105, null), rowComposer, 0, 0, 32760);
                        // The time text is formatTime of the calendar time followed by " am" or "
                        // pm", built in one StringBuilder.
                        StringBuilder builder = new StringBuilder();
                        String depart = item.depart;
                        Intrinsics.checkNotNullExpressionValue(depart, "item.depart");
                        // depart is "HH:mm"; it is placed on the given date to format the time
                        List timeParts = StringsKt.split(depart, new String[]{":"}, false, 0);
                        // Calendar.getInstance starts at the current instant. When date is null
                        // the current date is kept, and only the hour and minute are replaced
                        // below; seconds and milliseconds keep their current values either way.
                        Calendar calendar = Calendar.getInstance();
                        Date rowDate = date;
                        if (rowDate != null) {
                            calendar.setTime(rowDate);
                        }
                        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so
                        // "21:40" sets hour 21 and minute 40. Fewer than two parts throw
                        // IndexOutOfBoundsException, and a non-numeric part throws
                        // NumberFormatException.
                        calendar.set(11, Integer.parseInt((String) timeParts.get(0)));
                        calendar.set(12, Integer.parseInt((String) timeParts.get(1)));
                        // Field 9 is Calendar.AM_PM, which is 0 before noon. "21:40" gives 1 and
                        // appends " pm"; "07:30" and "00:15" give 0 and append " am". The suffix
                        // follows whatever formatTime returns.
                        String departTime = builder.append(BranerenUtils.formatTime(calendar.getTime()))
                                .append(calendar.get(9) == 0 ? " am" : " pm").toString();
                        rowComposer.xvepTbJpDDbNQL6JMFCE(1157296644);
                        // As with the name, the time constraints read only nextDayRef, so it alone
                        // decides whether the cached lambda is rebuilt.
                        boolean timeConstraintsChanged = rowComposer.y(nextDayRef);
                        Object timeConstraints = rowComposer.lYLMVnxNO9ZXK165x0aC();
                        if (timeConstraintsChanged
                                || timeConstraints == rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                            timeConstraints = new DepartureTimeConstraints(nextDayRef);
                            rowComposer.r(timeConstraints);
                        }
                        rowComposer.v();
                        g0.VFGsL1HFGzQl0udxEw7m timeModifier = layoutScope.WexanDBwYVK6yMxDvq50(modifierCompanion, timeRef,
                                (Function1) timeConstraints);
                        long timeColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.darkest_grey_text,
                                rowComposer, 0);
                        long timeFontSize = f_2.xvepTbJpDDbNQL6JMFCE(14);
                        m1.tY6WRyGSOJOQ0LFRnxcW regularFont = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(d_2.pMdIRV1uyTNWXDM0VTdG(in.braneren.trainmanandroidapp.R.font.poppins_regular,
                                null, 0, 0, 14, null));
                        o_2 timeWeight = fontWeights.FA951qTbjCXvEAJ7JpTV();
                        h1.t_2 timeStyle = new h1.t_2(0L, timeFontSize, timeWeight, null, null, regularFont, null, 0L,
                                null, null, null, 0L, null, null, null, null, 0L, null, 262105, null);
                        // getEnd returns TextAlign's int form, and box wraps it for the argument
                        // slot. Mask 32248 is 32760 minus 512; the cleared 512 bit is slot 9,
                        // where the boxed alignment is passed.
                        int textAlign = TextAlign.Companion.getEnd();
                        Intrinsics.checkNotNullExpressionValue(departTime, "toString()");
                        b2_2.LEeq4qrHU5M8V3lU4Nz5(departTime, timeModifier, timeColor, 0L, null, null, null, 0L, null,
                                TextAlign.box(textAlign), 0L, 0, false, 0, null,
                                timeStyle, rowComposer, 0, 0, 32248);
                    }
                    // Only a change from the value read before the children calls
                    // requestRemeasure; an unchanged value leaves the measure pass alone.
                    if (scope.pMdIRV1uyTNWXDM0VTdG() != helpersHashCode) {
                        requestRemeasure.invoke();
                    }
                }
            }

            public RowContent() {
                super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                compose((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
        // The semantics modifier wraps clickableModifier, RowContent is wrapped in a composable
        // lambda keyed -819890231, and measurePolicy comes from the cached scope and measurer.
        k_2.ZDlzPmLD4e98BCm404bC(SemanticsModifierKt.semantics$default(clickableModifier, false, new RowSemantics(), 1, null),
                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartGroup, -819890231, true,
                new RowContent()), measurePolicy, restartGroup, 48, 0);
        // Closes the group opened with xvepTbJpDDbNQL6JMFCE(-270266960); the three inner groups
        // were already closed after each cached value.
        restartGroup.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // When h() returns a non-null value, RestartStationRow is handed to it. It calls
        // StationRow again with item, date and the callback, and with changed with its lowest bit
        // set.
        a1_2 endRestartGroup = restartGroup.h();
        if (endRestartGroup != null) {
            final class RestartStationRow extends c_2 implements kotlin.jvm.functions.Function2 {
                public RestartStationRow() {
                    super(2);
                }

                public final void compose(rNbefBm4csEueC8IfO0e restartComposer, int ignoredFlags) {
                    BoardingStationsDialogKt.StationRow(item, date, stationChangedCallback, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    compose((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new RestartStationRow());
        }
    }

    /**
     * Dialog content lambda. It keeps the outer arguments as final fields and, when composed,
     * emits a column node holding the title text, an m_2 call and a LazyColumn filled by
     * StationListContent.
     */
    public static final class DialogContent extends c_2 implements kotlin.jvm.functions.Function2 {
        public final ArrayList<IrctcBoardingStationListResponse.BoardingStationObject> list;
        public final String stationCode;
        public final Date date;
        public final Function1<IrctcBoardingStationListResponse.BoardingStationObject, Unit> stationChangedCallback;
        /**
         * The caller's flag word, carried unchanged down to StationItem, which shifts it before
         * calling StationRow.
         */
        public final int changed;

        public final void compose(rNbefBm4csEueC8IfO0e composer, int changedFlags) {
            // Same skip rule as in DialogBody: skip only when changedFlags & 0xb is 2 and d() is
            // true.
            if ((changedFlags & 0xb) == 2 && composer.d()) {
                composer.l();
            } else {
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.I(2044729470, changedFlags, -1,
                            "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.dialog.BoardingStationDialog.<anonymous>.<anonymous> (BoardingStationsDialog.kt:47)");
                }
                // The fields are copied to locals before composing, and those locals are what
                // StationListContent is built from.
                ArrayList<IrctcBoardingStationListResponse.BoardingStationObject> stations = list;
                String code = stationCode;
                Date journeyDate = date;
                Function1<IrctcBoardingStationListResponse.BoardingStationObject, Unit> callback = stationChangedCallback;
                int callerFlags = changed;
                composer.xvepTbJpDDbNQL6JMFCE(-483455358);
                g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
                h.AOvrItB5lSfdYzSxhsPs.tY6WRyGSOJOQ0LFRnxcW verticalArrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5();
                g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignmentCompanion = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
                // The column measure policy is built from the vertical arrangement and the
                // companion's FA951qTbjCXvEAJ7JpTV alignment.
                w_2 columnMeasurePolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(verticalArrangement,
                        alignmentCompanion.FA951qTbjCXvEAJ7JpTV(), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
                // Density, layout direction and view configuration are read through three y_2
                // locals and written into the new node by the updater further down.
                qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
                x1.d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
                androidx.compose.ui.platform.l1_2 viewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
                b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
                kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
                gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, rNbefBm4csEueC8IfO0e, Integer, Unit> skippableUpdate =
                        k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
                // If the composer's f() value is not a v.ehxz8DtE1h8kfhK6ql40,
                // v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5 is called before the node section
                // starts.
                if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                    v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
                }
                composer.c();
                // y16ucfmlvSJtvNtQx38P chooses between a() with nodeFactory and p(); e() follows
                // on both paths.
                if (composer.y16ucfmlvSJtvNtQx38P()) {
                    composer.a(nodeFactory);
                } else {
                    composer.p();
                }
                composer.e();
                rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
                // Four setters apply the measure policy, density, layout direction and view
                // configuration in that order, each paired with its own nodeCompanion setter.
                y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, columnMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
                y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
                composer.cwKx34ZsrV2tSMUV0KxI();
                // skippableUpdate, taken from k_2.pMdIRV1uyTNWXDM0VTdG on the empty modifier, runs
                // only after cwKx34ZsrV2tSMUV0KxI, once the node's fields are set.
                skippableUpdate.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
                composer.xvepTbJpDDbNQL6JMFCE(2058660585);
                composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
                h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
                float titleStartPadding = VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20);
                float titlePadding = 12;
                // Title: the padding call gets 20, 12, 0 and 12 in that order, with the 0 covered
                // by default mask 4. The style gets 20 through f_2, a weight from
                // QglxIKBL2OnJG1owdFq0 and AppTypography's font family, matching mask 262105.
                b2_2.LEeq4qrHU5M8V3lU4Nz5("Select Boarding Station",
                        t_2.y8gHik9grzakt3PHzDLq(modifierCompanion, titleStartPadding,
                        VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(titlePadding), 0.0F,
                        VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(titlePadding), 4, null), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, null,
                        new h1.t_2(0L, f_2.xvepTbJpDDbNQL6JMFCE(20), o_2.b.QglxIKBL2OnJG1owdFq0(), null, null,
                        AppTypography.getFontFamily(), null, 0L, null, null, null, 0L, null, null, null, null, 0L, null,
                        262105, null), composer, 54, 0, 32764);
                // m_2 gets the light_grey_3 color and 0.5 through y8gHik9grzakt3PHzDLq;
                // StationItem repeats this exact call between rows.
                m_2.ZDlzPmLD4e98BCm404bC(null,
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_grey_3,
                        composer, 0), VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq((float) 0.5), 0.0F, composer, 384, 9);
                g0.VFGsL1HFGzQl0udxEw7m listModifier = f0_2.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1, null);
                // The list gets bounds 0 and 400 through eTbj4fQiOFerghCKwMTT; a white background
                // is added around that.
                float maxListHeight = VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(400);
                // 222 is binary 11011110, so only slot 0 (the modifier), slot 5 (the
                // QglxIKBL2OnJG1owdFq0 alignment) and slot 8 (the StationListContent lambda) are
                // supplied; every other slot takes its default.
                androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(androidx.compose.foundation.BackgroundKt.background$default(f0_2.eTbj4fQiOFerghCKwMTT(listModifier,
                        VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0), maxListHeight),
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, composer, 0), null, 2,
                        null),
                        null, null, false, null, alignmentCompanion.QglxIKBL2OnJG1owdFq0(), null, false,
                        new StationListContent(stations, code, journeyDate, callback, callerFlags), composer, 196608, 222);
                // Four v() calls and one w() close what this method opened. There are exactly four
                // xvepTbJpDDbNQL6JMFCE calls above; dropping or reordering any of these five calls
                // leaves the groups unmatched.
                composer.v();
                composer.v();
                composer.w();
                composer.v();
                composer.v();
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.H();
                }
            }
        }

        public DialogContent(ArrayList<IrctcBoardingStationListResponse.BoardingStationObject> list, String stationCode,
                Date date,
                Function1<? super IrctcBoardingStationListResponse.BoardingStationObject, Unit> stationChangedCallback,
                int changed) {
            super(2);
            this.list = list;
            this.stationCode = stationCode;
            this.date = date;
            this.stationChangedCallback = (Function1<IrctcBoardingStationListResponse.BoardingStationObject, Unit>) stationChangedCallback;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            compose((rNbefBm4csEueC8IfO0e) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * LazyColumn content: adds one item per station, with no key, ItemContentType for the content
     * type, and a StationItem for each body.
     */
    public static final class StationListContent extends c_2 implements Function1 {
        public final ArrayList<IrctcBoardingStationListResponse.BoardingStationObject> list;
        public final String stationCode;
        public final Date date;
        public final Function1<IrctcBoardingStationListResponse.BoardingStationObject, Unit> stationChangedCallback;
        public final int changed;

        public final void addItems(androidx.compose.foundation.lazy.LazyListScope lazyListScope) {
            Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
            ArrayList<IrctcBoardingStationListResponse.BoardingStationObject> stations = list;
            String code = stationCode;
            Date journeyDate = date;
            Function1<IrctcBoardingStationListResponse.BoardingStationObject, Unit> callback = stationChangedCallback;
            int callerFlags = changed;
            // An empty list gives a count of 0, so no items are added. The same ArrayList is
            // passed twice to StationItem: once as the list rows are read from, and once as
            // allStations, which is searched for the next day.
            lazyListScope.items(stations.size(), null,
                    new ItemContentType(stations),
                    (gu.d_2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1091073711, true,
                    new StationItem(stations, code, journeyDate, callback, callerFlags, stations)));
        }

        public StationListContent(ArrayList<IrctcBoardingStationListResponse.BoardingStationObject> list,
                String stationCode, Date date,
                Function1<? super IrctcBoardingStationListResponse.BoardingStationObject, Unit> stationChangedCallback,
                int changed) {
            super(1);
            this.list = list;
            this.stationCode = stationCode;
            this.date = date;
            this.stationChangedCallback = (Function1<IrctcBoardingStationListResponse.BoardingStationObject, Unit>) stationChangedCallback;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object p1) {
            addItems((androidx.compose.foundation.lazy.LazyListScope) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Content-type lambda that returns null for every index.
     */
    public static final class ItemContentType extends c_2 implements Function1 {
        public final List list;

        public ItemContentType(List list) {
            super(1);
            this.list = list;
        }

        /**
         * list.get(index) still runs, so an index outside the list throws
         * IndexOutOfBoundsException before null is returned.
         */
        public final Object contentTypeAt(int index) {
            list.get(index);
            return null;
        }

        @Override
        public Object invoke(Object p1) {
            return contentTypeAt(((Number) p1).intValue());
        }
    }

    /**
     * Composes the row at index. It may flag the first station of the following day, calls
     * StationRow with shifted flags, and adds an m_2 call after every row except the last.
     */
    public static final class StationItem extends c_2 implements gu.d_2 {
        public final List list;
        public final String stationCode;
        public final Date date;
        public final Function1 stationChangedCallback;
        public final int changed;
        /**
         * When built by StationListContent this is the same instance as list; it is searched for
         * the next-day station and gives the last index for the m_2 calls.
         */
        public final ArrayList allStations;

        public final void compose(androidx.compose.foundation.lazy.LazyItemScope itemScope, int index, rNbefBm4csEueC8IfO0e composer,
                int changedFlags) {
            Intrinsics.checkNotNullParameter(itemScope, "$this$items");
            int flags;
            // When bits 0xe are unset, y is asked about itemScope and 4 or 2 is ORed in. Index is
            // handled the same way below, under 0x70, with 32 or 16.
            if ((changedFlags & 0xe) == 0) {
                flags = (composer.y(itemScope) ? 4 : 2) | changedFlags;
            } else {
                flags = changedFlags;
            }
            // A skip needs (flags & 0x2db) == 146. changedFlags 128 with both checks false gives
            // 128 | 2 | 16 = 146 and may skip. changedFlags 0 gives at most 4 | 32 = 36, so it
            // never skips.
            if ((((changedFlags & 0x70) == 0 ? flags | (composer.FA951qTbjCXvEAJ7JpTV(index) ? 32 : 16) : flags) & 0x2db)
                    == 146 && composer.d()) {
                composer.l();
            } else {
                // list.get(index) throws for an index outside list; LazyColumn only passes indices
                // below the count given in addItems.
                IrctcBoardingStationListResponse.BoardingStationObject station = (IrctcBoardingStationListResponse.BoardingStationObject) list.get(index);
                // With a null stationCode, no station is flagged and only the row is composed.
                if (stationCode != null) {
                    String stnNameCode = station.stnNameCode;
                    Intrinsics.checkNotNullExpressionValue(stnNameCode, "item.stnNameCode");
                    // contains is called with ignoreCase false, so the match is case-sensitive:
                    // "abc" does not match a name code that holds "ABC".
                    String code = stationCode;
                    Object nextDayStation = null;
                    // for the matching station, the first station of the following day is marked as next day
                    if (StringsKt.contains(stnNameCode, code, false)) {
                        // Linear search: the first station in list order whose day equals
                        // station.day + 1 is taken. For station.day 1 and days [1, 1, 2, 2], index
                        // 2 is selected; if no station has that day, nothing changes.
                        Iterator iterator = allStations.iterator();
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (((IrctcBoardingStationListResponse.BoardingStationObject) candidate).day == station.day + 1) {
                                nextDayStation = candidate;
                                break;
                            }
                        }
                        IrctcBoardingStationListResponse.BoardingStationObject found = (IrctcBoardingStationListResponse.BoardingStationObject) nextDayStation;
                        if (found != null) {
                            // isNextDay is only ever set to true; nothing in this file clears it,
                            // so the flag stays on that object for later compositions.
                            found.isNextDay = true;
                        }
                    }
                }
                // This computes ((changed >> 6) & 0x380) | 0x48: bits 13 to 15 of changed move to
                // bits 7 to 9, and 0x48 is always set. changed 0 gives 72; changed 0x2000 gives
                // 0x80 | 0x48 = 200.
                BoardingStationsDialogKt.StationRow(station, date, stationChangedCallback, composer,
                        changed >> 6 & 0x380 | 0x48);
                // getLastIndex is size - 1, so with 3 stations, indices 0 and 1 get the m_2 call
                // and index 2 does not.
                if (index < CollectionsKt.getLastIndex(allStations)) {
                    m_2.ZDlzPmLD4e98BCm404bC(null,
                            androidx.compose.ui.res.ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.light_grey_3,
                            composer, 0), VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq((float) 0.5), 0.0F, composer, 384, 9);
                }
            }
        }

        public StationItem(List list, String stationCode, Date date, Function1 stationChangedCallback,
                int changed, ArrayList allStations) {
            super(4);
            this.list = list;
            this.stationCode = stationCode;
            this.date = date;
            this.stationChangedCallback = stationChangedCallback;
            this.changed = changed;
            this.allStations = allStations;
        }

        /**
         * Unboxes the index and the flags and forwards all four values to compose.
         */
        @Override
        public Object E(Object p1, Object p2, Object p3, Object p4) {
            compose((androidx.compose.foundation.lazy.LazyItemScope) p1, ((Number) p2).intValue(), (rNbefBm4csEueC8IfO0e) p3,
                    ((Number) p4).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Constraints for the name text. Two links tie it to lYLMVnxNO9ZXK165x0aC() anchors, its
     * m5rlUb3XzK43WfqV5DT5 side links to that parent's WexanDBwYVK6yMxDvq50, and its
     * xvepTbJpDDbNQL6JMFCE side links to nextDayRef's WexanDBwYVK6yMxDvq50. This makes the name
     * the first of the name, next-day, time chain.
     */
    public static final class StationNameConstraints extends c_2 implements Function1 {
        public final b2.qKw7xn25CG61VD12bShC nextDayRef;

        public final void constrain(b2.VxRXsyOxXfCDNa9IUTN5 constrainScope) {
            Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
            b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainScope.FA951qTbjCXvEAJ7JpTV(),
                    constrainScope.lYLMVnxNO9ZXK165x0aC().xvepTbJpDDbNQL6JMFCE(), 0.0F, 2, null);
            b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainScope.WexanDBwYVK6yMxDvq50(),
                    constrainScope.lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC(), 0.0F, 2, null);
            b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainScope.m5rlUb3XzK43WfqV5DT5(),
                    constrainScope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0F, 2, null);
            b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainScope.xvepTbJpDDbNQL6JMFCE(),
                    nextDayRef.WexanDBwYVK6yMxDvq50(), 0.0F, 2, null);
            // Only this constraint class sets yluVGtbtEmdg5UfKe5jx, using the value from
            // b2.z3SohYzXxOU0CVeRfaND's companion.
            constrainScope.yluVGtbtEmdg5UfKe5jx(b2.z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC());
        }

        public StationNameConstraints(b2.qKw7xn25CG61VD12bShC nextDayRef) {
            super(1);
            this.nextDayRef = nextDayRef;
        }

        @Override
        public Object invoke(Object p1) {
            constrain((b2.VxRXsyOxXfCDNa9IUTN5) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Middle of the chain. Its m5rlUb3XzK43WfqV5DT5 side links to nameRef's pMdIRV1uyTNWXDM0VTdG
     * and its xvepTbJpDDbNQL6JMFCE side links to timeRef's WexanDBwYVK6yMxDvq50. Its first two
     * links are the same as in the other two classes.
     */
    public static final class NextDayConstraints extends c_2 implements Function1 {
        public final b2.qKw7xn25CG61VD12bShC nameRef;
        public final b2.qKw7xn25CG61VD12bShC timeRef;

        public final void constrain(b2.VxRXsyOxXfCDNa9IUTN5 constrainScope) {
            Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
            b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainScope.FA951qTbjCXvEAJ7JpTV(),
                    constrainScope.lYLMVnxNO9ZXK165x0aC().xvepTbJpDDbNQL6JMFCE(), 0.0F, 2, null);
            b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainScope.WexanDBwYVK6yMxDvq50(),
                    constrainScope.lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC(), 0.0F, 2, null);
            b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainScope.m5rlUb3XzK43WfqV5DT5(),
                    nameRef.pMdIRV1uyTNWXDM0VTdG(), 0.0F, 2, null);
            b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainScope.xvepTbJpDDbNQL6JMFCE(),
                    timeRef.WexanDBwYVK6yMxDvq50(), 0.0F, 2, null);
        }

        public NextDayConstraints(b2.qKw7xn25CG61VD12bShC nameRef, b2.qKw7xn25CG61VD12bShC timeRef) {
            super(1);
            this.nameRef = nameRef;
            this.timeRef = timeRef;
        }

        @Override
        public Object invoke(Object p1) {
            constrain((b2.VxRXsyOxXfCDNa9IUTN5) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Last in the chain. It links back to nextDayRef's pMdIRV1uyTNWXDM0VTdG and forward to the
     * parent's pMdIRV1uyTNWXDM0VTdG, closing the chain that StationNameConstraints opens at the
     * parent's WexanDBwYVK6yMxDvq50.
     */
    public static final class DepartureTimeConstraints extends c_2 implements Function1 {
        public final b2.qKw7xn25CG61VD12bShC nextDayRef;

        public final void constrain(b2.VxRXsyOxXfCDNa9IUTN5 constrainScope) {
            Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
            b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainScope.FA951qTbjCXvEAJ7JpTV(),
                    constrainScope.lYLMVnxNO9ZXK165x0aC().xvepTbJpDDbNQL6JMFCE(), 0.0F, 2, null);
            b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constrainScope.WexanDBwYVK6yMxDvq50(),
                    constrainScope.lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC(), 0.0F, 2, null);
            b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainScope.m5rlUb3XzK43WfqV5DT5(),
                    nextDayRef.pMdIRV1uyTNWXDM0VTdG(), 0.0F, 2, null);
            b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constrainScope.xvepTbJpDDbNQL6JMFCE(),
                    constrainScope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0F, 2, null);
        }

        public DepartureTimeConstraints(b2.qKw7xn25CG61VD12bShC nextDayRef) {
            super(1);
            this.nextDayRef = nextDayRef;
        }

        @Override
        public Object invoke(Object p1) {
            constrain((b2.VxRXsyOxXfCDNa9IUTN5) p1);
            return Unit.INSTANCE;
        }
    }
}
